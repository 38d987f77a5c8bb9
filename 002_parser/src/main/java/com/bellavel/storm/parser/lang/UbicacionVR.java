/*
 * Holds ten integer coordinates that locate a reported value, each with a plain getter and setter
 * and no range check, and renders them in a compact letter-tagged text form. Because the class is
 * Serializable, all ten fields are carried when an instance is serialized.
 */
package com.bellavel.storm.parser.lang;

import java.io.Serializable;

public class UbicacionVR implements Serializable {

    /**
     * Every field starts at zero, so a coordinate that is never set still prints as 0.
     */
    private int moneda = 0;
    private int tipoInformacion = 0;
    private int tipoInforme = 0;
    private int tipoFtoPuc = 0;
    private int formulario = 0;
    private int columna = 0;
    private int bloque = 0;
    private int renglon = 0;
    private int n = 0;
    private int periodicidad = 0;

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getTipoInformacion() {
        return tipoInformacion;
    }

    public void setTipoInformacion(int tipoInformacion) {
        this.tipoInformacion = tipoInformacion;
    }

    public int getTipoInforme() {
        return tipoInforme;
    }

    public void setTipoInforme(int tipoInforme) {
        this.tipoInforme = tipoInforme;
    }

    public int getTipoFtoPuc() {
        return tipoFtoPuc;
    }

    public void setTipoFtoPuc(int tipoFtoPuc) {
        this.tipoFtoPuc = tipoFtoPuc;
    }

    public int getFormulario() {
        return formulario;
    }

    public void setFormulario(int formulario) {
        this.formulario = formulario;
    }

    public int getColumna() {
        return columna;
    }

    public void setColumna(int columna) {
        this.columna = columna;
    }

    public int getBloque() {
        return bloque;
    }

    public void setBloque(int bloque) {
        this.bloque = bloque;
    }

    public int getRenglon() {
        return renglon;
    }

    public void setRenglon(int renglon) {
        this.renglon = renglon;
    }

    public int getN() {
        return n;
    }

    public void setN(int n) {
        this.n = n;
    }

    public int getPeriodicidad() {
        return periodicidad;
    }

    public void setPeriodicidad(int periodicidad) {
        this.periodicidad = periodicidad;
    }

    /**
     * Each value follows a one-letter tag in declaration order, and the tags are not the fields'
     * initials: formulario is C and columna is G. With moneda 1, formulario 3 and the rest unset,
     * the result is VR(M1I0T0R0C3G0U0A0N0F0).
     */
    public String toString() {
        return "VR(M" + moneda + "I" + tipoInformacion + "T" + tipoInforme + "R"
                + tipoFtoPuc + "C" + formulario + "G" + columna + "U" + bloque + "A"
                + renglon + "N" + n + "F" + periodicidad + ")";
    }
}
