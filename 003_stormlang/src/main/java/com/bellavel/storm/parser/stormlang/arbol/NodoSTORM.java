/*
 * Common contract for tree nodes: solucionar evaluates the node using its variable map and
 * expression text.
 */
package com.bellavel.storm.parser.stormlang.arbol;

import com.bellavel.storm.parser.STORMParserException;

import java.util.LinkedHashMap;

public interface NodoSTORM {
	
	
	public void solucionar() throws STORMParserException;
	
	public void setMapaVariables(LinkedHashMap mapa);
	
	public LinkedHashMap getMapaVariables();
	
	public String getExpresion();
	


}
