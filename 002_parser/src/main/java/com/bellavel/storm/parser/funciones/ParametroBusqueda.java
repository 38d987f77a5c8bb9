/*
 * Holds one search term parsed from a C(...) text: a first informe, formulario, bloque, columna
 * and renglon, plus a second informe, formulario and columna. All values are strings that default
 * to empty.
 */
package com.bellavel.storm.parser.funciones;

public class ParametroBusqueda {
	
	private String informe1 = "";
	private String formulario1 = "";
	private String bloque = "";
	private String columna1 = "";
	private String renglon = "";
	private String informe2 = "";
	private String formulario2 = "";
	/**
	 * bloque2 is read and written only through its own accessors and is not part of the text that
	 * toString produces.
	 */
	private String bloque2 = "";
	private String columna2 = "";
		
	public ParametroBusqueda() {}
	
	public String getInforme1() {
		return informe1;
	}
	public void setInforme1(String informe1) {
		this.informe1 = informe1;
	}
	public String getFormulario1() {
		return formulario1;
	}
	public void setFormulario1(String formulario1) {
		this.formulario1 = formulario1;
	}
	public String getBloque() {
		return bloque;
	}
	public void setBloque(String bloque) {
		this.bloque = bloque;
	}
	public String getColumna1() {
		return columna1;
	}
	public void setColumna1(String columna1) {
		this.columna1 = columna1;
	}
	public String getRenglon() {
		return renglon;
	}
	public void setRenglon(String renglon) {
		this.renglon = renglon;
	}
	public String getInforme2() {
		return informe2;
	}
	public void setInforme2(String informe2) {
		this.informe2 = informe2;
	}
	public String getFormulario2() {
		return formulario2;
	}
	public void setFormulario2(String formulario2) {
		this.formulario2 = formulario2;
	}
	public String getColumna2() {
		return columna2;
	}
	public void setColumna2(String columna2) {
		this.columna2 = columna2;
	}	
	
	/**
	 * Writes the eight values in the same letter order that traducirParametros reads them, so
	 * C(I1F2B3C4R5I6F7C8), once parsed and printed, gives back the same text.
	 */
	public String toString() {
		
		return "C(I" + informe1 + "F" + formulario1 + "B" + bloque + "C" + columna1 + "R" + renglon + "I" + informe2 + "F" + formulario2 + "C" + columna2 + ")";
		
	}

	public String getBloque2() {
		return bloque2;
	}

	public void setBloque2(String bloque2) {
		this.bloque2 = bloque2;
	}
	
}
