/*
 * Stub Solucionador giving a random Integer per call: Math.random is in [0,1), times 10 and
 * truncated, so 0.73 gives 7 and results run 0 to 9.
 */
package com.bellavel.storm.parser;

import com.bellavel.storm.parser.funciones.Funcion;

public class RandomSolver implements Solucionador {

	public Object solucionar(Funcion fun) {		
	    int randomInteger = (int)(Math.random()*10);
		return new Integer(randomInteger);
	}

	public void setValorVR(Funcion fun,Object valor) {
		System.out.println(valor);
	}
}
