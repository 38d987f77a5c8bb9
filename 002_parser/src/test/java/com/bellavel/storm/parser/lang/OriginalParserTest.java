/*
 * Tests OriginalParser, which parses formula text and solves it with the solvers registered in a
 * SolucionadorRepository. Every test calls parse or generarRootOldFormula before resolverFormula
 * or the getters, since those work on the last parsed formula. The cases cover SI conditionals,
 * indicators, assignments, translation of the legacy ternary syntax with one variable per embedded
 * function, date comparison and the error codes raised on bad input.
 */
package com.bellavel.storm.parser.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bellavel.storm.parser.OtroSolver;
import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;
import com.bellavel.storm.parser.funciones.Funcion;
import com.bellavel.storm.parser.funciones.FuncionGenerica;
import com.bellavel.storm.parser.funciones.SolucionadorRepository;
import com.bellavel.storm.parser.funciones.ValorAsignar;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class OriginalParserTest {

	/**
	 * Only VR gets a solver, so any other function type in a formula reaches solving with none
	 * registered.
	 */
	private OriginalParser parser() {
		SolucionadorRepository repositorio = new SolucionadorRepository();
		repositorio.registrarSolucionador("VR", new OtroSolver());
		return new OriginalParser(repositorio);
	}

	@Test
	public void validacionSigueLaRamaDeLaCondicion() throws Exception {
		OriginalParser parser = parser();
		// OtroSolver gives X the value 1, so X>1 is false here. In the nested formula that
		// follows, the inner X==1 branch yields TRUE.
		parser.parse("SI X>1 ENTONCES TRUE SINO FALSE FIN_SI");
		assertEquals(Boolean.FALSE, parser.resolverFormula());
		parser.parse("SI X>1 ENTONCES TRUE SINO SI X==1 ENTONCES TRUE SINO FALSE FIN_SI FIN_SI");
		assertEquals(Boolean.TRUE, parser.resolverFormula());
	}

	@Test
	public void indicadorDaElValorDeLaExpresion() throws Exception {
		OriginalParser parser = parser();
		parser.parse("X + 2 * 3");
		assertEquals(STORMParser.INDICADOR, parser.getTipoFormula());
		// With X as 1, 1 + 2 * 3 gives 7, returned as the string "7.0".
		assertEquals("7.0", parser.resolverFormula());
	}

	@Test
	public void asignacionResuelveSoloElLadoDerecho() throws Exception {
		// A one-element array lets the anonymous solver count its calls, since a captured local
		// cannot be reassigned.
		final int[] llamadas = {0};
		SolucionadorRepository repositorio = new SolucionadorRepository();
		repositorio.registrarSolucionador("VR", new Solucionador() {
			public Object solucionar(Funcion fun) {
				llamadas[0]++;
				return 1;
			}
		});
		OriginalParser parser = new OriginalParser(repositorio);
		parser.parse("Y = X + 1");
		assertEquals(STORMParser.ASIGNACION, parser.getTipoFormula());
		assertEquals("0", parser.resolverFormula());
		// A single call shows that only X on the right side is solved; the target Y never reaches
		// the solver.
		assertEquals(1, llamadas[0]);
	}

	@Test
	public void formulaAntiguaSeTraduceConUnaVariablePorFuncion() throws Exception {
		OriginalParser parser = parser();
		// The function call becomes variable A1, <> becomes != and 'V' and 'F' become TRUE and
		// FALSE. A1 keeps the original call wrapped again in VR.
		parser.generarRootOldFormula("VR(M1I1T6R0C4200G12U1A0N1F0)<>1?'V':'F'");
		assertEquals("SI A1!=1 ENTONCES TRUE SINO FALSE FIN_SI", parser.getParsedFormula());
		FuncionGenerica a1 = (FuncionGenerica) parser.getVariableHandler().getVariableMap().get("A1");
		assertEquals("VR(VR(M1I1T6R0C4200G12U1A0N1F0))", a1.obtenerStrFormula());
		// Reusing the parser restarts naming at A1, and a ternary with no false branch gives no
		// SINO part.
		parser.generarRootOldFormula("BS(C(I6F4200B1C4R0I6F4200C4);Clm(3);VA(I1F2B3C4R5))>HOY()?'V'");
		assertEquals("SI A1>HOY() ENTONCES TRUE FIN_SI", parser.getParsedFormula());
		FuncionGenerica bs = (FuncionGenerica) parser.getVariableHandler().getVariableMap().get("A1");
		assertEquals("BS", bs.getTipo());
		// Parameters follow the semicolon-separated parts, so index 2 is the VA part, whose
		// formulario reads back as "2".
		assertEquals("2", ((ValorAsignar) bs.getListaParams().get(2)).getFormulario());
	}

	@Test
	public void comparaUnaVariableConUnaFecha() throws Exception {
		// Every variable solves to the same fixed day, which is compared against a date literal
		// and against HOY(). The second check holds only while today is later than that day.
		SolucionadorRepository repositorio = new SolucionadorRepository();
		repositorio.registrarSolucionador("VR", new Solucionador() {
			public Object solucionar(Funcion fun) {
				return new GregorianCalendar(2024, Calendar.JUNE, 30).getTime();
			}
		});
		OriginalParser parser = new OriginalParser(repositorio);
		parser.parse("SI F > 2024-01-01 ENTONCES TRUE SINO FALSE FIN_SI");
		assertEquals(Boolean.TRUE, parser.resolverFormula());
		parser.parse("SI F < HOY() ENTONCES TRUE SINO FALSE FIN_SI");
		assertEquals(Boolean.TRUE, parser.resolverFormula());
	}

	/**
	 * Runs one formula through parsing or legacy translation and then solving, expecting a
	 * STORMParserException with the given code from either step. The AssertionError thrown by fail
	 * is not caught here.
	 */
	private void assertCodigo(String codigo, String formula, boolean antigua) {
		try {
			OriginalParser parser = parser();
			if (antigua)
				parser.generarRootOldFormula(formula);
			else
				parser.parse(formula);
			parser.resolverFormula();
			fail(formula);
		} catch (STORMParserException exc) {
			assertEquals(exc.getMessage(), codigo, exc.getCodigo());
		}
	}

	@Test
	public void erroresDeParseoYDeSolucion() {
		assertCodigo("CPE006", "SI X > ENTONCES TRUE FIN_SI", false);
		assertCodigo("CPE008", "VR(M1I1T6R0C4200G12U1A0N1F0)<>?", true);
		assertCodigo("CPE005", "BTV(C(I6F4200B1C4R0I6F4200C4))<>' '?'V':'F'", true);
		// a missing or empty branch is no TRUE or FALSE
		assertCodigo("CPE007", "SI X>1 ENTONCES TRUE FIN_SI", false);
		assertCodigo("CPE007", "VR(M1I1T6R0C4200G12U1A0N1F0)==1?' ':'F'", true);
	}
}
