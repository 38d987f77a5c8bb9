/*
 * Holds an alert expression and its variables, resolving each variable through the repository's
 * solvers into a JEP parser. prepararVariables walks mapaVariables in insertion order, needs
 * registrarRepositorio and setMapaVariables first, and ends by parsing the expression. solucionar
 * passes the expression text, not a computed value, to the registered solver with a null function,
 * so registrarSolucionador must run before it.
 */
package com.bellavel.storm.parser.stormlang.arbol;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;
import com.bellavel.storm.parser.funciones.Funcion;
import com.bellavel.storm.parser.funciones.FuncionGenerica;
import com.bellavel.storm.parser.funciones.SolucionadorRepository;
import com.bellavel.storm.parser.stormlang.errors.FormulaException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.nfunk.jep.JEP;

public class NodoAlerta implements NodoSTORM {
	
	private String expresion;
	private LinkedHashMap mapaVariables;
	JEP mainParser = new JEP();
	private SolucionadorRepository repositorio;
	private NodoSolver solver;
	private ArrayList personalMap;
	
	public void registrarSolucionador(NodoSolver solver) {
		this.solver = solver;
	}
	
	public void registrarRepositorio(SolucionadorRepository repositorio) {
		this.repositorio = repositorio;
	}
	
	@Override
	public void solucionar() throws STORMParserException {
		solver.solucionar(null, expresion);
		
	}

	
	public void prepararVariables() throws STORMParserException {
		Set keys = mapaVariables.keySet();
		Iterator keyIter = keys.iterator();
		// String.replace is literal here, so only the two-character sequence backslash-quote
		// becomes a double quote.
		expresion = expresion.replace("\\'", "\"");
		while(keyIter.hasNext()) {
			String actualKey = keyIter.next().toString();
			Funcion formula = (Funcion) mapaVariables.get(actualKey);
			Solucionador solver = repositorio.getSolucionador(formula.getTipo());
			// A function type with no registered solver stops preparation with FormulaException
			// code 1.
			if (solver == null)
				throw new FormulaException(1, formula.getTipo());
			// Each map value must be a FuncionGenerica or this cast fails.
			FuncionGenerica gen = (FuncionGenerica) formula;
			gen.registrarSolucionador(repositorio.getSolucionador(formula.getTipo()));
			Object solucion = gen.obtenerSolucion();
			if (solucion instanceof Number) {
				double val = ((Number) solucion).doubleValue();
				// Numbers enter JEP already rounded to the shared scale; other results go in
				// unchanged.
				mainParser.addVariable(actualKey, ContextoPrecision.redondear(val));
			}else{
					mainParser.addVariable(actualKey, solucion);
			}
		}
		
		mainParser.parseExpression(expresion);
	}



	@Override
	public void setMapaVariables(LinkedHashMap mapa) {
		this.mapaVariables = mapa;
	}

	@Override
	public LinkedHashMap getMapaVariables() {
		return mapaVariables;
	}

	@Override
	public String getExpresion() {
		return expresion;
	}

	public void setExpresion(String expresion) {
		this.expresion = expresion;
	}

	public ArrayList getPersonalMap() {
		return personalMap;
	}

	public void setPersonalMap(ArrayList personalMap) {
		this.personalMap = personalMap;
	}

}
