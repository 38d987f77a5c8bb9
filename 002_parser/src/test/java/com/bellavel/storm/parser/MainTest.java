/*
 * Runs Main end to end on five legacy formulas written to a fixed log file and checks what it
 * prints for each. Standard output and error are captured, so the test can see three things: the
 * notice for the fourth formula, the solutions of the first three formulas in file order, and the
 * errors for the fourth and fifth.
 */
package com.bellavel.storm.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class MainTest {

	@Test
	public void traduceParseaYResuelveCadaLineaDelArchivo() throws Exception {
		// Creates the parent folder first, since Files.write does not create missing directories.
		new File("C:").mkdirs();
		Files.write(new File("C:/logs.txt").toPath(), String.join("\n",
				"VR(M1I1T6R0C4200G12U1A0N1F0)<>1?'V':'F'",
				"VR(M1I1T6R0C4200G12U1A0N1F0)==1?'V':'F'",
				"VR(M1I1T6R0C4200G12U1A0N1F0)<>1?'V':(VR(M1I1T6R0C4200G24U1A0N1F0)<>6?'V':'F')",
				"BRV(C(I6F4200B1C4R0I6F4200C4),C(I6F4200B1C8R0I6F4200C8);Clm(48))<>' '?'V':'F'",
				"VR(M1I1T6R0C4200G12U1A0N1F0)<>?").getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
		PrintStream stdout = System.out, stderr = System.err;
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		// The finally block puts both streams back even when main throws, so later tests print
		// normally.
		try {
			Main.main(new String[0]);
		} finally {
			System.setOut(stdout);
			System.setErr(stderr);
		}
		String salida = out.toString();
		assertTrue(salida, salida.contains("Ingresada la formula en la linea 4"));
		assertTrue(salida, salida.contains("Solucion : false\nSolucion : true\nSolucion : true\n"));
		// Errors go to standard error only, and the expected text puts the parse failure of the
		// fifth formula ahead of the solve failure of the fourth.
		assertEquals("No se pudo parsear la formula : 5\n"
				+ "No se pudo validar la formula : 4   Causa: No hay solucionador para BRVCLM\n",
				err.toString());
	}
}
