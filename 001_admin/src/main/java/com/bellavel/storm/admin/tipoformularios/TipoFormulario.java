/*
 * A plain holder for a form type, with a code and a display name.
 */
package com.bellavel.storm.admin.tipoformularios;

public class TipoFormulario {

    private String strCodigo;
    private String strNombre;

    public String getStrCodigo() {
        return strCodigo;
    }

    public void setStrCodigo(String strCodigo) {
        this.strCodigo = strCodigo;
    }

    public String getStrNombre() {
        return strNombre;
    }

    public void setStrNombre(String strNombre) {
        this.strNombre = strNombre;
    }

    /**
     * Returns only the name, so a list or combo box that shows these objects by their text shows
     * the name and not the code.
     */
    @Override
    public String toString() {
        return this.getStrNombre();
    }
}
