/*
 * Holds one row's six String fields with plain accessors and no checks. FormularioFacade looks up
 * a row by strCodFor, strCoUnca and strCodRen together, and lists a block's rows by the first two.
 * Those three fields form the lookup key, while strNomRen, strTipRen and strSigno are data.
 */
package com.bellavel.storm.admin.entidades;

public class Renglon {

    private String strCodFor;
    private String strCoUnca;
    private String strCodRen;
    private String strNomRen;
    private String strTipRen;
    private String strSigno;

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

    public String getStrCodRen() {
        return strCodRen;
    }

    public void setStrCodRen(String strCodRen) {
        this.strCodRen = strCodRen;
    }

    public String getStrNomRen() {
        return strNomRen;
    }

    public void setStrNomRen(String strNomRen) {
        this.strNomRen = strNomRen;
    }

    public String getStrTipRen() {
        return strTipRen;
    }

    public void setStrTipRen(String strTipRen) {
        this.strTipRen = strTipRen;
    }

    public String getStrSigno() {
        return strSigno;
    }

    public void setStrSigno(String strSigno) {
        this.strSigno = strSigno;
    }
}
