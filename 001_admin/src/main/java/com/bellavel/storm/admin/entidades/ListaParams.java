/*
 * Implements Parametros with mutable String fields and adds only a toString that returns the
 * category, so a list of these shows each entry by its category.
 */
package com.bellavel.storm.admin.entidades;

public class ListaParams implements Parametros {

    private String strCategoria;
    /**
     * Starts as "0" rather than null, so getStrNivel returns "0" until a setter replaces it; the
     * other fields start as null.
     */
    private String strNivel = "0";
    private String strDato;
    private String strOrden;
    private String strCodLis;

    public String getStrCategoria() {
        return strCategoria;
    }

    public void setStrCategoria(String strCategoria) {
        this.strCategoria = strCategoria;
    }

    public String getStrNivel() {
        return strNivel;
    }

    public void setStrNivel(String strNivel) {
        this.strNivel = strNivel;
    }

    public String getStrDato() {
        return strDato;
    }

    public String getStrOrden() {
        return strOrden;
    }

    public void setStrOrden(String strOrden) {
        this.strOrden = strOrden;
    }

    public String getStrCodLis() {
        return strCodLis;
    }

    public void setStrCodLis(String strCodLis) {
        this.strCodLis = strCodLis;
    }

    public void setStrDato(String strDato) {
        this.strDato = strDato;
    }

    public String toString() {
        return getStrCategoria();
    }
}
