/*
 * Builds on BRUClm, reusing its Clm value and solver, but prints as BRV(params;Clm(c);Vlr(v)); vlr
 * starts empty.
 */
package com.bellavel.storm.parser.funciones;

public class BRVClmVlr extends BRUClm {

	private String vlr = "";
	
	public String obtenerStrFormula() {
		return "BRV(" + super.obtenerStrParams() + ";Clm(" + this.getClm() + ");Vlr(" + this.getVlr() + "))";
	}

	public String getVlr() {
		return vlr;
	}

	public void setVlr(String vlr) {
		this.vlr = vlr;
	}
	
	
    public String getTipo() {
    	return "BRVCLMVR";
    }	
}
