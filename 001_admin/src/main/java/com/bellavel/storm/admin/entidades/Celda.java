/*
 * Mutable holder of fifteen String values with plain getters and setters and no logic of its own;
 * nothing is validated or parsed, and without equals, hashCode or toString overrides, two cells
 * compare equal only when they are the same instance.
 */
package com.bellavel.storm.admin.entidades;

/**
 * Representa una celda definida en el area de diseño.
 */
public class Celda {

    /**
     * The first four field names also appear in EventoCelda, and strCodFor with strCoUnca in
     * Bloque; nothing in either class links the objects, so keeping those values consistent is
     * left to callers.
     */
    private String strCodFor;
    private String strCodCol;
    private String strCoUnca;
    private String strCodRen;
    private String strCodDdw;
    /**
     * strFecIni and strFecFin are plain text; no relation between the two is enforced here, so
     * callers must check it themselves.
     */
    private String strFecIni;
    private String strFecFin;
    private String strSigno;
    private String strPUC;
    private String strTabla;
    private String strRubro;
    /**
     * strCodLis shares its name with the field Categoria defaults to "0", but Celda gives it no
     * default, so it stays null until set.
     */
    private String strCodLis;
    /**
     * strMaxCar is stored as text as well; nothing here parses or bounds it, so any value, empty
     * or null included, is accepted.
     */
    private String strMaxCar;
    private String strFormat;
    private String strCarPer;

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

    public String getStrCodDdw() {
        return strCodDdw;
    }

    public void setStrCodDdw(String strCodDdw) {
        this.strCodDdw = strCodDdw;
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

    public String getStrSigno() {
        return strSigno;
    }

    public void setStrSigno(String strSigno) {
        this.strSigno = strSigno;
    }

    public String getStrPUC() {
        return strPUC;
    }

    public void setStrPUC(String strPUC) {
        this.strPUC = strPUC;
    }

    public String getStrTabla() {
        return strTabla;
    }

    public void setStrTabla(String strTabla) {
        this.strTabla = strTabla;
    }

    public String getStrRubro() {
        return strRubro;
    }

    public void setStrRubro(String strRubro) {
        this.strRubro = strRubro;
    }

    public String getStrCodLis() {
        return strCodLis;
    }

    public void setStrCodLis(String strCodLis) {
        this.strCodLis = strCodLis;
    }

    /**
     * @return the strFormat
     */
    public String getStrFormat() {
        return strFormat;
    }

    /**
     * @param strFormat the strFormat to set
     */
    public void setStrFormat(String strFormat) {
        this.strFormat = strFormat;
    }

    /**
     * @return the strCarPer
     */
    public String getStrCarPer() {
        return strCarPer;
    }

    /**
     * @param strCarPer the strCarPer to set
     */
    public void setStrCarPer(String strCarPer) {
        this.strCarPer = strCarPer;
    }

    /**
     * @return the strMaxCar
     */
    public String getStrMaxCar() {
        return strMaxCar;
    }

    /**
     * @param strMaxCar the strMaxCar to set
     */
    public void setStrMaxCar(String strMaxCar) {
        this.strMaxCar = strMaxCar;
    }

}
