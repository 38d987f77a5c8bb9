/*
 * Bundles a table name with two raw ArrayLists, rowData and headers. Both start empty, so their
 * getters return a list rather than null until a setter passes null. The getters return the stored
 * list itself, so callers that add to it change this object.
 */
package com.bellavel.storm.admin.entidades;

import java.util.ArrayList;

public class SysParam {
    private ArrayList rowData = new ArrayList();

    private ArrayList headers = new ArrayList();

    private String nomTabla;

    public SysParam() {
    }

    public ArrayList getRowData() {
        return rowData;
    }

    public void setRowData(ArrayList rowData) {
        this.rowData = rowData;
    }

    public String getNomTabla() {
        return nomTabla;
    }

    public void setNomTabla(String nomTabla) {
        this.nomTabla = nomTabla;
    }

    public ArrayList getHeaders() {
        return headers;
    }

    public void setHeaders(ArrayList headers) {
        this.headers = headers;
    }
}
