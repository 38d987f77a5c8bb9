/*
 * Takes parameters and solver handling from BRU but prints as BAV(params;Clm(value)) and reports
 * tipo BAVCLM; clm starts empty.
 */
package com.bellavel.storm.parser.funciones;

public class BAVClm extends BRU {

	private String clm = "";
	
	public String obtenerStrFormula() {
		return "BAV(" + super.obtenerStrParams() + ";Clm(" + this.getClm() + "))";
	}

	public String getClm() {
		return clm;
	}

	public void setClm(String clm) {
		this.clm = clm;
	}
	
    public String getTipo() {
    	return "BAVCLM";
    }	
}
