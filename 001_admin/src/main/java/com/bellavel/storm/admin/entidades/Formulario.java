/*
 * Holds one form's data as nine plain String fields, each with a getter and setter and no checks,
 * so any field may be null or empty. toString is the only member with logic. Its strCodFor and
 * strNumCol match the key parameters that FormularioFacade takes when it deletes or loads a
 * column.
 */
package com.bellavel.storm.admin.entidades;

public class Formulario {
    /**
     * FormularioFacade takes this same value as codFor or id when it deletes or loads a form.
     */
    private String strCodFor;
    private String strNomFor;
    private String strNumUca;
    private String strNumCol;
    private String strTipFor;
    private String strAtrPrt;
    private String strTipo;
    private String strJerarq;
    private String strObliga;

    public String getStrObliga() {
        return strObliga;
    }

    public void setStrObliga(String strObliga) {
        this.strObliga = strObliga;
    }

    public String getStrCodFor() {
        return strCodFor;
    }

    public void setStrCodFor(String strCodFor) {
        this.strCodFor = strCodFor;
    }

    public String getStrNomFor() {
        return strNomFor;
    }

    public void setStrNomFor(String strNomFor) {
        this.strNomFor = strNomFor;
    }

    public String getStrNumUca() {
        return strNumUca;
    }

    public void setStrNumUca(String strNumUca) {
        this.strNumUca = strNumUca;
    }

    public String getStrNumCol() {
        return strNumCol;
    }

    public void setStrNumCol(String strNumCol) {
        this.strNumCol = strNumCol;
    }

    public String getStrTipFor() {
        return strTipFor;
    }

    public void setStrTipFor(String strTipFor) {
        this.strTipFor = strTipFor;
    }

    public String getStrAtrPrt() {
        return strAtrPrt;
    }

    public void setStrAtrPrt(String strAtrPrt) {
        this.strAtrPrt = strAtrPrt;
    }

    public String getStrTipo() {
        return strTipo;
    }

    public void setStrTipo(String strTipo) {
        this.strTipo = strTipo;
    }

    public String getStrJerarq() {
        return strJerarq;
    }

    public void setStrJerarq(String strJerarq) {
        this.strJerarq = strJerarq;
    }
    
    
     /**
      * Puts the code in brackets, then a colon, then the name: code F01 and name Ventas give
      * [F01]:Ventas. Unset fields print as null, so a new instance gives [null]:null.
      */
     public String toString(){
        return "["+getStrCodFor()+"]"+":"+getStrNomFor();
    }
}
