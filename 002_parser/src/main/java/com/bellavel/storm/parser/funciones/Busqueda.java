/*
 * Holds the ordered parameter list of search functions and renders it as comma-separated text for
 * their obtenerStrFormula.
 */
package com.bellavel.storm.parser.funciones;

import java.util.ArrayList;
import java.util.ListIterator;

public class Busqueda {

	private ArrayList listaParams = new ArrayList();
	
	public void agregarParametro(ParametroBusqueda param){
		this.getListaParams().add(param);		
	}

	public ArrayList getListaParams() {
		return listaParams;
	}

	public void setListaParams(ArrayList listaParams) {
		this.listaParams = listaParams;
	}

	public String obtenerStrParams(){
		String retorno = "";
		ListIterator i = listaParams.listIterator();
		// The separator is empty before the first item, so parameters a, b, c give a,b,c and an
		// empty list gives an empty string.
		String coma = "";
		while (i.hasNext()){
			String par = i.next().toString();
	    	retorno = retorno + coma + par;
	    	coma = ",";	
        }
		return retorno;
	}	
}
