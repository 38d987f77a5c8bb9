/*
 * Reuses BRU for parameters and solver handling but prints as BRV(params;Clm(value)) and reports
 * tipo BRVCLM; clm starts empty.
 */
package com.bellavel.storm.parser.funciones;

public class BRVClm extends BRU {

	private String clm = "";
	
	public String obtenerStrFormula() {
		return "BRV(" + super.obtenerStrParams() + ";Clm(" + this.getClm() + "))";
	}

	public String getClm() {
		return clm;
	}

	public void setClm(String clm) {
		this.clm = clm;
	}	
	
    public String getTipo() {
    	return "BRVCLM";
    }	
}
