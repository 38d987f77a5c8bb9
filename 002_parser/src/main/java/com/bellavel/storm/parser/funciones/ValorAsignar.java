/*
 * Holds the five values of a VA(...) target that the BS branch of FuncionConverter assigns by
 * position. toString writes them back as VA(I..F..B..C..R..) in that same order, so VA(I1F2B3C4R5)
 * round-trips. Fields default to empty strings.
 */
package com.bellavel.storm.parser.funciones;

public class ValorAsignar {
	
	private String informe = "";
	private String formulario = "";
	private String bloque = "";
	private String columna = "";
	private String renglon = "";
	
	public String getInforme() {
		return informe;
	}
	public void setInforme(String informe) {
		this.informe = informe;
	}
	public String getFormulario() {
		return formulario;
	}
	public void setFormulario(String formulario) {
		this.formulario = formulario;
	}
	public String getBloque() {
		return bloque;
	}
	public void setBloque(String bloque) {
		this.bloque = bloque;
	}
	public String getColumna() {
		return columna;
	}
	public void setColumna(String columna) {
		this.columna = columna;
	}
	public String getRenglon() {
		return renglon;
	}
	public void setRenglon(String renglon) {
		this.renglon = renglon;
	}
	
	public String toString() {
		
		return "VA(I" + informe + "F" + formulario + "B" + bloque + "C" + columna + "R" + renglon + ")";
		
	}
	
}
