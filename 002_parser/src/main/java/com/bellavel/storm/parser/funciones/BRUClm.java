/*
 * Adds a Clm value to BRU, printed as BRU(params;Clm(value)); clm "12" with params a,b gives
 * BRU(a,b;Clm(12)).
 */
package com.bellavel.storm.parser.funciones;

public class BRUClm extends BRU {
	private String clm = "";

	public String obtenerStrFormula() {
		return "BRU(" + super.obtenerStrParams() + ";Clm(" + this.getClm() + "))";
	}

	public String getClm() {
		return clm;
	}

	public void setClm(String clm) {
		this.clm = clm;
	}
	
    public String getTipo() {
    	return "BRUCLM";
    }	
}
