/*
 * Tests the LENGTH, SENO, HOY and random function solvers, both alone and inside a NodoIndicador
 * that solves each listed variable through the repository. A solver gets its arguments from the
 * FuncionGenerica's parameter list, and validarEstructura checks a raw argument array before any
 * solving.
 */
package com.bellavel.storm.parser.stormlang.solvers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bellavel.storm.parser.OtroSolver;
import com.bellavel.storm.parser.funciones.FuncionGenerica;
import com.bellavel.storm.parser.funciones.SolucionadorRepository;
import com.bellavel.storm.parser.stormlang.arbol.NodoIndicador;
import com.bellavel.storm.parser.stormlang.arbol.NodoSolver;
import com.bellavel.storm.parser.stormlang.arbol.SenoSolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;

import org.junit.Test;

public class SolversTest {

	private FuncionGenerica funcion(String tipo, Object... params) {
		FuncionGenerica f = new FuncionGenerica(tipo);
		f.setListaParams(new ArrayList(Arrays.asList(params)));
		return f;
	}

	@Test
	public void lengthYSenoDentroDeUnIndicador() throws Exception {
		SolucionadorRepository repositorio = new SolucionadorRepository();
		repositorio.registrarSolucionador("VR", new OtroSolver());
		repositorio.registrarSolucionador("LENGTH", new LengthSolver());
		repositorio.registrarSolucionador("SENO", new SenoSolver());
		LinkedHashMap mapa = new LinkedHashMap();
		mapa.put("A", funcion("VR"));
		// The cast makes the String array a single parameter instead of the varargs array itself;
		// its one element is a quoted literal.
		mapa.put("L", funcion("LENGTH", (Object) new String[] {"'prueba'"}));
		// SENO gets the name of the variable to take the sine of, plus the repository and the map
		// itself as further parameters.
		mapa.put("S", funcion("SENO", "A", repositorio, mapa));
		final Object[] valor = new Object[1];
		NodoIndicador indicador = new NodoIndicador();
		indicador.registrarRepositorio(repositorio);
		indicador.registrarSolucionador(new NodoSolver() {
			public void solucionar(com.bellavel.storm.parser.funciones.Funcion f, Object v) {
				valor[0] = v;
			}
		});
		indicador.setMapaVariables(mapa);
		// Only L and S are listed; A is reached only through S's parameters.
		indicador.setPersonalMap(new ArrayList(Arrays.asList("L", "S")));
		indicador.setExpresion("L * 100 + S");
		indicador.solucionar();
		// 6 * 100 + sin(1) = 600.84
		assertEquals("600.84", valor[0]);
	}

	@Test
	public void hoyYRandom() throws Exception {
		Calendar hoy = Calendar.getInstance();
		// HOY accepts a null argument and returns today with hour, minute and millisecond at zero.
		hoy.setTime((java.util.Date) new HoySolver().solucionar(null));
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), hoy.get(Calendar.DAY_OF_YEAR));
		assertEquals(0, hoy.get(Calendar.HOUR_OF_DAY) + hoy.get(Calendar.MINUTE) + hoy.get(Calendar.MILLISECOND));
		assertEquals(Boolean.TRUE, new RandomFuncSolver().solucionar(null));
	}

	@Test
	public void validarEstructura() {
		String[] uno = {"'a'"}, dos = {"'a'", "'b'"};
		// LENGTH accepts exactly one argument and rejects null, while HOY accepts two and the
		// random solver accepts null.
		assertTrue(new LengthSolver().validarEstructura(uno, null));
		assertFalse(new LengthSolver().validarEstructura(dos, null));
		assertFalse(new LengthSolver().validarEstructura(null, null));
		assertTrue(new HoySolver().validarEstructura(dos, null));
		assertTrue(new RandomFuncSolver().validarEstructura(null, null));
	}
}
