/*
 * Declares getters and setters for five String fields. strDato has a getter only, so code that
 * holds this type can read it but not set it.
 */
package com.bellavel.storm.admin.entidades;

public interface Parametros {

    public String getStrCategoria();

    public void setStrCategoria(String strCategoria);

    public String getStrNivel();

    public void setStrNivel(String strNivel);

    public String getStrDato();

    public String getStrOrden();

    public void setStrOrden(String strOrden);

    public String getStrCodLis();

    public void setStrCodLis(String strCodLis);
}
