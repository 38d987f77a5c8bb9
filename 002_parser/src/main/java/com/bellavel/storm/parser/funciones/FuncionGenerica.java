package com.bellavel.storm.parser.funciones;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;

/**
 * Representacion generica de una función
 * 
 */
public class FuncionGenerica extends Busqueda implements Funcion {

	/**
	 * El tipo de función que implementa (BR, VR, etc)
	 */
	private String tipo = "Ninguno";
	
	/**
	 * nulidad de la función
	 */
	private boolean esNull = false;
	
	/**
	 * variable en cache con el resultado de la función,
	 * para no calcular nuevamente
	 */
	private Object cache = null;
	
	/**
	 * nombre de la variable de diccionario utilizado para construir
	 * la función.
	 */
	private String nomVar;

	/**
	 * solucionador asociado a la función
	 */
	private Solucionador solver;

	/**
	 * Inicializa la función con un tipo determinado
	 * 
	 * @param tipo
	 */
	public FuncionGenerica(String tipo) {
		this.setTipo(tipo);
	}

	/**
	 * Retorna la fórmula, concatenando los parametros en el orden indicado para
	 * cada caso
	 */
	public String obtenerStrFormula() {
		
		// A BRUCLM function gives BRUCLM(...), with the parameters rendered by obtenerStrParams.
		return tipo + "(" + obtenerStrParams() + ")";
		
	}

	public Object obtenerSolucion() throws STORMParserException {
		// Only a non-null result is kept, so a null solution is recomputed on every call.
		// registrarSolucionador must be called first.
		if (cache == null)
			cache = solver.solucionar(this);
		return cache;
	}

	public void borrarCache() {
		// Makes the next obtenerSolucion call the solver again, which is needed after the inputs
		// of the result change.
		cache = null;
	}

	public void registrarSolucionador(Solucionador solver) {
		this.solver = solver;
	}

	public Solucionador getSolver() {
		return solver;
	}

	public String getTipo() {
		return tipo;
	}

	public boolean esNull() {
		return esNull;
	}

	public void setEsNull(boolean esNull) {
		this.esNull = esNull;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getNomVar() {
		return nomVar;
	}

	public void setNomVar(String nomVar) {
		this.nomVar = nomVar;
	}

}
