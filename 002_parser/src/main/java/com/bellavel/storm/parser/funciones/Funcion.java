/*
 * Contract for formula function nodes: render back to formula text, evaluate through a registered
 * Solucionador, and report a type tag.
 */
package com.bellavel.storm.parser.funciones;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;

public interface Funcion {
	public String obtenerStrFormula();
	public Object obtenerSolucion() throws STORMParserException;
	public void registrarSolucionador(Solucionador solver);
	public Solucionador getSolver();
	
	public String getTipo();
}
