/*
 * Adds a Vlr value to BRUClm, printed as BRU(params;Clm(c);Vlr(v)); vlr starts empty, so it shows
 * as Vlr().
 */
package com.bellavel.storm.parser.funciones;

public class BRUClmVlr extends BRUClm {
	private String vlr = "";

	public String obtenerStrFormula() {
		return "BRU(" + super.obtenerStrParams() + ";Clm(" + this.getClm() + ");Vlr(" + this.getVlr() + "))";
	}	

	public String getVlr() {
		return vlr;
	}

	public void setVlr(String vlr) {
		this.vlr = vlr;
	}
	
    public String getTipo() {
    	return "BRUCLMVR";
    }	
}
