/*
 * Checks how formats are applied to area and entity pairs. It covers wildcard rows that apply to
 * every area and entity, exception rows that remove a format, and the cut-off queries that combine
 * the two into the formats due on a given date. Formats 100 and 200 are created first, then three
 * apply rows are generated. After that the test reads the lists, queries by cut-off date, reads
 * event formulas, closes one row by end date, deletes it, and finally closes the database
 * resources to check that every write reports the failure.
 */
package com.bellavel.storm.admin.aplica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bellavel.storm.admin.entidades.AplicaFormato;
import com.bellavel.storm.admin.entidades.Formula;
import com.bellavel.storm.admin.entidades.Formulario;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.formularios.FormularioFacadeImpl;
import com.bellavel.storm.admin.formularios.FormularioFacadeTest;
import com.bellavel.storm.admin.formulas.FormulaFacadeImpl;
import com.bellavel.storm.admin.formulas.FormulaFacadeTest;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class AplicaFormatoFacadeTest {

	private AplicaFormatoFacadeImpl impl = new AplicaFormatoFacadeImpl();
	private AplicaFormatoFacade facade = impl;

	/**
	 * Fixes every key field except the area, NIT, format and apply type. The informe is "1", the
	 * report type "7", the currency "1", the periodicity "3", the start date 2024-01-01 and the
	 * state "1". Rows built from it therefore match the report-type and periodicity queries below.
	 */
	private AplicaFormato aplica(String area, String nit, String formato, String tipApl) {
		AplicaFormato a = new AplicaFormato();
		a.setStrCodAre(area);
		a.setStrNitSo(nit);
		a.setStrCodInf("1");
		a.setStrCoTiIn("7");
		a.setStrCodMon("1");
		a.setStrPatFor(formato);
		a.setStrCodPer("3");
		a.setStrFecIni("2024-01-01");
		a.setStrCodEst("1");
		a.setStrTipApl(tipApl);
		return a;
	}

	/**
	 * Keeps only the format codes, in order, so a cut-off result can be compared with a plain
	 * list.
	 */
	private ArrayList codigos(ArrayList formatos) {
		ArrayList codigos = new ArrayList();
		for (Object f : formatos)
			codigos.add(((Formulario) f).getStrCodFor());
		return codigos;
	}

	@Test
	public void aplicacionesExcepcionesYFormatosAlCorte() throws Exception {
		FormularioFacadeImpl formularios = new FormularioFacadeImpl();
		formularios.crearFormulario(FormularioFacadeTest.formulario("100", "Formato 100"));
		formularios.crearFormulario(FormularioFacadeTest.formulario("200", "Formato 200"));
		// The rows are a direct row for 5/800 with format 100, a wildcard row 99/999999999 for
		// format 200, and an apply-type "1" row for 5/800 with format 200. The 200 row for 5/800
		// is the exception listed by recuperarExcepcionesPorArea.
		facade.generarAplicaFormato(aplica("5", "800", "100", "0"));
		facade.generarAplicaFormato(aplica("99", "999999999", "200", "0"));
		facade.generarAplicaFormato(aplica("5", "800", "200", "1"));

		// A null apply type in the key still finds the row, so the apply type is not part of the
		// key used for the lookup.
		assertEquals("2024-01-01", facade.recuperarAplicaIndividual(aplica("5", "800", "100", null)).getStrFecIni());
		// The expected counts show that the plain lists leave out the wildcard and the exception.
		// Of the three rows, only 5/800/100 is counted here, and the ConComodines variants add the
		// wildcard row to give 2.
		assertEquals(1, facade.recuperarTodosAplicaFormato().size());
		assertEquals(2, facade.recuperarTodosAplicaFormatoConComodines().size());
		assertEquals(1, facade.recuperarAplicaFormatoPorArea("5").size());
		assertEquals(1, facade.recuperarAplicaFormatoPorAreaConComodines("99").size());
		assertEquals(1, facade.recuperarAplicaFormatoPorEntidad("800").size());
		assertEquals(1, facade.recuperarAplicaFormatoPorEntidadConComodines("800").size());
		assertEquals(1, facade.recuperarAplicaFormatoPorInforme("7").size());
		assertEquals(2, facade.recuperarAplicaFormatoPorInformeConComodines("7").size());
		assertEquals(1, facade.recuperarAplicaFormatoPorPeriodicidad("3").size());
		assertEquals(2, facade.recuperarAplicaFormatoPorPeriodicidadConComodines("3").size());
		assertEquals("200", ((AplicaFormato) facade.recuperarExcepcionesPorArea("5").get(0)).getStrPatFor());

		// el 200 aplica por comodin, menos donde tiene su excepcion
		assertEquals(Arrays.asList("100"), codigos(impl.recuperarFormatosPorCorteArea("7", "3", "2024-06-30", "800", "5")));
		// Entity 900 has no direct row and no exception, so it gets only format 200 through the
		// wildcard.
		assertEquals(Arrays.asList("200"), codigos(impl.recuperarFormatosPorCorte("7", "3", "2024-06-30", "900")));
		// A cut-off of 2023-12-31 is before the start date 2024-01-01, so nothing applies.
		assertTrue(impl.recuperarFormatosPorCorte("7", "3", "2023-12-31", "800").isEmpty());

		// formulas de evento al cargar el informe, por una celda del formato 100
		FormulaFacadeImpl formulas = new FormulaFacadeImpl();
		Formula evento = FormulaFacadeTest.formula("1", "30", "Al cargar", "1");
		// The definition holds an OnLoad marker for the informe. This formula, type 1 and code 30,
		// is what the event query below should return.
		evento.setStrDefFor("<formula>//OnLoad-Informe</formula>");
		formulas.crearFormula(evento);
		Statement st = impl.getManager().getComandos();
		// The last two values, "1" and "30", match the type and code of the formula created above,
		// which ties the event to a cell of format 100.
		st.execute("INSERT INTO str_grl_evento_celda VALUES ('100','1','1','10','1','30')");
		ArrayList<Formula> eventos = impl.recuperarEventosInformePorCorteArea("7", "3", "2024-06-30", "800", "5");
		assertEquals("30", eventos.get(0).getStrCoDeFo());

		AplicaFormato cerrada = aplica("5", "800", "100", "0");
		// An end date of 2024-03-31 is before the cut-off 2024-06-30, so after the edit format 100
		// no longer applies to 5/800 on that date.
		cerrada.setStrFecFin("2024-03-31");
		// The edit takes the old row as the key and the new row as the values.
		facade.editarAplicaFormato(aplica("5", "800", "100", "0"), cerrada);
		assertTrue(impl.recuperarFormatosPorCorteArea("7", "3", "2024-06-30", "800", "5").isEmpty());
		facade.eliminarAplicaFormato(cerrada);
		try {
			facade.recuperarAplicaIndividual(cerrada);
			fail();
		} catch (AdminException exc) {
			// After the delete, the single lookup throws STR-ADF-1 instead of returning null.
			assertEquals("STR-ADF-1 null", exc.getMessage());
		}

		// un registro sin fecha inicial tambien se lee
		AplicaFormato sinFecha = aplica("5", "800", "300", "0");
		sinFecha.setStrFecIni(null);
		facade.generarAplicaFormato(sinFecha);
		// Looking up by format code alone returns the row even though its start date is null.
		assertEquals("300", impl.recuperarAplicaFormato("300").getStrPatFor());

		// si la base falla, el llamador lo sabe
		impl.getManager().cerrarRecursos();
		try {
			// The row was deleted earlier, so this generate fails only because the resources are
			// closed. STORMAdminException is expected here, not AdminException.
			facade.generarAplicaFormato(cerrada);
			fail();
		} catch (STORMAdminException exc) {
		}
		try {
			facade.editarAplicaFormato(cerrada, cerrada);
			fail();
		} catch (STORMAdminException exc) {
		}
		try {
			facade.eliminarAplicaFormato(cerrada);
			fail();
		} catch (STORMAdminException exc) {
		}
	}
}
