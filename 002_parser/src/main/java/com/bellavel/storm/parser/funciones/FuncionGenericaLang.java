package com.bellavel.storm.parser.funciones;

import java.util.ArrayList;

/**
 * Representación genérica de una función
 * 
 */
public class FuncionGenericaLang extends FuncionGenerica {

	/**
	 * The name becomes this function's tipo.
	 */
	public FuncionGenericaLang(String nombre){
		super(nombre);
	}
	
	/**
	 * Enviar las variables
	 * @param variables
	 */
	public void enviarMapaVariables(ArrayList variables) {}
	
}
