package com.bellavel.storm.parser.stormlang.solvers;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.funciones.Funcion;
import com.bellavel.storm.parser.funciones.FuncionGenerica;
import com.bellavel.storm.parser.stormlang.logger.FormulaLogger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Calcula el largo de una cadena. Debe estar parametrizada así : Ejm: LENGTH(
 * 'prueba' ), devolverá 6
 * 
 * 
 */
public class LengthSolver implements SolucionadorFuncion {

	public boolean validarEstructura(String[] params,
			HashMap personalVarContext) {
		if (params == null)
			return false;

		// Exactly one parameter is accepted; null or any other count is rejected.
		if (params.length != 1) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Expects the first element of getListaParams to be a String[] whose first entry is the
	 * literal.
	 */
	public Object solucionar(Funcion funcion) throws STORMParserException {
		// formulas
		ArrayList lista = ((FuncionGenerica) funcion).getListaParams();

		// primer parametro
		String[] params = (String[]) lista.get(0);

		// se quitan las comillas simples
		String param = params[0].replace("'", "");

		FormulaLogger.mainLogger.info(param);
		// Every single quote is removed, not only the outer ones: 'prueba' gives 6, 'a'b' gives 2.
		return new Integer(param.length());
	}

}
