/*
 * Stub Solucionador that answers Boolean true for any function; setValorVR only prints the value
 * it receives.
 */
package com.bellavel.storm.parser;

import com.bellavel.storm.parser.funciones.Funcion;

public class BooleanSolver implements Solucionador {

	public Object solucionar(Funcion fun) {
		return new Boolean(true);
	}

	public void setValorVR(Funcion fun,Object valor) {
		System.out.println(valor);
	}
}
