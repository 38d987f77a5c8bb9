/*
 * Holds a formula type as two strings, strCoTiFo and strIdeFor, which TipoFormulaFacadeImp fills
 * from table columns 0 and 1.
 */
package com.bellavel.storm.admin.tipoformulas;

public class TipoFormula {

    private String strIdeFor;
    private String strCoTiFo;

    public String getStrIdeFor() {
        return strIdeFor;
    }

    public void setStrIdeFor(String strIdeFor) {
        this.strIdeFor = strIdeFor;
    }

    public String getStrCoTiFo() {
        return strCoTiFo;
    }

    public void setStrCoTiFo(String strCoTiFo) {
        this.strCoTiFo = strCoTiFo;
    }

    /**
     * Displays the formula type by strIdeFor rather than by strCoTiFo.
     */
    @Override
    public String toString() {
        return this.getStrIdeFor();
    }
}
