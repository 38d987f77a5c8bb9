package com.bellavel.storm.admin.entidades;

/**
 * Fulfils the Parametros contract. strNivel and strCodLis start at "0" rather than null, while
 * strCategoria and strOrden start null.
 */
public class Categoria implements Parametros{

    private String strCategoria;
    private String strNivel = "0";
    /**
     * Final and null, with no setter, so getStrDato always returns null for this class.
     */
    private final String strDato = null;
    private String strOrden;
    private String strCodLis = "0";

    /**
     * @return the strCategoria
     */
    @Override
    public String getStrCategoria() {
        return strCategoria;
    }

    /**
     * @param strCategoria the strCategoria to set
     */
    @Override
    public void setStrCategoria(String strCategoria) {
        this.strCategoria = strCategoria;
    }

    /**
     * @return the strNivel
     */
    @Override
    public String getStrNivel() {
        return strNivel;
    }

    /**
     * @param strNivel the strNivel to set
     */
    @Override
    public void setStrNivel(String strNivel) {
        this.strNivel = strNivel;
    }

    /**
     * @return the strDato
     */
    @Override
    public String getStrDato() {
        return strDato;
    }

    /**
     * @return the strOrden
     */
    @Override
    public String getStrOrden() {
        return strOrden;
    }

    /**
     * @param strOrden the strOrden to set
     */
    @Override
    public void setStrOrden(String strOrden) {
        this.strOrden = strOrden;
    }

    /**
     * @return the strCodLis
     */
    @Override
    public String getStrCodLis() {
        return strCodLis;
    }

    /**
     * @param strCodLis the strCodLis to set
     */
    @Override
    public void setStrCodLis(String strCodLis) {
        this.strCodLis = strCodLis;
    }

    @Override
    public String toString() {
        // Returns the category text itself and yields null until setStrCategoria runs.
        return getStrCategoria();
    }

}
