/*
 * Resolves every name in personalMap through the repository's solvers into a JEP parser, parses
 * the indicator expression and reports the rounded result as text. registrarRepositorio,
 * setMapaVariables, setPersonalMap and registrarSolucionador must all be called before solucionar,
 * which runs prepararVariables itself.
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

import org.nfunk.jep.JEP;

/**
 * Si la acción es un indicador, evalúa su expresión y entrega el valor
 * redondeado al solucionador registrado
 *
 */
public class NodoIndicador implements NodoSTORM {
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

	public void prepararVariables() throws STORMParserException {
		Iterator keyIter = personalMap.iterator();
		// replaceAll reads the pattern as a regex, so each single quote becomes a double quote
		// before parsing.
		expresion = expresion.replaceAll("\\'","\"");
		while(keyIter.hasNext()) {
			String actualKey = keyIter.next().toString();
			Funcion formula = (Funcion) mapaVariables.get(actualKey);
			Solucionador solver = repositorio.getSolucionador(formula.getTipo());
			// Preparation stops with FormulaException code 1 when a function type has no
			// registered solver; each map value must also be a FuncionGenerica for the cast below.
			if (solver == null)
				throw new FormulaException(1, formula.getTipo());
			FuncionGenerica gen = (FuncionGenerica)formula; 
			gen.registrarSolucionador(repositorio.getSolucionador(formula.getTipo()));
			Object solucion = gen.obtenerSolucion();
			if (solucion instanceof Number) {
				double val = ((Number)solucion).doubleValue();
				// Numeric inputs are rounded before they enter JEP, and the result is rounded
				// again in solucionar.
				mainParser.addVariable(actualKey, ContextoPrecision.redondear(val));
			}else {
				mainParser.addVariable(actualKey, solucion);
			}
		}
		
		mainParser.parseExpression(expresion);
	}

	@Override
	public void solucionar() throws STORMParserException {
		prepararVariables();
		// With scale 2, a value of 3.14159 reaches the solver as the string "3.14"; NaN and
		// infinities keep their usual Double.toString text.
		double sol = ContextoPrecision.redondear(mainParser.getValue());
		String solucion = Double.toString(sol);
		solver.solucionar(null, solucion);
	}

	@Override
	public void setMapaVariables(LinkedHashMap mapa) {
		this.mapaVariables = mapa;
	}

	@Override
	public String getExpresion() {
		return expresion;
	}

	public void setExpresion(String expresion) {
		this.expresion = expresion;
	}

	@Override
	public LinkedHashMap getMapaVariables() {
		return mapaVariables;
	}
	
	public ArrayList getPersonalMap() {
		return personalMap;
	}

	public void setPersonalMap(ArrayList personalMap) {
		this.personalMap = personalMap;
	}

}
