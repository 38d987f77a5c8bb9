/*
 * Adds a Vlr value to BAUClm, printed as BAU(params;Clm(c);Vlr(v)); both start empty, giving
 * BAU(params;Clm();Vlr()).
 */
package com.bellavel.storm.parser.funciones;

public class BAUClmVlr extends BAUClm {

	private String vlr = "";
	
	public String obtenerStrFormula() {
		return "BAU(" + super.obtenerStrParams() + ";Clm(" + this.getClm() + ");Vlr(" + this.getVlr() + "))";
	}

	public String getVlr() {
		return vlr;
	}

	public void setVlr(String vlr) {
		this.vlr = vlr;
	} 
	
    public String getTipo() {
    	return "BAUCLMVR";
    }	
}
