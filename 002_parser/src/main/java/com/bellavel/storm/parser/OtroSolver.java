/*
 * Stub Solucionador that returns Integer 1 for any function; setValorVR only prints the value.
 */
package com.bellavel.storm.parser;

import com.bellavel.storm.parser.funciones.Funcion;

public class OtroSolver implements Solucionador{

	public Object solucionar(Funcion fun) {
		return new Integer(1);
	}

	public void setValorVR(Funcion fun,Object valor) {
		System.out.println(valor);
	}
}
