/*
 * Drives the stormlang tree nodes directly. Each node receives the repository, the shared map from
 * variable name to function, the list of names its expression uses and the expression itself, then
 * solves it, looking up each variable's solver by function type. Condition nodes return a boolean,
 * while the other nodes pass the target function and the value to a NodoSolver, which here records
 * both in recibido.
 */
package com.bellavel.storm.parser.stormlang.arbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bellavel.storm.parser.Solucionador;
import com.bellavel.storm.parser.funciones.Funcion;
import com.bellavel.storm.parser.funciones.FuncionGenerica;
import com.bellavel.storm.parser.funciones.SolucionadorRepository;
import com.bellavel.storm.parser.stormlang.errors.FormulaException;
import com.bellavel.storm.parser.stormlang.solvers.HoySolver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;

public class NodosTest {

	private SolucionadorRepository repositorio = new SolucionadorRepository();
	private LinkedHashMap mapa = new LinkedHashMap();
	/**
	 * Holds the last function and value handed to nodoSolver; each node test reads it right after
	 * solving.
	 */
	private Object[] recibido;
	private NodoSolver nodoSolver = new NodoSolver() {
		public void solucionar(Funcion funcion, Object valor) {
			recibido = new Object[] {funcion, valor};
		}
	};

	@Before
	public void repositorio() {
		// Scale 2 makes the VR value 12.346 round to 12.35 wherever a node reads it. The scale is
		// static, so it is set again before every test.
		ContextoPrecision.setScale(2);
		repositorio.registrarSolucionador("VR", new Solucionador() {
			public Object solucionar(Funcion fun) {
				return 12.346;
			}
		});
		repositorio.registrarSolucionador("HOY", new HoySolver());
		mapa.put("A", new FuncionGenerica("VR"));
		mapa.put("X", new FuncionGenerica("VR"));
		mapa.put("H", new FuncionGenerica("HOY"));
	}

	/**
	 * Builds a fresh condition node per call. The names passed are the variables the expression
	 * uses, looked up in the shared map.
	 */
	private boolean condicion(String expresion, String... variables) throws Exception {
		NodoCondicion nodo = new NodoCondicion();
		nodo.registrarRepositorio(repositorio);
		nodo.setMapaVariables(mapa);
		nodo.setPersonalMap(new ArrayList(Arrays.asList(variables)));
		nodo.setExpresion(expresion);
		return nodo.solucionarCondicional();
	}

	@Test
	public void condicionConValoresRedondeadosLiteralesYFechas() throws Exception {
		assertTrue(condicion("A > 10", "A"));
		// Equality holds only because 12.346 is rounded to 12.35 before the comparison.
		assertTrue(condicion("A == 12.35", "A"));
		assertTrue(condicion("A > 10 && VERDADERO", "A"));
		assertFalse(condicion("A > 10 && FALSO", "A"));
		String hoy = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		// HOY is compared as quoted yyyy-MM-dd text, so today matches and a fixed past day does
		// not.
		assertTrue(condicion("H == '" + hoy + "'", "H"));
		assertFalse(condicion("H == '2024-01-31'", "H"));
	}

	@Test
	public void asignacionesEntreganElValorYLaFuncionDestino() throws Exception {
		NodoAsignacion asignacion = new NodoAsignacion();
		asignacion.registrarRepositorio(repositorio);
		asignacion.registrarSolucionador(nodoSolver);
		// A is 12.35, so A * 2 gives 24.7, handed over together with the function stored under X.
		asignacion.setExpresion("X= A * 2");
		asignacion.setMapaVariables(mapa);
		asignacion.setPersonalMap(new ArrayList(Arrays.asList("X", "A")));
		asignacion.solucionar();
		assertSame(mapa.get("X"), recibido[0]);
		assertEquals(24.7, recibido[1]);

		NodoAsignacionBD asignacionBD = new NodoAsignacionBD();
		asignacionBD.registrarRepositorio(repositorio);
		asignacionBD.registrarSolucionador(nodoSolver);
		// 12.35 + 1 gives 13.35. The node also records X and F(X) under "#left" in the
		// repository's warehouse.
		asignacionBD.setExpresion("F(X)=A+1");
		asignacionBD.setMapaVariables(mapa);
		asignacionBD.setPersonalMap(new ArrayList(Arrays.asList("X", "A")));
		asignacionBD.solucionar();
		assertSame(mapa.get("X"), recibido[0]);
		assertEquals(13.35, recibido[1]);
		assertEquals(Arrays.asList("X", "F(X)"), repositorio.getWarehouse().get("#left"));

		// el lado derecho puede comparar con >= o ser un texto entre comillas simples
		asignacion.setExpresion("X= A >= 12");
		asignacion.solucionar();
		// 12.35 >= 12 is true and comes back as 1.0.
		assertEquals(1.0, recibido[1]);
		asignacionBD.setExpresion("F(X)='pendiente'");
		asignacionBD.solucionar();
		assertEquals("pendiente", recibido[1]);
	}

	@Test
	public void indicadorAlertaYValidacion() throws Exception {
		NodoIndicador indicador = new NodoIndicador();
		indicador.registrarRepositorio(repositorio);
		indicador.registrarSolucionador(nodoSolver);
		indicador.setMapaVariables(mapa);
		indicador.setPersonalMap(new ArrayList(Arrays.asList("A")));
		// 12.35 / 3 is 4.1166..., rounded to 4.12 and passed on as text.
		indicador.setExpresion("A / 3");
		indicador.solucionar();
		assertEquals("4.12", recibido[1]);

		NodoAlerta alerta = new NodoAlerta();
		alerta.registrarSolucionador(nodoSolver);
		alerta.setExpresion("Revisar el total");
		alerta.solucionar();
		assertEquals("Revisar el total", recibido[1]);

		NodoValidacion validacion = new NodoValidacion();
		validacion.registrarSolucionador(nodoSolver);
		validacion.setExpresion("CORRECTO");
		validacion.solucionar();
		assertEquals(0, recibido[1]);
		validacion.setExpresion("INCORRECTO");
		validacion.solucionar();
		assertEquals(1, recibido[1]);
	}

	@Test
	public void variableSinSolucionadorFallaConElTipo() throws Exception {
		// ZZ has no registered solver. The message joins app STR, module FRM, number 1 and the
		// type as param, as MPException builds it.
		mapa.put("Z", new FuncionGenerica("ZZ"));
		try {
			condicion("Z > 1", "A", "Z");
			fail();
		} catch (FormulaException exc) {
			assertEquals("STR-FRM-1 [ZZ]", exc.getMessage());
		}
	}
}
