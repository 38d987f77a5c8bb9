package com.bellavel.storm.parser.stormlang.solvers;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.funciones.Funcion;

import java.util.HashMap;

/**
 * Soluciona las funciones RANDOM de la calculadora; siempre devuelve verdadero
 * 
 */
public class RandomFuncSolver implements SolucionadorFuncion {

	public boolean validarEstructura(String[] params,
			HashMap personalVarContext) {
		return true;
	}

	public Object solucionar(Funcion funcion) throws STORMParserException {
		// Always true, whatever the parameters; validarEstructura likewise accepts any input.
		return new Boolean(true);
	}
}
