/*
 * Reads formulas one per line from a text file and parses each with its own OriginalParser, all
 * sharing one SolucionadorRepository, then solves every parsed formula and prints the result. All
 * parsing finishes before any solving starts, and failures in either phase are printed and
 * skipped.
 */
package com.bellavel.storm.parser;

import com.bellavel.storm.parser.funciones.SolucionadorRepository;
import com.bellavel.storm.parser.lang.OriginalParser;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;

public class Main {

	public static void main(String[] args) throws Exception {
		ArrayList<OriginalParser> responses= new ArrayList<OriginalParser>();
		String oldFormula = "VR(M1I1T6R0C4200G12U1A0N1F0)<>1?'V':(VR(M1I1T6R0C4200G24U1A0N1F0)<>6?'V':(BRV(C(I6F4200B1C4R0I6F4200C4),C(I6F4200B1C8R0I6F4200C8),C(I6F4200B1C12R0I6F4200C12),C(I6F4200B1C16R0I6F4200C16),C(I6F4200B1C20R0I6F4200C20);Clm(48))<>' '?(BRV(C(I6F4200B1C4R0I6F4200C4),C(I6F4200B1C8R0I6F4200C8),C(I6F4200B1C12R0I6F4200C12),C(I6F4200B1C16R0I6F4200C16),C(I6F4200B1C20R0I6F4200C20);Clm(48))<=VR(M1I1T6R0C4200G60U1A0N1F0)?'V':'F'):(BTV(C(I6F4200B1C4R0I6F4100C4),C(I6F4200B1C8R0I6F4100C8),C(I6F4200B1C12R0I6F4100C12),C(I6F4200B1C16R0I6F4100C24),C(I6F4200B1C20R0I6F4100C64);Clm(96))<>' '?(BTV(C(I6F4200B1C4R0I6F4100C4),C(I6F4200B1C8R0I6F4100C8),C(I6F4200B1C12R0I6F4100C12),C(I6F4200B1C16R0I6F4100C24),C(I6F4200B1C20R0I6F4100C64);Clm(96))<=VR(M1I1T6R0C4200G60U1A0N1F0)?'V':'F'):'F')))";
	    SolucionadorRepository solverRepo = new SolucionadorRepository();
		// OtroSolver is registered under "VR" and answers 1 for any function it is given.
		solverRepo.registrarSolucionador("VR",new OtroSolver());
		// Leer el archivo de texto con una fórmula por línea y parsear cada una
		BufferedReader file = new BufferedReader(new FileReader("C:/logs.txt"));
		String formula = "";
		// i is bumped before each read, so it equals the file line number in the messages.
		int i = 0;
		while (true) {
			 try {
				 i++;
				 formula = file.readLine();
				 if (formula == null) break;
				 OriginalParser pse = new OriginalParser (solverRepo);
				 pse.generarRootOldFormula(formula);
				 responses.add(pse);
				 System.out.println("Ingresada la formula en la linea " + i);
			 } catch (Exception exc) {
				 System.err.println("No se pudo parsear la formula : " + i);
			 }
		}
		file.close();

		int j = 0;
		System.out.println();
		 for (Iterator it = responses.iterator();it.hasNext();){
			 j++;
			 try {
				 OriginalParser parser = ((OriginalParser)it.next());
				 System.out.println("Solucion : " + parser.resolverFormula().toString());
			 } catch (Exception exc) {
				 System.err.println("No se pudo validar la formula : " + j + "   Causa: " + exc.getMessage());
			 }
		 }
	}

}
