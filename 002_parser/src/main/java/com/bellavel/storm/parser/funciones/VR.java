/*
 * Holds the ten positional values of a VR(...) reference as strings and acts as a Funcion that
 * hands itself to a registered Solucionador. FuncionConverter fills the fields by position, and
 * obtenerStrFormula writes them back with the letters M, I, T, R, C, G, U, A, N and F in that same
 * order. obtenerSolucion dereferences the solver, so registrarSolucionador must run first. Unlike
 * FuncionGenerica, no result is cached, and each call asks the solver again.
 */
package com.bellavel.storm.parser.funciones;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;

public class VR implements Funcion {

    private String moneda = "";
    private String tipoInformacion = "";
    private String tipoInforme = "";
    private String tipoFtoPuc = "";
    private String formulario = "";
    private String columna = "";
    private String bloque = "";
    private String renglon = "";
    private String n = "";
    private String periodicidad = "";

    private Solucionador solver;
    
    public String obtenerStrFormula(){
    	
    	// For moneda 0, tipoInformacion 99, tipoInforme 0, tipoFtoPuc 99, formulario 200, columna
    	// 0, bloque 11, renglon 0, n 0 and periodicidad 1, this returns
    	// VR(M0I99T0R99C200G0U11A0N0F1), the text the converter parsed. Fields left empty produce
    	// a bare letter.
    	return "VR(M" + moneda + "I" + tipoInformacion + "T" + tipoInforme + "R" + tipoFtoPuc +  "C" + formulario + "G" + columna + "U" + bloque  +"A" + renglon + "N" + n + "F" + periodicidad + ")";
    	
    }
    
    @Override
    public String toString() {
        return obtenerStrFormula();
    }

    public Object obtenerSolucion() throws STORMParserException {
        return solver.solucionar(this);
    }
    
    public void registrarSolucionador(Solucionador solver){
        this.solver = solver;   
    }
    
    public Solucionador getSolver(){
        return solver;
    }
    
    public String getMoneda() {
		return moneda;
	}
	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}
	public String getTipoInformacion() {
		return tipoInformacion;
	}
	public void setTipoInformacion(String tipoInformacion) {
		this.tipoInformacion = tipoInformacion;
	}
	public String getTipoInforme() {
		return tipoInforme;
	}
	public void setTipoInforme(String tipoInforme) {
		this.tipoInforme = tipoInforme;
	}
	public String getTipoFtoPuc() {
		return tipoFtoPuc;
	}
	public void setTipoFtoPuc(String tipoFtoPuc) {
		this.tipoFtoPuc = tipoFtoPuc;
	}
	
	public String getFormulario() {
		return formulario;
	}
	public void setFormulario(String formulario) {
		this.formulario = formulario;
	}
	public String getColumna() {
		return columna;
	}
	public void setColumna(String columna) {
		this.columna = columna;
	}
	public String getBloque() {
		return bloque;
	}
	public void setBloque(String bloque) {
		this.bloque = bloque;
	}
	public String getRenglon() {
		return renglon;
	}
	public void setRenglon(String renglon) {
		this.renglon = renglon;
	}
	public String getN() {
		return n;
	}
	public void setN(String n) {
		this.n = n;
	}
	public String getPeriodicidad() {
		return periodicidad;
	}
	public void setPeriodicidad(String periodicidad) {
		this.periodicidad = periodicidad;
	}

	/**
	 * Always "VR", whether the converter wrapped this object as a VR or a VA function.
	 */
	public String getTipo() {
		return "VR";
	}

}
