/*
 * Checks the rounding helpers of ContextoPrecision, whose scale is static and shared by every
 * later call. Also checks that its main and NodoCondicion's main log their results to standard
 * error.
 */
package com.bellavel.storm.parser.stormlang.arbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ContextoPrecisionTest {

	@Test
	public void redondeoSegunLaEscala() {
		ContextoPrecision.setScale(2);
		assertEquals(-8.02, ContextoPrecision.redondear(-8.0239), 0);
		assertEquals(123.46, ContextoPrecision.redondear2(123.456), 0);
		assertEquals(0.46, ContextoPrecision.redondear2(0.456), 0);
		ContextoPrecision.setScale(0);
		// At scale 0, 2.5 rounds to 3.0, so ties go up rather than to the even neighbour. NaN
		// passes through unchanged.
		assertEquals(3.0, ContextoPrecision.redondear(2.5), 0);
		assertTrue(Double.isNaN(ContextoPrecision.redondear(Double.NaN)));
	}

	@Test
	public void losMainRegistranSusResultados() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			ContextoPrecision.main(new String[0]);
			NodoCondicion.main(new String[0]);
		} finally {
			System.setErr(stderr);
		}
		assertTrue(err.toString(), err.toString().contains("r: -8.0239250382"));
		assertTrue(err.toString(), err.toString().contains("mp.storm.Formula - 0.0"));
	}
}
