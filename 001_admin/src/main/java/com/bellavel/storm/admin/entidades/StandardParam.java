package com.bellavel.storm.admin.entidades;

/**
 * Estandar para parametros en las listas de la aplicacion
 *
 */
public class StandardParam {

    /**
     * All three fields start as "" rather than null, so the getters return a non-null value unless
     * a setter is passed null.
     */
    private String strCodLis = "";
    private String strCodPar = "";
    private String strNomPar = "";

    /**
     * @return codigo de la lista
     */
    public String getStrCodLis() {
        return strCodLis;
    }

    /**
     * @param strCodLis
     */
    public void setStrCodLis(String strCodLis) {
        this.strCodLis = strCodLis;
    }

    /**
     * @return codigo del parametro
     */
    public String getStrCodPar() {
        return strCodPar;
    }

    /**
     * @param strCodPar
     */
    public void setStrCodPar(String strCodPar) {
        this.strCodPar = strCodPar;
    }

    /**
     * @return Descricion del parametro
     */
    public String getStrNomPar() {
        return strNomPar;
    }

    /**
     * @param strNomPar
     */
    public void setStrNomPar(String strNomPar) {
        this.strNomPar = strNomPar;
    }

    /**
     * Prints only the name, so a new instance with no name set prints as an empty string, not
     * "null".
     */
    @Override
    public String toString() {
        return getStrNomPar();
    }
}
