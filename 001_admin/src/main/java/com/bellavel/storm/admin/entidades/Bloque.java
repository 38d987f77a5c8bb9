/*
 * Five-field String holder with plain accessors; fields start null and accept any text, and its
 * only behaviour is toString, which shows the name field.
 */
package com.bellavel.storm.admin.entidades;

public class Bloque {
    // Codigo Bloque
    private String strCodFor;
    // ContaUnica (Pk)
    private String strCoUnca;
    // Nombre del Bloque
    private String strNoUnca;
    // Cantidad de Filas
    private String strNumRen;
    // Tipo de Bloque
    private String strTipUca;

    public String getStrCodFor() {
        return strCodFor;
    }

    public void setStrCodFor(String strCodFor) {
        this.strCodFor = strCodFor;
    }

    public String getStrCoUnca() {
        return strCoUnca;
    }

    public void setStrCoUnca(String strCoUnca) {
        this.strCoUnca = strCoUnca;
    }

    public String getStrNoUnca() {
        return strNoUnca;
    }

    public void setStrNoUnca(String strNoUnca) {
        this.strNoUnca = strNoUnca;
    }

    public String getStrNumRen() {
        return strNumRen;
    }

    public void setStrNumRen(String strNumRen) {
        this.strNumRen = strNumRen;
    }

    public String getStrTipUca() {
        return strTipUca;
    }

    public void setStrTipUca(String strTipUca) {
        this.strTipUca = strTipUca;
    }
    
    /**
     * Returns the name field unchanged, so anything that turns a Bloque into text shows that
     * value; when it was never set, toString returns null instead of a string.
     */
    @Override
    public String toString(){
        return getStrNoUnca();
    }
    
}
