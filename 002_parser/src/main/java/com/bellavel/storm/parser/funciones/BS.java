/*
 * Search function node that, unlike the other search types shown, always carries both a Clm value
 * and a ValorAsignar and prints them after its parameters as BS(params;Clm(c);valor). Evaluation
 * goes to the Solucionador set through registrarSolucionador, which must be called before
 * obtenerSolucion.
 */
package com.bellavel.storm.parser.funciones;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;

public class BS extends Busqueda  implements Funcion {
		
	// Usar el solver para obtener el valor solucion
	Solucionador solver;
	/**
	 * Starts as a fresh ValorAsignar, so obtenerStrFormula can call toString on it unless
	 * setValorAsignar is later given null.
	 */
	private ValorAsignar valorAsignar = new ValorAsignar();
	
	private String clm = "";	
	
	public String obtenerStrFormula() {
		return "BS(" + super.obtenerStrParams() + ";Clm(" + this.getClm() + ");" + this.getValorAsignar().toString() + ")";
	}	
	
	public Object obtenerSolucion() throws STORMParserException {
		return solver.solucionar(this);
	}

	public void registrarSolucionador(Solucionador solver) {
		this.solver = solver;
	}

	public Solucionador getSolver() {
		return solver;
	}

	public ValorAsignar getValorAsignar() {
		return valorAsignar;
	}

	public void setValorAsignar(ValorAsignar valorAsignar) {
		this.valorAsignar = valorAsignar;
	}	
	
	public String getClm() {
		return clm;
	}

	public void setClm(String clm) {
		this.clm = clm;
	}
	
    public String getTipo() {
    	return "BS";
    }	
}
