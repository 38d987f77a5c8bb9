/*
 * Reuses BRU for parameters and solver handling but prints as BTU(params;Clm(value)) and reports
 * tipo BTUCLM; clm starts empty.
 */
package com.bellavel.storm.parser.funciones;

public class BTUClm extends BRU {

	private String clm = "";
	
	public String obtenerStrFormula() {
		return "BTU(" + super.obtenerStrParams() + ";Clm(" + this.getClm() + "))";
	}

	public String getClm() {
		return clm;
	}

	public void setClm(String clm) {
		this.clm = clm;
	}
	
    public String getTipo() {
    	return "BTUCLM";
    }	
}
