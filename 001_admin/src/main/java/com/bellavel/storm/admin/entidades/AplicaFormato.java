/*
 * Mutable holder of eleven String values with one getter and one setter per field and no other
 * logic: nothing is validated, parsed, trimmed or converted, and it has no equals, hashCode or
 * toString of its own, so two instances with the same values compare equal only when they are the
 * same object.
 */
package com.bellavel.storm.admin.entidades;

public class AplicaFormato {

    /**
     * Every field starts as null and stays so until its setter runs, so readers must handle null
     * for any value not set.
     */
    private String strCodAre;
    private String strNitSo;
    private String strCodInf;
    private String strCoTiIn;
    private String strCodMon;
    private String strPatFor;
    private String strCodPer;
    private String strFecIni;
    private String strFecFin;
    private String strCodEst;
    private String strTipApl;

    public String getStrCodAre() {
        return strCodAre;
    }

    /**
     * Setters store the given reference as is, null or empty included, and touch no other field.
     */
    public void setStrCodAre(String strCodAre) {
        this.strCodAre = strCodAre;
    }

    public String getStrNitSo() {
        return strNitSo;
    }

    public void setStrNitSo(String strNitSo) {
        this.strNitSo = strNitSo;
    }

    public String getStrCodInf() {
        return strCodInf;
    }

    public void setStrCodInf(String strCodInf) {
        this.strCodInf = strCodInf;
    }

    public String getStrCoTiIn() {
        return strCoTiIn;
    }

    public void setStrCoTiIn(String strCoTiIn) {
        this.strCoTiIn = strCoTiIn;
    }

    public String getStrCodMon() {
        return strCodMon;
    }

    public void setStrCodMon(String strCodMon) {
        this.strCodMon = strCodMon;
    }

    public String getStrPatFor() {
        return strPatFor;
    }

    public void setStrPatFor(String strPatFor) {
        this.strPatFor = strPatFor;
    }

    public String getStrCodPer() {
        return strCodPer;
    }

    public void setStrCodPer(String strCodPer) {
        this.strCodPer = strCodPer;
    }

    public String getStrFecIni() {
        return strFecIni;
    }

    public void setStrFecIni(String strFecIni) {
        this.strFecIni = strFecIni;
    }

    public String getStrFecFin() {
        return strFecFin;
    }

    public void setStrFecFin(String strFecFin) {
        this.strFecFin = strFecFin;
    }

    public String getStrCodEst() {
        return strCodEst;
    }

    public void setStrCodEst(String strCodEst) {
        this.strCodEst = strCodEst;
    }

    public String getStrTipApl() {
        return strTipApl;
    }

    public void setStrTipApl(String strTipApl) {
        this.strTipApl = strTipApl;
    }

}
