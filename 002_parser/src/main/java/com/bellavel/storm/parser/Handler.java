/*
 * Contract for collecting variable names into a list or array and for binding names to objects in
 * a map.
 */
package com.bellavel.storm.parser;

import java.util.ArrayList;
import java.util.HashMap;

public interface Handler {

	public void agregarVariable(String nombreVariable);

	public ArrayList getVariableList();

	public Object[] getVariableArray();

	public void agregarVariableMapping(String nombre,Object var);

	public HashMap getVariableMap();

}
