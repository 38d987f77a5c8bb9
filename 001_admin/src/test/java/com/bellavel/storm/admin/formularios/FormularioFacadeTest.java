/*
 * Checks the form structure, made of forms, columns, blocks, block rows and cells. It also checks
 * the lists that connect forms to reports, periodicities, NITs, areas and types. The first test
 * builds form 100 and follows how a new block creates its rows and how each row gets cells. It
 * then edits every level and deletes from the bottom up: a row, a column, the block, and then the
 * form. The second test inserts control rows with raw SQL and reads the lists those rows feed.
 */
package com.bellavel.storm.admin.formularios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bellavel.storm.admin.entidades.Bloque;
import com.bellavel.storm.admin.entidades.Celda;
import com.bellavel.storm.admin.entidades.Columna;
import com.bellavel.storm.admin.entidades.Formula;
import com.bellavel.storm.admin.entidades.Formulario;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.formulas.FormulaFacadeImpl;
import com.bellavel.storm.admin.formulas.FormulaFacadeTest;
import com.bellavel.storm.admin.tipoformularios.TipoFormulario;

import java.sql.Statement;
import java.util.ArrayList;

import org.junit.Test;

public class FormularioFacadeTest {

	private FormularioFacadeImpl impl = new FormularioFacadeImpl();
	private FormularioFacade facade = impl;

	/**
	 * Un formulario de prueba, con todo lo que crearFormulario guarda.
	 */
	public static Formulario formulario(String codigo, String nombre) {
		Formulario f = new Formulario();
		f.setStrCodFor(codigo);
		f.setStrNomFor(nombre);
		f.setStrNumUca("0");
		f.setStrNumCol("0");
		f.setStrTipFor("1");
		f.setStrTipo("1");
		return f;
	}

	@Test
	public void formularioConColumnasBloquesRenglonesYCeldas() throws Exception {
		// This overload takes three extra values and a null, and returns true when it succeeds.
		assertTrue(facade.crearFormulario(formulario("100", "Balance"), "1", "1", "2024-01-01", null));
		Columna col = new Columna();
		col.setStrCodFor("100");
		col.setStrCodCol("1");
		col.setStrNomCol("Saldo");
		col.setStrColObl("S");
		col.setStrColVis("S");
		facade.crearColumnaFormulario(col);
		Bloque bloque = new Bloque();
		bloque.setStrCodFor("100");
		bloque.setStrNoUnca("Activos");
		// Asking for 2 rows creates rows with codes 10 and 20, named "Fila 10" and "Fila 20".
		bloque.setStrNumRen("2");
		facade.crearBloqueFormulario(bloque);

		assertEquals("Balance", facade.recuperarFormulario("100").getStrNomFor());
		// The first block created for a form gets code "1".
		assertEquals("Activos", facade.recuperarBloqueFormulario("100", "1").getStrNoUnca());
		assertEquals("Saldo", facade.recuperarColumnaFormulario("100", "1").getStrNomCol());
		ArrayList renglones = facade.recuperarTodosRenglonBloqueFormulario("100", "1");
		assertEquals(2, renglones.size());
		assertEquals("Fila 20", facade.recuperarRenglonBloqueFormulario("100", "1", "20").getStrNomRen());
		// cada renglon nuevo lleva una celda por columna
		ArrayList celdas = facade.recuperarTodosCelda("100", "1", "10");
		// The sign of a new cell is "+".
		assertEquals("+", ((Celda) celdas.get(0)).getStrSigno());
		assertEquals(0, impl.verificarCeldaFormato("100", "1", "1", "10"));

		Formulario editado = formulario("100", "Balance general");
		facade.editarFormulario(editado);
		facade.editarBloqueFormulario("100", "1", "Pasivos");
		facade.editarFilaBloqueFormulario("100", "1", "10", "Caja");
		col.setStrNomCol("Saldo final");
		facade.editarColumnaFormulario(col);
		// The lookup by name matches the upper-case form of the name.
		assertEquals("Balance general", impl.recuperarFormularioPorNombre("BALANCE GENERAL").getStrNomFor());
		assertEquals("Pasivos", ((Bloque) facade.recuperarTodosBloqueFormulario("100").get(0)).getStrNoUnca());
		assertEquals("Caja", facade.recuperarRenglonBloqueFormulario("100", "1", "10").getStrNomRen());
		assertEquals("Saldo final", ((Columna) facade.recuperarTodosColumnaFormulario("100").get(0)).getStrNomCol());

		// Deleting row 20 leaves only row 10. Deleting column 1 takes away row 10's only cell,
		// which is why its cell list ends up empty.
		facade.eliminarFilaBloqueFormulario("100", "1", "20");
		facade.eliminarColumnaFormulario("100", "1");
		assertEquals(1, facade.recuperarTodosRenglonBloqueFormulario("100", "1").size());
		assertTrue(facade.recuperarTodosCelda("100", "1", "10").isEmpty());
		// una formula del bloque 1 de otro formato sigue en su bloque
		FormulaFacadeImpl formulas = new FormulaFacadeImpl();
		Formula otra = FormulaFacadeTest.formula("1", "10", "Otra", "1");
		otra.setStrCodFor("101");
		otra.setStrCoUnCa("1");
		formulas.crearFormula(otra);
		// Deleting block 1 of form 100 leaves the formula of form 101 block 1 alone, so the delete
		// is limited to its own form.
		facade.eliminarBloqueFormulario("100", "1");
		assertTrue(facade.recuperarTodosBloqueFormulario("100").isEmpty());
		assertEquals("1", formulas.recuperarFormula(otra).getStrCoUnCa());
		facade.eliminarFormulario("100");
		try {
			facade.recuperarFormulario("100");
			fail();
		} catch (AdminException exc) {
			// Only the STR-ADF- prefix is checked, not the full code.
			assertTrue(exc.getMessage(), exc.getMessage().startsWith("STR-ADF-"));
		}
	}

