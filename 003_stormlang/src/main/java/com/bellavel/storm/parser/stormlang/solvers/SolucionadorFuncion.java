package com.bellavel.storm.parser.stormlang.solvers;

import com.bellavel.storm.parser.Solucionador;

import java.util.HashMap;

/**
 * Solucionador de funciones personalizadas que además valida la estructura
 * de sus parametros
 * 
 */
public interface SolucionadorFuncion extends Solucionador
{
	/**
	 * Returns true when params fit the shape the function expects.
	 */
	public boolean validarEstructura(String[] params, HashMap personalVarContext);
}
