/*
 * Returns today's date at midnight local time, ignores any function parameters, and accepts every
 * parameter structure.
 */
package com.bellavel.storm.parser.stormlang.solvers;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.funciones.Funcion;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Soluciona la función Hoy(), devolviendo la fecha actual sin hora
 * 
 */
public class HoySolver implements SolucionadorFuncion {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bellavel.storm.parser.Solucionador#solucionar(java.lang.Object)
	 */
	public Object solucionar(Funcion funcion) throws STORMParserException {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH);

		// clear resets the hour, minute, second and millisecond, so the set date keeps only the
		// year, month and day.
		cal.clear();
		cal.set(year, month, day);

		return cal.getTime();
	}

	public boolean validarEstructura(String[] params,
			HashMap personalVarContext) {
		// solucionar never reads the parameters, so any structure passes.
		return true;
	}
}
