/*
 * Mutable holder of eleven String values, each with a plain getter and setter and no other
 * behaviour; it defines no equals, hashCode or toString, so instances compare by identity and
 * print with the default Object text.
 */
package com.bellavel.storm.admin.entidades;

/**
 * Informacion de aplicacion de una formula de acuerdo a la naturaleza.
 */

public class AplicaFormula {

    /**
     * Fields start as null; strCodAre, strNitSo, strCoTiIn, strFecIni, strFecFin, strCodPer and
     * strTipApl share their names with AplicaFormato, but nothing here copies or checks values
     * between the two classes.
     */
    private String strCodAre;
    private String strNitSo;
    private String strCoTiFo;
    private String strCoDeFo;
    private String strCoTiIn;
    private String strFecIni;
    private String strCodPer;
    private String strCodNat;
    private String strFecFin;
    /**
     * strInPeso, like every field here, is stored as text without parsing, so any format rule for
     * it is left to callers.
     */
    private String strInPeso;
    private String strTipApl;

    public String getStrCodAre() {
        return strCodAre;
    }

    public void setStrCodAre(String strCodAre) {
        this.strCodAre = strCodAre;
    }

    public String getStrNitSo() {
        return strNitSo;
    }

    public void setStrNitSo(String strNitSo) {
        this.strNitSo = strNitSo;
    }

    public String getStrCoTiFo() {
        return strCoTiFo;
    }

    /**
     * strCoTiFo and strCoDeFo carry the same names as the pair that alone decides Formula
     * equality.
     */
    public void setStrCoTiFo(String strCoTiFo) {
        this.strCoTiFo = strCoTiFo;
    }

    public String getStrCoDeFo() {
        return strCoDeFo;
    }

    public void setStrCoDeFo(String strCoDeFo) {
        this.strCoDeFo = strCoDeFo;
    }

    public String getStrCoTiIn() {
        return strCoTiIn;
    }

    public void setStrCoTiIn(String strCoTiIn) {
        this.strCoTiIn = strCoTiIn;
    }

    public String getStrFecIni() {
        return strFecIni;
    }

    public void setStrFecIni(String strFecIni) {
        this.strFecIni = strFecIni;
    }

    public String getStrCodPer() {
        return strCodPer;
    }

    public void setStrCodPer(String strCodPer) {
        this.strCodPer = strCodPer;
    }

    public String getStrCodNat() {
        return strCodNat;
    }

    public void setStrCodNat(String strCodNat) {
        this.strCodNat = strCodNat;
    }

    public String getStrFecFin() {
        return strFecFin;
    }

    public void setStrFecFin(String strFecFin) {
        this.strFecFin = strFecFin;
    }

    public String getStrInPeso() {
        return strInPeso;
    }

    public void setStrInPeso(String strInPeso) {
        this.strInPeso = strInPeso;
    }

    public String getStrTipApl() {
        return strTipApl;
    }

    public void setStrTipApl(String strTipApl) {
        this.strTipApl = strTipApl;
    }

}
