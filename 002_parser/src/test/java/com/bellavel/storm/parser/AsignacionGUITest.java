/*
 * Drives AsignacionGUI through Swing on the event thread. A formula file is written first, and the
 * test expects the GUI to list that formula's variables. Two variables are then given functions by
 * choosing tree nodes, filling in the controls and clicking the build buttons. The test then
 * checks the encoded assignment in each table row and the formula printed to standard output.
 */
package com.bellavel.storm.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * Needs a display: .ci/run starts a virtual one.
 */
public class AsignacionGUITest {

	private AsignacionGUI gui;

	/**
	 * Each index selects a child starting from the root, so (1, 0, 0) means the first child of the
	 * first child of the root's second child.
	 */
	private void elegirFuncion(int... indices) {
		DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) gui.treeFuncs.getModel().getRoot();
		for (int i : indices)
			nodo = (DefaultMutableTreeNode) nodo.getChildAt(i);
		gui.treeFuncs.setSelectionPath(new TreePath(nodo.getPath()));
	}

	@Test
	public void asignaFuncionesALasVariablesDeLaFormula() throws Exception {
		// Where there is no C: drive, this creates a relative directory named "C:" so that the
		// path below can be written.
		new File("C:").mkdirs();
		Files.write(new File("C:/zas.storm").toPath(),
				"SI VENTAS > META ENTONCES TRUE SINO FALSE FIN_SI".getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Standard output is captured so the generated formula can be checked, and it is restored
		// in the finally block.
		System.setOut(new PrintStream(out, true));
		try {
			// Failed assertions inside the lambda reach the test wrapped in
			// InvocationTargetException from invokeAndWait.
			SwingUtilities.invokeAndWait(() -> {
				gui = new AsignacionGUI();
				assertEquals("VENTAS", gui.modeloTabla.getValueAt(0, 0));
				assertEquals("META", gui.modeloTabla.getValueAt(1, 0));

				// META: Buscar en Base de Datos / Un unico valor / Obtener un valor en una columna
				gui.tablaVariables.setRowSelectionInterval(1, 1);
				// The path follows the node names in the comment above.
				elegirFuncion(1, 0, 0);
				gui.fixLocation.doClick();
				gui.addParamButton.doClick();
				gui.columnaComboC.setSelectedIndex(1);
				gui.addParamButton.doClick();
				gui.clmText.setText("3");
				gui.addClm.doClick();
				gui.buildFormula.doClick();

				// VENTAS: valor reportado, en la tercera fila
				gui.tablaVariables.setRowSelectionInterval(0, 0);
				elegirFuncion(2);
				// Index 2 picks the third row.
				gui.filaComboVR.setSelectedIndex(2);
				gui.addLocVR.doClick();
				gui.buildFormula.doClick();

				gui.generarFormula.doClick();
			});
		} finally {
			System.setOut(stdout);
		}
		// The table is read after the event-thread block returns, so every click has been handled
		// by then.
		assertEquals("BTU(C(I1F11B111C1111R11111I1F11C1111),C(I1F11B111C2111R11111I1F11C1111);Clm(3))",
				gui.modeloTabla.getValueAt(1, 1));
		assertEquals("VR(M1I1T23R122C11G1111U111A31111N1F2)", gui.modeloTabla.getValueAt(0, 1));
		// The expected output shows the condition and the two branches on separate lines, with the
		// branches indented.
		assertTrue(out.toString(), out.toString().contains("VENTAS>META\n  TRUE\n  FALSE\n"));
		// The frame is disposed on the event thread.
		SwingUtilities.invokeAndWait(gui::dispose);
	}
}
