/*
 * Mutable holder of eleven String values with plain accessors; its only behaviour is toString,
 * which returns the name field so a Columna converted to text shows that value.
 */
package com.bellavel.storm.admin.entidades;

public class Columna {

    /**
     * Fields start null and accept any text; strCodFor, strCodCol and strCodDdw also appear in
     * Celda, but nothing here ties a column to a cell.
     */
    private String strCodFor;
    private String strCodCol;
    private String strNomCol;
    private String strCodDdw;
    private String strOrdImp;
    private String strTipCol;
    private String strSecTab;
    /**
     * strColSum, strColObl, strColEdi and strColVis are plain Strings; no allowed set of values is
     * enforced, so callers must agree on the text they hold.
     */
    private String strColSum;
    private String strColObl;
    private String strColEdi;
    private String strColVis;

    public String getStrCodFor() {
        return strCodFor;
    }

    public void setStrCodFor(String strCodFor) {
        this.strCodFor = strCodFor;
    }

    public String getStrCodCol() {
        return strCodCol;
    }

    public void setStrCodCol(String strCodCol) {
        this.strCodCol = strCodCol;
    }

    public String getStrNomCol() {
        return strNomCol;
    }

    public void setStrNomCol(String strNomCol) {
        this.strNomCol = strNomCol;
    }

    public String getStrCodDdw() {
        return strCodDdw;
    }

    public void setStrCodDdw(String strCodDdw) {
        this.strCodDdw = strCodDdw;
    }

    public String getStrOrdImp() {
        return strOrdImp;
    }

    public void setStrOrdImp(String strOrdImp) {
        this.strOrdImp = strOrdImp;
    }

    public String getStrTipCol() {
        return strTipCol;
    }

    public void setStrTipCol(String strTipCol) {
        this.strTipCol = strTipCol;
    }

    public String getStrSecTab() {
        return strSecTab;
    }

    public void setStrSecTab(String strSecTab) {
        this.strSecTab = strSecTab;
    }

    public String getStrColSum() {
        return strColSum;
    }

    public void setStrColSum(String strColSum) {
        this.strColSum = strColSum;
    }

    public String getStrColObl() {
        return strColObl;
    }

    public void setStrColObl(String strColObl) {
        this.strColObl = strColObl;
    }

    public String getStrColEdi() {
        return strColEdi;
    }

    public void setStrColEdi(String strColEdi) {
        this.strColEdi = strColEdi;
    }

    public String getStrColVis() {
        return strColVis;
    }

    public void setStrColVis(String strColVis) {
        this.strColVis = strColVis;
    }

    /**
     * Returns the stored reference, so it yields null rather than text when the name was never
     * set; nothing else is included.
     */
    @Override
    public String toString() {
        return getStrNomCol();
    }
}
