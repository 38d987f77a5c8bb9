/*
 * Checks how formulas are applied to area, entity and report type, following the same steps as the
 * format tests. Formulas 10 and 11 are created, then a direct row, a wildcard row and an exception
 * row are generated. The test lists them, asks which formulas apply at several cut-off dates,
 * opens the end date of one row, deletes it, and closes the resources to check that writes fail
 * loudly.
 */
package com.bellavel.storm.admin.aplica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bellavel.storm.admin.entidades.AplicaFormula;
import com.bellavel.storm.admin.entidades.Formula;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.formulas.FormulaFacadeImpl;
import com.bellavel.storm.admin.formulas.FormulaFacadeTest;

import java.util.ArrayList;

import org.junit.Test;

public class AplicaFormulaFacadeTest {

	private AplicaFormulaFacadeImpl impl = new AplicaFormulaFacadeImpl();
	private AplicaFormulaFacade facade = impl;

	/**
	 * Every row uses formula type "1", report type "7" and periodicity "3", and is valid from
	 * 2024-01-01 to 2024-12-31. Only the area, NIT, formula code and apply type vary.
	 */
	private AplicaFormula aplica(String area, String nit, String formula, String tipApl) {
		AplicaFormula a = new AplicaFormula();
		a.setStrCodAre(area);
		a.setStrNitSo(nit);
		a.setStrCoTiFo("1");
		a.setStrCoDeFo(formula);
		a.setStrCoTiIn("7");
		a.setStrFecIni("2024-01-01");
		a.setStrCodPer("3");
		a.setStrFecFin("2024-12-31");
		a.setStrTipApl(tipApl);
		return a;
	}

	private ArrayList codigos(ArrayList formulas) {
		ArrayList codigos = new ArrayList();
		for (Object f : formulas)
			codigos.add(((Formula) f).getStrCoDeFo());
		return codigos;
	}

	@Test
	public void aplicacionesExcepcionesYFormulasAlCorte() throws Exception {
		FormulaFacadeImpl formulas = new FormulaFacadeImpl();
		Formula ventas = FormulaFacadeTest.formula("1", "10", "Ventas", "1");
		// A null explanation is allowed when the formula is created.
		ventas.setStrExDeFo(null);
		formulas.crearFormula(ventas);
		formulas.crearFormula(FormulaFacadeTest.formula("1", "11", "Costos", "1"));
		facade.generarAplicaFormula(aplica("5", "800", "10", "0"));
		// comodines: todas las areas y todas las entidades
		facade.generarAplicaFormula(aplica("99", "999999999", "11", "0"));
		facade.generarAplicaFormula(aplica("5", "800", "11", "1"));

		assertEquals("2024-12-31", facade.recuperarAplicaIndividual(aplica("5", "800", "10", null)).getStrFecFin());
		// Unlike the format lists, the plain formula list counts all three rows, wildcard and
		// exception included. The ConComodines variant returns 2.
		assertEquals(3, facade.recuperarTodosAplicaFormula().size());
		assertEquals(2, facade.recuperarTodosAplicaFormulaConComodines().size());
		// Two rows carry area "5": the direct row for 10 and the exception for 11.
		assertEquals(2, facade.recuperarAplicaFormulaPorArea("5").size());
		assertEquals(1, facade.recuperarAplicaFormulaPorAreaConComodines("5").size());
		assertEquals(2, facade.recuperarAplicaFormulaPorEntidad("800").size());
		assertEquals(1, facade.recuperarAplicaFormulaPorEntidadConComodines("999999999").size());
		assertEquals(3, facade.recuperarAplicaFormulaPorInforme("7").size());
		assertEquals(2, facade.recuperarAplicaFormulaPorPeriodicidadConComodines("3").size());
		assertEquals(3, facade.recuperarAplicaFormulaPorPeriodicidad("3").size());
		assertEquals("11", ((AplicaFormula) facade.recuperarExcepcionesPorArea("5").get(0)).getStrCoDeFo());

		// la 11 aplica por comodin, pero su excepcion la quita en el area 5 y la entidad 800
		ArrayList alCorte = facade.recuperarFormulasPorAplicaCorte("5", "800", "7", "3", "2024-06-30", "1");
		assertEquals(codigos(alCorte), java.util.Arrays.asList("10"));
		// The cut-off result carries the stored definition, not just the code.
		assertEquals(ventas.getStrDefFor(), ((Formula) alCorte.get(0)).getStrDefFor());
		// Area 6 and entity 900 have no direct rows and no exception, so only 11 applies, through
		// the wildcard.
		assertEquals(codigos(facade.recuperarFormulasPorAplicaCorte("6", "900", "7", "3", "2024-06-30", "1")),
				java.util.Arrays.asList("11"));
		// Both dates fall outside the 2024 validity range, one after it and one before it, so the
		// result is empty.
		assertTrue(facade.recuperarFormulasPorAplicaCorte("5", "800", "7", "3", "2025-01-01", "1").isEmpty());
		assertTrue(facade.recuperarFormulasPorAplicaCorte("5", "800", "7", "3", "2023-12-31", "1").isEmpty());

		AplicaFormula abierta = aplica("5", "800", "10", "0");
		abierta.setStrFecFin(null);
		facade.editarAplicaFormula(aplica("5", "800", "10", "0"), abierta);
		// With a null end date the row stays open, so it still applies in 2030.
		assertEquals(codigos(facade.recuperarFormulasPorAplicaCorte("5", "800", "7", "3", "2030-01-01", "1")),
				java.util.Arrays.asList("10"));
		facade.eliminarAplicaFormula(abierta);
		try {
			facade.recuperarAplicaIndividual(abierta);
			fail();
		} catch (AdminException exc) {
			// A deleted formula row gives STR-ADF-6 on lookup.
			assertEquals("STR-ADF-6 null", exc.getMessage());
		}
		// naturaleza, fecha final y peso son opcionales
		assertEquals("11", impl.recuperarAplicaFormula("11").getStrCoDeFo());

		// si la base falla, el llamador lo sabe
		impl.getManager().cerrarRecursos();
		try {
			// The row was already deleted, so the expected STORMAdminException comes from the
			// closed resources and not from a missing row.
			facade.editarAplicaFormula(abierta, abierta);
			fail();
		} catch (STORMAdminException exc) {
		}
		try {
			facade.eliminarAplicaFormula(abierta);
			fail();
		} catch (STORMAdminException exc) {
		}
	}
}
