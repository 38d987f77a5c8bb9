/*
 * Keeps variable names in first-seen order alongside a name-to-object map. A new name is mapped to
 * an empty string, and later mappings overwrite it.
 */
package com.bellavel.storm.parser.oldlang;

import java.util.ArrayList;
import java.util.HashMap;

public class VariableHandlerOld implements com.bellavel.storm.parser.Handler {

    private ArrayList variableList;

    private HashMap variableMap;

    public VariableHandlerOld() {
        variableList = new ArrayList();
        variableMap = new HashMap();
    }

    public void agregarVariable(String nomVar) {
        if (variableList.contains(nomVar)) {
            return;
        }
        variableList.add(nomVar);
        agregarVariableMapping(nomVar, "");
    }

    public ArrayList getVariableList() {
        return variableList;
    }

    public Object[] getVariableArray() {
        return variableList.toArray();
    }

    public void agregarVariableMapping(String nomVar, Object formula) {
        variableMap.put(nomVar, formula);
    }

    public HashMap getVariableMap() {
        return variableMap;
    }

    /**
     * Swaps in the given map without touching the list, so the list and the map may then hold
     * different names.
     */
    public void setVariableMap(HashMap newMap) {
        variableMap = newMap;
    }
}
