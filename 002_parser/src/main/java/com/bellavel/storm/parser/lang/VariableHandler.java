/*
 * Records variable names in first-seen order and maps each name to an associated object, and a
 * newly added name is mapped to a fresh VR.
 */
package com.bellavel.storm.parser.lang;

import com.bellavel.storm.parser.Handler;
import com.bellavel.storm.parser.funciones.VR;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class VariableHandler implements Serializable, Handler {

    private ArrayList variableList;
    private HashMap mapValues;

    public VariableHandler() {
        variableList = new ArrayList();
        mapValues = new HashMap();
    }

    /**
     * A repeated name returns early, which keeps the list free of duplicates and leaves its
     * existing mapping in place.
     */
    public void agregarVariable(String nomVar) {
        if (variableList.contains(nomVar)) {
            return;
        }
        variableList.add(nomVar);
        agregarVariableMapping(nomVar, new VR());
    }

    public ArrayList getVariableList() {
        return variableList;
    }

    public Object[] getVariableArray() {
        return variableList.toArray();
    }

    public void agregarVariableMapping(String nomVar, Object formula) {
        mapValues.put(nomVar, formula);
    }

    public HashMap getVariableMap() {
        return mapValues;
    }
}
