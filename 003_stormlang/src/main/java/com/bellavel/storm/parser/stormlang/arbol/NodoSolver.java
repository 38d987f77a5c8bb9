/*
 * Receives each node's result together with the target Funcion, which may be null.
 */
package com.bellavel.storm.parser.stormlang.arbol;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.funciones.Funcion;

public interface NodoSolver {
	
	public void solucionar(Funcion funcion, Object valor) throws STORMParserException;

}
