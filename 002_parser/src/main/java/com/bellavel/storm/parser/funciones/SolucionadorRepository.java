package com.bellavel.storm.parser.funciones;

import com.bellavel.storm.parser.Solucionador;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Utilidad para gestionar a los solucionadores de cada tipo de
 * estructura.
 * 
 */
public class SolucionadorRepository
{

	/**
	 * Type names used as warehouse keys and as FuncionGenerica types.
	 */
	public static final String VR = "VR";
	public static final String BS = "BS";
	
	public static final String BRU = "BRU";
	public static final String BRUCLM = "BRUCLM";
	public static final String BRUCLMVR = "BRUCLMVR";
	
	public static final String BRV = "BRV";
	public static final String BRVCLM = "BRVCLM";
	public static final String BRVCLMVR = "BRVCLMVR";
	
	public static final String BTU = "BTU";
	public static final String BTUCLM = "BTUCLM";
	public static final String BTUCLMVR = "BTUCLMVR";
	
	public static final String BTV = "BTV";
	public static final String BTVCLM = "BTVCLM";
	public static final String BTVCLMVR = "BTVCLMVR";
	
	public static final String BAU = "BAU";
	public static final String BAUCLM = "BAUCLM";
	public static final String BAUCLMVR = "BAUCLMVR";
	
	public static final String BAV = "BAV";
	public static final String BAVCLM = "BAVCLM";
	public static final String BAVCLMVR = "BAVCLMVR";
		
	/**
	 * tipo de fórmula que está ejecutando
	 */
	private int tipoFormula = -1;

	/**
	 * Diccionario con los solucionadores de cada tipo
	 */
	private HashMap warehouse = new HashMap();

	/**
	 * "#left" maps to an ArrayList, not a Solucionador, so getSolucionador("#left") throws
	 * ClassCastException.
	 */
	public SolucionadorRepository()
	{

		// <<-- Inicializar la lista para excels en el modo left
		getWarehouse().put("#left", new ArrayList());
	}

	/**
	 * Registrar un nuevo solucionador
	 * 
	 * @param tipo
	 * @param nuevoSolver
	 */
	public void registrarSolucionador(String tipo, Solucionador nuevoSolver)
	{
		// Replaces any solver already registered under the same type.
		getWarehouse().put(tipo, nuevoSolver);
	}

	/**
	 * Retornar el solucionador de un tipo determinado
	 * 
	 * @param tipo
	 * @return
	 */
	public Solucionador getSolucionador(String tipo)
	{
		// Returns null when no solver is registered for tipo.
		return (Solucionador) getWarehouse().get(tipo);
	}

	/**
	 * En el caso de ejecutar recursivamente en un excel, ubica el tipo de tabla
	 * 
	 * @return
	 */
	public int getTipoFormula()
	{
		// Returns -1 until setTipoFormula is called.
		return tipoFormula;
	}

	/**
	 * Definir el tipo de tabla actual
	 * 
	 * @param tipoFormula
	 */
	public void setTipoFormula(int tipoFormula)
	{
		this.tipoFormula = tipoFormula;
	}

	public HashMap getWarehouse()
	{
		// Returns the live map, so changes made through it affect the registered solvers.
		return warehouse;
	}

}
