/*
 * Holds three nullable String values through plain getters and setters, with no validation,
 * defaults or equality beyond object identity; strCodAre is the field name it shares with Entidad
 * and both Aplica classes.
 */
package com.bellavel.storm.admin.entidades;

public class Area {
    private String strCodAre;
    private String strNomAre;
    private String strCodSec;

    public String getStrCodAre() {
        return strCodAre;
    }

    public void setStrCodAre(String strCodAre) {
        this.strCodAre = strCodAre;
    }

    public String getStrNomAre() {
        return strNomAre;
    }

    public void setStrNomAre(String strNomAre) {
        this.strNomAre = strNomAre;
    }

    public String getStrCodSec() {
        return strCodSec;
    }

    public void setStrCodSec(String strCodSec) {
        this.strCodSec = strCodSec;
    }
    
}
