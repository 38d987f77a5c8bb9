package com.bellavel.storm.admin.entidades;

import java.util.Objects;

/**
 * Son las definiciones generales de una formula.
 */

public class Formula {

    /**
     * All fields are Strings with no defaults. Only strCoTiFo and strCoDeFo take part in equals and
     * hashCode, so two objects that differ in every other field still count as equal.
     */
    private String strCoTiFo;
    private String strCoDeFo;
    private String strTipInd;
    private String strDeDeFo;
  	private String strDefFor;
  	private String strExpInd;
  	private String strEstFor;
  	private String strExDeFo;
  	private String strAplSrv;
  	private String strAplVar;
  	private String strCoTiIn;
  	private String strFecIni;
  	private String strCodPer;
  	private String strCodNat;
  	private String strFecFin;
  	private String strInPeso;
    private String strCodFor;
    private String strCoUnCa;
    private String strAplBl;
    private String strLanguage;

    /**
     * @return the strLanguage
     */
    public String getStrLanguage() {
        return strLanguage;
    }

    /**
     * @param strLanguage the strLanguage to set
     */
    public void setStrLanguage(String strLanguage) {
        this.strLanguage = strLanguage;
    }

    /**
     * @return the strCoTiFo
     */
    public String getStrCoTiFo() {
        return strCoTiFo;
    }

    /**
     * @param strCoTiFo the strCoTiFo to set
     */
    public void setStrCoTiFo(String strCoTiFo) {
        this.strCoTiFo = strCoTiFo;
    }

    /**
     * @return the strCoDeFo
     */
    public String getStrCoDeFo() {
        return strCoDeFo;
    }

    /**
     * @param strCoDeFo the strCoDeFo to set
     */
    public void setStrCoDeFo(String strCoDeFo) {
        this.strCoDeFo = strCoDeFo;
    }

    /**
     * @return the strTipInd
     */
    public String getStrTipInd() {
        return strTipInd;
    }

    /**
     * @param strTipInd the strTipInd to set
     */
    public void setStrTipInd(String strTipInd) {
        this.strTipInd = strTipInd;
    }

    /**
     * @return the strDefFor
     */
    public String getStrDefFor() {
        return strDefFor;
    }

    /**
     * @param strDefFor the strDefFor to set
     */
    public void setStrDefFor(String strDefFor) {
        this.strDefFor = strDefFor;
    }

    /**
     * @return the strExpInd
     */
    public String getStrExpInd() {
        return strExpInd;
    }

    /**
     * @param strExpInd the strExpInd to set
     */
    public void setStrExpInd(String strExpInd) {
        this.strExpInd = strExpInd;
    }

    /**
     * @return the strEstFor
     */
    public String getStrEstFor() {
        return strEstFor;
    }

    /**
     * @param strEstFor the strEstFor to set
     */
    public void setStrEstFor(String strEstFor) {
        this.strEstFor = strEstFor;
    }

    /**
     * @return the strExDeFo
     */
    public String getStrExDeFo() {
        return strExDeFo;
    }

    /**
     * @param strExDeFo the strExDeFo to set
     */
    public void setStrExDeFo(String strExDeFo) {
        this.strExDeFo = strExDeFo;
    }

    /**
     * @return the strAplSrv
     */
    public String getStrAplSrv() {
        return strAplSrv;
    }

    /**
     * @param strAplSrv the strAplSrv to set
     */
    public void setStrAplSrv(String strAplSrv) {
        this.strAplSrv = strAplSrv;
    }

    /**
     * @return the strAplVar
     */
    public String getStrAplVar() {
        return strAplVar;
    }

    /**
     * @param strAplVar the strAplVar to set
     */
    public void setStrAplVar(String strAplVar) {
        this.strAplVar = strAplVar;
    }

    /**
     * @return the strCoTiIn
     */
    public String getStrCoTiIn() {
        return strCoTiIn;
    }

    /**
     * @param strCoTiIn the strCoTiIn to set
     */
    public void setStrCoTiIn(String strCoTiIn) {
        this.strCoTiIn = strCoTiIn;
    }

    /**
     * @return the strFecIni
     */
    public String getStrFecIni() {
        return strFecIni;
    }

    /**
     * @param strFecIni the strFecIni to set
     */
    public void setStrFecIni(String strFecIni) {
        this.strFecIni = strFecIni;
    }

    /**
     * @return the strCodPer
     */
    public String getStrCodPer() {
        return strCodPer;
    }

    /**
     * @param strCodPer the strCodPer to set
     */
    public void setStrCodPer(String strCodPer) {
        this.strCodPer = strCodPer;
    }

    /**
     * @return the strCodNat
     */
    public String getStrCodNat() {
        return strCodNat;
    }

    /**
     * @param strCodNat the strCodNat to set
     */
    public void setStrCodNat(String strCodNat) {
        this.strCodNat = strCodNat;
    }

    /**
     * @return the strFecFin
     */
    public String getStrFecFin() {
        return strFecFin;
    }

    /**
     * @param strFecFin the strFecFin to set
     */
    public void setStrFecFin(String strFecFin) {
        this.strFecFin = strFecFin;
    }

    /**
     * @return the strInPeso
     */
    public String getStrInPeso() {
        return strInPeso;
    }

    /**
     * @param strInPeso the strInPeso to set
     */
    public void setStrInPeso(String strInPeso) {
        this.strInPeso = strInPeso;
    }

    /**
     * @return the strDeDeFo
     */
    public String getStrDeDeFo() {
        return strDeDeFo;
    }

    /**
     * @param strDeDeFo the strDeDeFo to set
     */
    public void setStrDeDeFo(String strDeDeFo) {
        this.strDeDeFo = strDeDeFo;
    }

    @Override
    public String toString() {
        // Builds "[" + code + "]:" + description. For example, strCoDeFo "12" and strDeDeFo
        // "Total" give "[12]:Total". Unset fields appear as the text "null".
        return "[" + getStrCoDeFo() + "]:"
                + getStrDeDeFo();
    }

    public String getStrCodFor() {
        return strCodFor;
    }

    public void setStrCodFor(String strcodfor) {
        this.strCodFor = strcodfor;
    }

    /**
     * @return the strCoUnCa
     */
    public String getStrCoUnCa() {
        return strCoUnCa;
    }

    /**
     * @param strcounca the strCoUnCa to set
     */
    public void setStrCoUnCa(String strcounca) {
        this.strCoUnCa = strcounca;
    }

    /**
     * @return the strAplBl
     */
    public String getStrAplBl() {
        return strAplBl;
    }

    /**
     * @param strAplBl the strAplBl to set
     */
    public void setStrAplBl(String strAplBl) {
        this.strAplBl = strAplBl;
    }

    /**
     * Equality rests on the pair strCoTiFo and strCoDeFo alone, and hashCode on the same pair. An
     * unset value equals only another unset value.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        Formula other = null;
        // Any object that is not a Formula fails the cast, and equals returns false instead of
        // throwing.
        try {
            other = (Formula) obj;
        } catch (ClassCastException exc) {
            return false;
        }

        if (Objects.equals(getStrCoTiFo(), other.getStrCoTiFo())
                && Objects.equals(getStrCoDeFo(), other.getStrCoDeFo())) {
            return true;
        }

        return false;

    }

    @Override
    public int hashCode() {
        return Objects.hash(getStrCoTiFo(), getStrCoDeFo());
    }
}
