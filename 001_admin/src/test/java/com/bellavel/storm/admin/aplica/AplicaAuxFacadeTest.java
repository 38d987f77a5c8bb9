/*
 * Checks the read-only lookups behind the apply screens: areas, entities, periodicities,
 * currencies, reports and formula types. Reference rows are inserted with raw SQL through the
 * facade's manager statement, then read back through AplicaAuxFacade, through methods found only
 * on AplicaAuxFacadeImpl, and through the report and formula-type facades. It then checks the
 * error for a missing area and the aviso returned for an entity with no area. A second set of rows
 * uses codes with letters and hyphens, to show that lookups compare codes as text and not as
 * numbers.
 */
package com.bellavel.storm.admin.aplica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bellavel.storm.admin.entidades.Area;
import com.bellavel.storm.admin.entidades.Entidad;
import com.bellavel.storm.admin.entidades.Moneda;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.informes.InformeFacade;
import com.bellavel.storm.admin.informes.InformeFacadeImpl;
import com.bellavel.storm.admin.tipoformulas.TipoFormulaFacade;
import com.bellavel.storm.admin.tipoformulas.TipoFormulaFacadeImp;

import java.sql.Statement;

import org.junit.Test;

public class AplicaAuxFacadeTest {

	@Test
	public void datosDeReferencia() throws Exception {
		AplicaAuxFacadeImpl impl = new AplicaAuxFacadeImpl();
		AplicaAuxFacade facade = impl;
		// The assertions only hold if the same statement writes the rows that the facades later
		// read.
		Statement st = impl.getManager().getComandos();
		st.execute("INSERT INTO str_grl_areas VALUES ('5', 'Bancos', NULL)");
		st.execute("INSERT INTO str_grl_entidades VALUES ('800', 'Banco Uno', 'clave', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL)");
		// The area link is stored in str_grl_entidades_contra, area first and then NIT, and not in
		// the entity row itself.
		st.execute("INSERT INTO str_grl_entidades_contra VALUES ('5', '800')");
		st.execute("INSERT INTO str_grl_periodicida VALUES ('3', 'Mensual', 'M', '30')");
		st.execute("INSERT INTO str_grl_monedas VALUES ('1', 'Peso')");
		st.execute("INSERT INTO str_grl_informes VALUES ('7', 'Balance', NULL, 'R')");
		st.execute("INSERT INTO str_grl_tip_formula VALUES ('1', 'Validacion')");

		assertEquals("Bancos", facade.recuperarArea("5").getStrNomAre());
		assertEquals("Bancos", ((Area) facade.recuperarTodasAreas().get(0)).getStrNomAre());
		// Entity 800 is found through the area-entity link. Area "6" has no link, which is why the
		// lookup near the end returns a notice instead.
		assertEquals("Banco Uno", facade.recuperarEntidad("5", "800").getStrNomSoc());
		// Given only the NIT, the lookup finds the area code through the same link table.
		assertEquals("5", impl.recuperarEntidadIndividual("800").getStrCodAre());
		assertEquals("800", ((Entidad) facade.recuperarTodasEntidades("5").get(0)).getStrNitSo());
		// This is the no-argument overload on the implementation, which lists every entity
		// regardless of area.
		assertEquals(1, impl.recuperarTodasEntidades().size());
		assertEquals("Mensual", facade.recuperarPeriodicidad("3").getStrDesPer());
		assertEquals(1, facade.recuperarTodasPeriodicidades().size());
		assertEquals("Peso", impl.recuperarMoneda("1").getStrnommon());
		assertEquals("Peso", ((Moneda) impl.recuperarTodasMonedas().get(0)).getStrnommon());
		// una entidad sin area responde con un aviso en lugar del nombre
		assertEquals("No esta relacionado con ningun area", facade.recuperarEntidad("6", "800").getStrNomSoc());

		InformeFacade informes = new InformeFacadeImpl();
		assertEquals("R", informes.recuperarInforme("7").getStrRel());
		assertEquals("R", ((com.bellavel.storm.admin.informes.Informe) informes.recuperarTodosInforme().get(0)).getStrRel());
		TipoFormulaFacade tipos = new TipoFormulaFacadeImp();
		assertEquals("Validacion", tipos.recuperarTipoFormula("1").getStrIdeFor());
		assertEquals(1, tipos.recuperarTodosTipoFormula().size());

		// A missing area code throws AdminException and does not return null. The message is the
		// code STR-ADF-2 followed by a space and "null".
		try {
			facade.recuperarArea("9");
			fail();
		} catch (AdminException exc) {
			assertEquals("STR-ADF-2 null", exc.getMessage());
		}

		// los codigos con letras se buscan como texto
		st.execute("INSERT INTO str_grl_areas VALUES ('BOG', 'Bogota', NULL)");
		st.execute("INSERT INTO str_grl_entidades VALUES ('800-1', 'Banco Dos', 'clave', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL)");
		st.execute("INSERT INTO str_grl_entidades_contra VALUES ('BOG', '800-1')");
		st.execute("INSERT INTO str_grl_periodicida VALUES ('M', 'Mensual', 'M', '30')");
		st.execute("INSERT INTO str_grl_monedas VALUES ('USD', 'Dolar')");
		st.execute("INSERT INTO str_grl_informes VALUES ('R7', 'Resultados', NULL, 'R')");
		st.execute("INSERT INTO str_grl_tip_formula VALUES ('V', 'Verificacion')");
		// "BOG" would fail to match if the area code were compared as a number.
		assertEquals("Bogota", facade.recuperarArea("BOG").getStrNomAre());
		assertEquals("Banco Dos", facade.recuperarEntidad("BOG", "800-1").getStrNomSoc());
		// The hyphen in "800-1" must survive the lookup of the entity's area.
		assertEquals("BOG", impl.recuperarEntidadIndividual("800-1").getStrCodAre());
		assertEquals(1, facade.recuperarTodasEntidades("BOG").size());
		assertEquals("Mensual", facade.recuperarPeriodicidad("M").getStrDesPer());
		assertEquals("Dolar", impl.recuperarMoneda("USD").getStrnommon());
		assertEquals("Resultados", informes.recuperarInforme("R7").getStrNotiin());
		assertEquals("Verificacion", tipos.recuperarTipoFormula("V").getStrIdeFor());
	}
}
