/*
 * Mutable holder of thirteen String values with plain getters and setters and no other behaviour:
 * no validation, defaults, equality or toString of its own, so every field starts null and any
 * text is accepted.
 */
package com.bellavel.storm.admin.entidades;

/**
 * Informacion de la Entidad.
 */
public class Entidad {

  /**
   * strNitSo and strCodAre share names with fields of AplicaFormato and AplicaFormula, and
   * strCodAre with Area; nothing here joins those objects, so callers keep the values in step.
   */
  private  String strNitSo;
  private  String strNomSoc;
  /**
   * strPasswd is kept and returned exactly as set, like every other field here.
   */
  private  String strPasswd;
  private  String strEmail;
  private  String strTipoAyu;
  private  String strPalabra;
  private  String strTel1;
  private  String strTel2;
  private  String strDir;
  private  String strTipId;
  private  String strNatJur;
  /**
   * numId lacks the str prefix but is still a String, so no numeric conversion or range check
   * happens here.
   */
  private  String numId;
  private  String strCodAre;

    public String getStrNitSo() {
        return strNitSo;
    }

    public void setStrNitSo(String strNitSo) {
        this.strNitSo = strNitSo;
    }

    public String getStrNomSoc() {
        return strNomSoc;
    }

    public void setStrNomSoc(String strNomSoc) {
        this.strNomSoc = strNomSoc;
    }

    public String getStrPasswd() {
        return strPasswd;
    }

    public void setStrPasswd(String strPasswd) {
        this.strPasswd = strPasswd;
    }

    public String getStrEmail() {
        return strEmail;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public String getStrTipoAyu() {
        return strTipoAyu;
    }

    public void setStrTipoAyu(String strTipoAyu) {
        this.strTipoAyu = strTipoAyu;
    }

    public String getStrPalabra() {
        return strPalabra;
    }

    public void setStrPalabra(String strPalabra) {
        this.strPalabra = strPalabra;
    }

   
    public String getStrTel1() {
        return strTel1;
    }

    public void setStrTel1(String strTel1) {
        this.strTel1 = strTel1;
    }

    public String getStrTel2() {
        return strTel2;
    }

    public void setStrTel2(String strTel2) {
        this.strTel2 = strTel2;
    }

    public String getStrDir() {
        return strDir;
    }

    public void setStrDir(String strDir) {
        this.strDir = strDir;
    }

    public String getStrTipId() {
        return strTipId;
    }

    public void setStrTipId(String strTipId) {
        this.strTipId = strTipId;
    }

    public String getStrNatJur() {
        return strNatJur;
    }

    public void setStrNatJur(String strNatJur) {
        this.strNatJur = strNatJur;
    }

    /**
     * Returns the stored text unchanged; callers that need a number must parse it and handle null
     * or non-numeric input.
     */
    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public String getStrCodAre() {
        return strCodAre;
    }

    public void setStrCodAre(String strCodAre) {
        this.strCodAre = strCodAre;
    }
    
    

}
