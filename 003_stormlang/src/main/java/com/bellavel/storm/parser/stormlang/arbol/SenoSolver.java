/*
 * Returns the sine of a formula variable, first solving that variable's mapped formula with the
 * repository solver for its type.
 */
package com.bellavel.storm.parser.stormlang.arbol;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;
import com.bellavel.storm.parser.funciones.Funcion;
import com.bellavel.storm.parser.funciones.FuncionGenerica;
import com.bellavel.storm.parser.funciones.SolucionadorRepository;

import java.util.LinkedHashMap;

/**
 * Solucionador de la funcion seno
 * 
 */
public class SenoSolver implements Solucionador
{
	/* (non-Javadoc)
	 * @see com.bellavel.storm.parser.Solucionador#solucionar(java.lang.Object)
	 */
	public Object solucionar(Funcion funcion) throws STORMParserException
	{
		FuncionGenerica function = (FuncionGenerica)funcion;
		
		// Parameters are positional: the variable name, then the solver repository, then the
		// variable-to-formula map.
		String nomVar = function.getListaParams().get(0).toString();
		SolucionadorRepository rep = (SolucionadorRepository)function.getListaParams().get(1);
		LinkedHashMap varList = (LinkedHashMap)function.getListaParams().get(2);
		
		Funcion mapping = (Funcion)varList.get(nomVar);
		mapping.registrarSolucionador(rep.getSolucionador(mapping.getTipo()));
		// The value is parsed through toString, so an Integer 2 becomes 2.0, and non-numeric text
		// throws NumberFormatException.
		double solucionVar = Double.parseDouble(mapping.obtenerSolucion().toString());
		
		// Math.sin expects radians.
		double computedVar = Math.sin(solucionVar);
		return new Double(computedVar);
	}
}
