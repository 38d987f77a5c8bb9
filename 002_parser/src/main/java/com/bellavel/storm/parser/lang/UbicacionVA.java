/*
 * Stores the five integer coordinates that STORMStr.ingresarValorAsign parses for a BS formula,
 * each zero until set; construirFormula appends its toString text after a semicolon.
 */
package com.bellavel.storm.parser.lang;

import java.io.Serializable;

/**
 * Clase que almacena la ubicacion para la funcion valor asignado
 */
public class UbicacionVA implements Serializable{

    private int informe=0;
    private int formulario=0;
    private int bloque=0;
    private int columna=0;
    private int renglon=0;
    
    
    public int getInforme() {
        return informe;
    }

    public void setInforme(int informe) {
        this.informe = informe;
    }

    public int getFormulario() {
        return formulario;
    }

    public void setFormulario(int formulario) {
        this.formulario = formulario;
    }

    public int getBloque() {
        return bloque;
    }

    public void setBloque(int bloque) {
        this.bloque = bloque;
    }

    public int getColumna() {
        return columna;
    }

    public void setColumna(int columna) {
        this.columna = columna;
    }

    public int getRenglon() {
        return renglon;
    }

    public void setRenglon(int renglon) {
        this.renglon = renglon;
    }

    
    public String toString(){

        // For informe=1, formulario=2, bloque=3, columna=4, renglon=5 this yields VA(I1F2B3C4R5);
        // the inner layout matches STORMStr.crearUbicacionVA.
        return "VA(I" + informe + "F" + formulario + "B" + bloque + "C" + columna + "R" + renglon   + ")";

    }
}
