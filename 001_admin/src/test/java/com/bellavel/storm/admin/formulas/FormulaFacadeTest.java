/*
 * Checks formula CRUD together with the queries that depend on where a formula is applied and on
 * cell events. Three formulas are created, then one str_rel_formula row and one
 * str_grl_evento_celda row are inserted with raw SQL. The test edits, reads, lists, searches and
 * deletes, and finally closes resources to see the writes fail.
 */
package com.bellavel.storm.admin.formulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bellavel.storm.admin.entidades.Formula;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.utils.FacadeUtils;

import java.util.HashSet;

import org.junit.Test;

public class FormulaFacadeTest {

	private FormulaFacadeImpl impl = new FormulaFacadeImpl();
	private FormulaFacade facade = impl;

	/**
	 * Una formula activa de prueba, con todo lo que crearFormula guarda.
	 */
	public static Formula formula(String tipo, String codigo, String nombre, String estado) {
		Formula f = new Formula();
		f.setStrCoTiFo(tipo);
		f.setStrCoDeFo(codigo);
		f.setStrDeDeFo(nombre);
		f.setStrDefFor("<formula><strformula>SI A > 1 ENTONCES TRUE SINO FALSE FIN_SI</strformula></formula>");
		f.setStrEstFor(estado);
		f.setStrExDeFo("Explicacion de " + nombre);
		f.setStrAplSrv("S");
		f.setStrAplVar("N");
		return f;
	}

	@Test
	public void crearEditarListarYEliminarFormulas() throws Exception {
		facade.crearFormula(formula("1", "10", "Ventas", "1"));
		facade.crearFormula(formula("1", "11", "Costos", "0"));
		Formula margen = formula("2", "20", "Margen", "1");
		margen.setStrExDeFo(null);
		facade.crearFormula(margen);
		impl.getManager().getComandos().execute(
				"INSERT INTO str_rel_formula VALUES ('5','800','2','20','7','2024-01-01','3',NULL,NULL,NULL,'0',NULL,NULL)");
		// The last two values tie a cell event to formula type 1 code 11.
		impl.getManager().getComandos().execute("INSERT INTO str_grl_evento_celda VALUES ('100','1','1','10','1','11')");

		Formula editada = formula("1", "10", "Ventas netas", "1");
		facade.editarFormula(editada);
		// Only the type and code are needed to read a formula back.
		Formula leida = facade.recuperarFormula(formula("1", "10", null, null));
		assertEquals("Ventas netas", leida.getStrDeDeFo());
		// la definicion vuelve tal como se guardo y es XML
		assertEquals(editada.getStrDefFor(), leida.getStrDefFor());
		assertEquals("formula", FacadeUtils.xmlStringToDOM(leida.getStrDefFor()).getRootElement().getName());
		assertEquals(3, facade.recuperarTodosFormula().size());
		assertEquals(2, facade.recuperarFormulasPorTipo("1").size());
		// Ventas and Margen have state "1", and Costos has state "0".
		assertEquals(2, facade.recuperarFormulasPorEstado("1").size());
		assertEquals("Margen", ((Formula) facade.recuperarFormulasPorArea("5").get(0)).getStrDeDeFo());
		assertEquals("Margen", ((Formula) facade.recuperarFormulasPorInforme("7").get(0)).getStrDeDeFo());
		assertEquals("11", impl.recuperarFormulaPorNombre("Costos".toUpperCase()).getStrCoDeFo());
		// The second argument is a raw SQL condition added to the type filter. Only Costos, of
		// type 1, has state '0'.
		assertEquals(1, impl.recuperarFormulasPorTipoBusqueda("1", "strestfor = '0'").size());
		// The argument order is code first and type second, the reverse of the formula helper.
		assertTrue(impl.existeFormula("20", "2"));
		// una formula es igual a otra del mismo tipo y codigo, tambien en un conjunto
		assertFalse(facade.recuperarTodosFormula().contains(new Formula()));
		assertTrue(new HashSet(facade.recuperarTodosFormula()).contains(formula("1", "11", null, null)));
		assertTrue(impl.existeFormulaEventoCelda("1", "11"));
		assertFalse(impl.existeFormulaEventoCelda("1", "10"));

		// eliminar tambien quita donde aplica
		facade.eliminarFormula(formula("2", "20", null, null));
		// Deleting the formula also removes its str_rel_formula row, which leaves the area lookup
		// empty.
		assertFalse(impl.existeFormula("20", "2"));
		assertTrue(facade.recuperarFormulasPorArea("5").isEmpty());
		try {
			facade.recuperarFormula(formula("2", "20", null, null));
			fail();
		} catch (AdminException exc) {
			// A missing formula gives STR-ADF-7.
			assertEquals("STR-ADF-7 null", exc.getMessage());
		}

		// si la base falla, el llamador lo sabe
		impl.getManager().cerrarRecursos();
		try {
			facade.editarFormula(editada);
			fail();
		} catch (STORMAdminException exc) {
		}
		try {
			facade.eliminarFormula(editada);
			fail();
		} catch (STORMAdminException exc) {
		}
	}
}
