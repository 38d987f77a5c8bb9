/*
 * Search function node that stores parameters in Busqueda, prints itself as BTV(params) and passes
 * evaluation to its Solucionador.
 */
package com.bellavel.storm.parser.funciones;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;

public class BTV extends Busqueda implements Funcion {
	
	// Usar el solver para obtener el valor solucion
	Solucionador solver;


	public String obtenerStrFormula() {
		return "BTV(" + super.obtenerStrParams() + ")";
	}

	/**
	 * Requires registrarSolucionador first; with no solver set, this call throws
	 * NullPointerException.
	 */
	public Object obtenerSolucion() throws STORMParserException {
		return solver.solucionar(this);
	}

	public void registrarSolucionador(Solucionador solver) {
		this.solver = solver;
	}

	public Solucionador getSolver() {
		return solver;
	}	
	
    public String getTipo() {
    	return "BTV";
    }	
}
