/*
 * Checks that STORMStr assembles legacy function text and rejects options its kind does not allow.
 * A search kind is chosen by source and match constants plus an optional mode, while BS and VR
 * kinds use the one-argument constructor and their own ingresar methods. construirFormula joins
 * the column locations with commas and the added parts with semicolons.
 */
package com.bellavel.storm.parser.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class STORMStrTest {

	/**
	 * Only the column varies, and both column fields take it, so c(4) renders as
	 * C(I6F4200B1C4R0I6F4200C4).
	 */
	private UbicacionC c(int columna) {
		UbicacionC c = new UbicacionC();
		c.setInforme1(6);
		c.setFormulario1(4200);
		c.setBloque(1);
		c.setColumna1(columna);
		c.setRenglon(0);
		c.setInforme2(6);
		c.setFormulario2(4200);
		c.setColumna2(columna);
		return c;
	}

	private ArrayList<UbicacionC> dos() {
		return new ArrayList<UbicacionC>(Arrays.asList(c(4), c(8)));
	}

	@Test
	public void construirFormulaDeCadaClase() throws Exception {
		// A report source with at-least-one matching gives the BRV prefix and no extra parts.
		STORMStr busqueda = new STORMStr(STORMStr.FUENTE_REPORTE, STORMStr.MATCH_AL_MENOS_UNO);
		busqueda.ingresarListaParamsCol(dos());
		assertEquals("BRV(C(I6F4200B1C4R0I6F4200C4),C(I6F4200B1C8R0I6F4200C8))", busqueda.construirFormula());

		// The database source with a single-value match in compare mode gives BTU and accepts both
		// Clm and Vlr.
		STORMStr columna = new STORMStr(STORMStr.FUENTE_BD, STORMStr.MATCH_UNICO_VALOR, STORMStr.MODO_COMPARAR_COL_VALOR);
		columna.ingresarListaParamsCol(dos());
		columna.ingresarColumna("48");
		columna.ingresarValorComp("7");
		assertEquals("BTU(C(I6F4200B1C4R0I6F4200C4),C(I6F4200B1C8R0I6F4200C8);Clm(48);Vlr(7))", columna.construirFormula());

		STORMStr bs = new STORMStr(STORMStr.FUENTE_BUSQUEDA_ASIGN);
		bs.ingresarListaParamsCol(dos());
		// The first value becomes Clm, and the other five fill the I, F, B, C and R fields of VA
		// in order.
		bs.ingresarValorAsign("3", "1", "2", "3", "4", "5");
		assertEquals("BS(C(I6F4200B1C4R0I6F4200C4),C(I6F4200B1C8R0I6F4200C8);Clm(3);VA(I1F2B3C4R5))", bs.construirFormula());

		STORMStr vr = new STORMStr(STORMStr.FUENTE_VALOR_REPORTADO);
		// The ten values fill M, I, T, R, C, G, U, A, N and F in the order given.
		vr.ingresarUbicacionValorRep("1", "1", "6", "0", "4200", "12", "1", "0", "1", "0");
		assertEquals("VR(M1I1T6R0C4200G12U1A0N1F0)", vr.construirFormula());
	}

	/**
	 * Lets the lambdas below throw the checked STORMStrException, which Runnable does not allow.
	 */
	private interface Opcion {
		void aplicar() throws STORMStrException;
	}

	private void assertRechaza(String mensaje, Opcion opcion) {
		try {
			opcion.aplicar();
			fail(mensaje);
		} catch (STORMStrException exc) {
			assertEquals(mensaje, exc.getMessage());
		}
	}

	@Test
	public void opcionesQueLaClaseNoAdmite() throws Exception {
		STORMStr busqueda = new STORMStr(STORMStr.FUENTE_REPORTE, STORMStr.MATCH_UNICO_VALOR);
		assertRechaza("Esta Formula no permite el uso de Clm()", () -> busqueda.ingresarColumna("1"));
		assertRechaza("Esta Formula no permite el uso de Vlr()", () -> new STORMStr(STORMStr.FUENTE_BD,
				STORMStr.MATCH_UNICO_VALOR, STORMStr.MODO_RETORNAR_COL).ingresarValorComp("1"));
		assertRechaza("Esta operacion solo se le permite a BS()",
				() -> busqueda.ingresarValorAsign("1", "1", "1", "1", "1", "1"));
		assertRechaza("Esta operacion solo se le permite a VR()",
				() -> busqueda.ingresarUbicacionValorRep("1", "1", "1", "1", "1", "1", "1", "1", "1", "1"));
		assertRechaza("Constructor solo para formulas BS o VR", () -> new STORMStr(STORMStr.FUENTE_BD));
		assertRechaza("Constructor solo para construir busquedas",
				() -> new STORMStr(STORMStr.FUENTE_BUSQUEDA_ASIGN, STORMStr.MATCH_UNICO_VALOR));
		assertRechaza("Debe usar un tipo de coincidencia valido",
				() -> new STORMStr(STORMStr.FUENTE_BD, STORMStr.MODO_RETORNAR_COL));
		assertRechaza("Debe colocar un modo valido (Con solo columna o la columna y un valor a comparar)",
				() -> new STORMStr(STORMStr.FUENTE_BD, STORMStr.MATCH_UNICO_VALOR, STORMStr.RETORNAR_BOOLEAN));
	}
}
