/*
 * Keeps four String fields with plain accessors. strNumDia is stored as text, so any numeric use
 * must parse it. No toString is defined, so printing an instance gives Object's default
 * class-name-and-hash form.
 */
package com.bellavel.storm.admin.entidades;

public class Periodicidad {
    private String strCodPer;
    private String strDesPer;
    private String strTipPer;
    private String strNumDia;

    public String getStrCodPer() {
        return strCodPer;
    }

    public void setStrCodPer(String strCodPer) {
        this.strCodPer = strCodPer;
    }

    public String getStrDesPer() {
        return strDesPer;
    }

    public void setStrDesPer(String strDesPer) {
        this.strDesPer = strDesPer;
    }

    public String getStrTipPer() {
        return strTipPer;
    }

    public void setStrTipPer(String strTipPer) {
        this.strTipPer = strTipPer;
    }

    public String getStrNumDia() {
        return strNumDia;
    }

    public void setStrNumDia(String strNumDia) {
        this.strNumDia = strNumDia;
    }
    
    
}
