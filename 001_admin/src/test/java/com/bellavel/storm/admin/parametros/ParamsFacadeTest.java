/*
 * Checks the parameter tables in two groups. Standard parameters are stored in categories, lists
 * and parameters, and deletes are refused while child rows exist. System parameters are edited as
 * generic rows of any database table, described by a table name, column headers and values.
 */
package com.bellavel.storm.admin.parametros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bellavel.storm.admin.entidades.Categoria;
import com.bellavel.storm.admin.entidades.ListaParams;
import com.bellavel.storm.admin.entidades.StandardParam;
import com.bellavel.storm.admin.entidades.SysParam;
import com.bellavel.storm.admin.errors.AdminException;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ParamsFacadeTest {

	private ParamsFacadeImpl impl = new ParamsFacadeImpl();
	private ParamsFacade facade = impl;

	/**
	 * The level is always "1". The dato field holds a table name for system-parameter lists and
	 * may be null for standard ones.
	 */
	private ListaParams lista(String nombre, String dato) {
		ListaParams lista = new ListaParams();
		lista.setStrCategoria(nombre);
		lista.setStrNivel("1");
		lista.setStrDato(dato);
		return lista;
	}

	private StandardParam parametro(String codigo, String nombre) {
		StandardParam p = new StandardParam();
		p.setStrCodLis("1");
		p.setStrCodPar(codigo);
		p.setStrNomPar(nombre);
		return p;
	}

	/**
	 * The headers and the values must be in the same column order, because they are paired by
	 * position.
	 */
	private SysParam moneda(String codigo, String nombre) {
		SysParam moneda = new SysParam();
		moneda.setNomTabla("str_grl_monedas");
		moneda.setHeaders(new ArrayList(Arrays.asList("STRCODMON", "STRNOMMON")));
		moneda.setRowData(new ArrayList(Arrays.asList(codigo, nombre)));
		return moneda;
	}

	@Test
	public void categoriasListasYParametrosStandard() throws Exception {
		Categoria categoria = new Categoria();
		categoria.setStrCategoria("Monedas");
		facade.crearCategoria(categoria);
		// The first category gets code "1", so it is read back by that code.
		categoria = facade.recuperarCategoria("1");
		categoria.setStrCategoria("Divisas");
		facade.editarCategoria(categoria);
		assertEquals("Divisas", ((Categoria) facade.recuperarTodasCategorias().get(0)).getStrCategoria());

		facade.crearListaParams(lista("Tipos", null));
		ListaParams tipos = facade.recuperarListaParams("1", "1");
		assertEquals("1", tipos.getStrCodLis());
		tipos.setStrCategoria("Tipos de cambio");
		facade.editarListaParams(tipos);
		assertEquals("Tipos de cambio", impl.recuperarListaParams("1").getStrCategoria());

		facade.crearParametroStandard(parametro("1", "Dolar"));
		facade.crearParametroStandard(parametro("2", "Euro"));
		// The edit takes the old parameter as the key and the new one as the values.
		facade.editarParametroStandard(parametro("2", "Euro"), parametro("2", "Euros"));
		assertEquals("Euros", facade.recuperarStandardParam("1", "2").getStrNomPar());
		assertEquals(2, facade.recuperarTodosStdParam("1").size());

		// una categoria con listas y una lista con parametros no se eliminan
		try {
			facade.eliminarCategoria(categoria);
			fail();
		} catch (AdminException exc) {
			// Deleting a category that still has a list fails with STR-ADF-16. A list that still
			// has parameters fails the same way with STR-ADF-17.
			assertEquals("STR-ADF-16 null", exc.getMessage());
		}
		try {
			facade.eliminarListaParams(tipos);
			fail();
		} catch (AdminException exc) {
			assertEquals("STR-ADF-17 null", exc.getMessage());
		}
		// Both parameters and then the list must go before the category, or the deletes hit the
		// errors above.
		facade.eliminarParametroStandard(parametro("1", null));
		facade.eliminarParametroStandard(parametro("2", null));
		facade.eliminarListaParams(tipos);
		assertTrue(facade.recuperarTodasListaParams("1").isEmpty());
		facade.eliminarCategoria(categoria);
		assertTrue(facade.recuperarTodasCategorias().isEmpty());
	}

	@Test
	public void parametrosDelSistemaEnUnaTablaDeReferencia() throws Exception {
		// Table names come back in upper case.
		assertTrue(impl.obtenerTodasTablasDB().containsAll(Arrays.asList("STR_GRL_MONEDAS", "STR_GRL_FORMULAS")));
		ListaParams monedas = lista("Monedas", "str_grl_monedas");

		facade.crearParametroSistema(moneda("3", "Euro"));
		facade.crearParametroSistema(moneda("4", "Yen"));
		// Both methods return a boolean for success instead of throwing.
		assertTrue(facade.editarParametroSistema(moneda("3", "Euro"), moneda("3", "Euro (EUR)")));
		assertTrue(facade.eliminarParametroSistema(moneda("4", "Yen")));
		// una tabla sin llave primaria no deja eliminar
		SysParam relacion = moneda("5", "800");
		relacion.setNomTabla("str_grl_entidades_contra");
		// The table name is swapped to one with no primary key, so the delete returns false.
		assertFalse(facade.eliminarParametroSistema(relacion));
		// Only currency 3 remains, with its edited name, because 4 was deleted.
		assertEquals(Arrays.asList(Arrays.asList("3", "Euro (EUR)")), facade.recuperarTodosSysParam(monedas).getDatosFila());
	}
}
