/*
 * Contract for computing a function node's value, with STORMParserException allowed on failure.
 */
package com.bellavel.storm.parser;

import com.bellavel.storm.parser.funciones.Funcion;

public interface Solucionador {

	public Object solucionar(Funcion fun) throws STORMParserException;
	
}
