/*
 * Holds the eight integer coordinates of a C location, each zero until set, and renders them
 * through toString as C(...) text. STORMStr joins these strings with commas to form a search
 * formula's parameter list.
 */
package com.bellavel.storm.parser.lang;

import java.io.Serializable;

/**
 * Clase que identifica una ubicacion C
 *
 */
public class UbicacionC  implements Serializable{
    
    /**
     * Two informe, formulario and columna values share a single bloque and renglon.
     */
    private int informe1=0;
    private int formulario1 =0;
    private int bloque =0; 
    private int columna1=0;     
    private int renglon=0;
    private int informe2=0;
    private int formulario2=0;
    private int columna2 =0;
    
    //Metodos setters y getters

    public int getInforme1() {
        return informe1;
    }

    public void setInforme1(int informe1) {
        this.informe1 = informe1;
    }

    public int getFormulario1() {
        return formulario1;
    }

    public void setFormulario1(int formulario1) {
        this.formulario1 = formulario1;
    }

    public int getBloque() {
        return bloque;
    }

    public void setBloque(int bloque) {
        this.bloque = bloque;
    }

    public int getColumna1() {
        return columna1;
    }

    public void setColumna1(int columna1) {
        this.columna1 = columna1;
    }

    public int getRenglon() {
        return renglon;
    }

    public void setRenglon(int renglon) {
        this.renglon = renglon;
    }

    public int getInforme2() {
        return informe2;
    }

    public void setInforme2(int informe2) {
        this.informe2 = informe2;
    }

    public int getFormulario2() {
        return formulario2;
    }

    public void setFormulario2(int formulario2) {
        this.formulario2 = formulario2;
    }

    public int getColumna2() {
        return columna2;
    }

    public void setColumna2(int columna2) {
        this.columna2 = columna2;
    }   

    public String toString() {
    	
        // Uses the layout of STORMStr.crearUbicacionC wrapped in C(...): with informe1=1,
        // formulario1=2, bloque=3, columna1=4, renglon=5, informe2=6, formulario2=7, columna2=8
        // the result is C(I1F2B3C4R5I6F7C8).
        return "C(I" + informe1 + "F"   + formulario1 + "B" + bloque + "C" + columna1 + "R" +   renglon + "I" + informe2 + "F" + formulario2 + "C" + columna2 + ")";
    }


   

    
}
