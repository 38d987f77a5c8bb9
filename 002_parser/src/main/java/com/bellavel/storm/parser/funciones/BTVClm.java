/*
 * Reuses BRU for parameters and solver handling but prints as BTV(params;Clm(value)) and reports
 * tipo BTVCLM; clm starts empty.
 */
package com.bellavel.storm.parser.funciones;

public class BTVClm extends BRU {
	
	private String clm = "";
	
	public String obtenerStrFormula() {
		return "BTV(" + super.obtenerStrParams() + ";Clm(" + this.getClm() + "))";
	}

	public String getClm() {
		return clm;
	}

	public void setClm(String clm) {
		this.clm = clm;
	}
	
    public String getTipo() {
    	return "BTVCLM";
    }	
}
