/*
 * Logs each value handed to a node solver; when the function is null its getTipo call throws, and
 * the catch logs the value alone.
 */
package com.bellavel.storm.parser.stormlang.arbol;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.funciones.Funcion;
import com.bellavel.storm.parser.stormlang.logger.FormulaLogger;

public class CustomNodoSolver implements NodoSolver {

	@Override
	public void solucionar(Funcion funcion, Object valor) throws STORMParserException {
		try {
			FormulaLogger.mainLogger.info("Funcion : " + funcion.getTipo() + " --- Valor : " + valor);
		}catch(NullPointerException exc) {
			FormulaLogger.mainLogger.info("Valor : " + valor);
		}
	}

}
