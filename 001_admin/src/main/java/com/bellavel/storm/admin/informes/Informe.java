/*
 * Holds one report row as three strings (a code, a name and a related value), which
 * InformeFacadeImpl fills from columns 0, 1 and 3 of the table.
 */
package com.bellavel.storm.admin.informes;

/**
 * Clase Informe
 * <p> Definici&oacute;n de los atributos de informe del sistema</p>
 */

public class Informe {

    private String strCotiin;
    private String strNotiin;
    private String strRel;

    public String getStrCotiin() {
        return strCotiin;
    }

    public void setStrCotiin(String strCotiin) {
        this.strCotiin = strCotiin;
    }

    public String getStrNotiin() {
        return strNotiin;
    }

    public void setStrNotiin(String strNotiin) {
        this.strNotiin = strNotiin;
    }

    /**
     * Shows the report by its name, so lists display names; a report whose name was never set
     * yields null.
     */
    @Override
    public String toString() {
        return this.getStrNotiin();
    }

    public String getStrRel() {
        return strRel;
    }

    public void setStrRel(String strRel) {
        this.strRel = strRel;
    }
}