	@Test
	public void listasPorInformeEntidadAreaPeriodicidadYTipo() throws Exception {
		impl.crearFormulario(formulario("200", "Resultados"));
		impl.crearFormulario(formulario("300", "Flujo"));
		Formulario otroTipo = formulario("400", "Notas");
		otroTipo.setStrTipo("2");
		// Form 400 is type 2, so it is left out of the type-1 lists below.
		impl.crearFormulario(otroTipo);
		Statement st = impl.getManager().getComandos();
		st.execute("INSERT INTO str_grl_tip_doc VALUES ('1', 'Captura')");
		// This row sends form 200 under report 7 and periodicity 3, for NIT 800.
		st.execute("INSERT INTO str_ctl_reg2_enviar VALUES ('1','800','1','7','1','200','3','2024-01-01',NULL,'1','0')");
		// This row ties form 300 to NIT 800 and area 1.
		st.execute("INSERT INTO str_rel_ftos VALUES ('300','800','1')");
		// A received row for form 200 is what makes existeInformacionPresentada return true.
		st.execute("INSERT INTO str_ctl_reg2_recibi VALUES ('200','2024-03-31','7','800')");

		assertEquals("Resultados", ((Formulario) facade.recuperarFormulariosPorInforme("7").get(0)).getStrNomFor());
		assertEquals("Resultados", ((Formulario) facade.recuperarFormulariosPorPeriodicidad("3").get(0)).getStrNomFor());
		assertEquals("Flujo", ((Formulario) facade.recuperarFormulariosPorNit("800").get(0)).getStrNomFor());
		assertEquals("Flujo", ((Formulario) facade.recuperarFormulariosPorArea("1").get(0)).getStrNomFor());
		// Forms 200 and 300 are type 1, and form 400 is not.
		assertEquals(2, impl.recuperarFormulariosPorTipo("1").size());
		assertEquals(3, facade.recuperarTodosFormulario().size());
		assertEquals("Captura", ((TipoFormulario) impl.recuperarTodosTipoFormulario().get(0)).getStrNombre());
		// en el informe 8 estan el 200 y el 400, pero solo el 200 es de tipo 1
		st.execute("INSERT INTO str_ctl_reg2_enviar VALUES ('1','800','1','8','1','200','4','2024-01-01',NULL,'1','0')");
		st.execute("INSERT INTO str_ctl_reg2_enviar VALUES ('1','800','1','8','1','400','4','2024-01-01',NULL,'1','0')");
		ArrayList tipo1 = impl.recuperarFormulariosPorInformeFE("8");
		assertEquals(1, tipo1.size());
		assertEquals("Resultados", ((Formulario) tipo1.get(0)).getStrNomFor());
		assertTrue(impl.existeInformacionPresentada("200"));
		// Form 200 was received, yet there is no transaction for it. Presented information and
		// transactions are therefore checked against different data.
		assertFalse(impl.existeTransaccionFormulario("200"));
	}
}
