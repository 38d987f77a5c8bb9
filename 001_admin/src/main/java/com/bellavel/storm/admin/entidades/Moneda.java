/*
 * Pairs two String fields, strcodmon and strnommon, each with a plain getter and setter and no
 * validation, so either may be null.
 */
package com.bellavel.storm.admin.entidades;

public class Moneda {

    private String strcodmon;
    private String strnommon;

    public String getStrcodmon() {
        return strcodmon;
    }

    public void setStrcodmon(String strcodmon) {
        this.strcodmon = strcodmon;
    }

    public String getStrnommon() {
        return strnommon;
    }

    public void setStrnommon(String strnommon) {
        this.strnommon = strnommon;
    }
}
