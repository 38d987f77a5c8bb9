/*
 * Evaluates an assignment of the form target = expression and hands the rounded value of the right
 * side, with the target's Funcion, to a node solver. setExpresion splits the text and records the
 * target in the repository warehouse, so registrarRepositorio must come before it.
 * setMapaVariables and setPersonalMap must be set before solucionar, which calls prepararVariables
 * itself. A CustomNodoSolver is the default until registrarSolucionador replaces it.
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

public class NodoAsignacion implements NodoSTORM {
	
	private String expresion = "";
	private String leftVar = "";
	private String rightExpr = "";
	private LinkedHashMap mapaVariables;
	private NodoSolver solver;
	JEP mainParser = new JEP();
	JEP rightParser = new JEP();
	private SolucionadorRepository repositorio;
	private ArrayList personalMap;
	

	
	public NodoAsignacion() {
		super();
		solver = new CustomNodoSolver();
	}

	public void setExpresion(String expresion) {
		this.expresion = expresion;
		// Splits only at the first "=", so "x = a==b" gives target "x " and right side " a==b";
		// only the right side is trimmed, and text without "=" leaves no second element to read.
		String[] splitted = splitExpression();
		leftVar = splitted[0];
		// The warehouse must already hold an ArrayList under "#left"; every assignment target is
		// appended to it.
		ArrayList izqs = (ArrayList) repositorio.getWarehouse().get("#left");
		izqs.add(leftVar);
		rightExpr = splitted[1].trim();
	}

	public void registrarRepositorio(SolucionadorRepository repositorio) {
		this.repositorio = repositorio;
	}

	public void prepararVariables() throws STORMParserException {
		Iterator keyIter = personalMap.iterator();
		// replaceAll reads the pattern as a regex, so each single quote becomes a double quote.
		expresion = expresion.replaceAll("\\'", "\"");
		rightExpr = rightExpr.replaceAll("\\'", "\"");
		while (keyIter.hasNext()) {
			String actualKey = keyIter.next().toString();
			// The target is not resolved as an input unless its name starts with MEM_, in which
			// case its current value is available to the right side.
			if (actualKey.equals(leftVar) && !leftVar.startsWith("MEM_"))
				continue;
			Funcion formula = (Funcion) mapaVariables.get(actualKey);
			Solucionador solver = repositorio.getSolucionador(formula.getTipo());
			if (solver == null)
				throw new FormulaException(1, formula.getTipo());
			FuncionGenerica gen = (FuncionGenerica) formula;
			gen.registrarSolucionador(repositorio.getSolucionador(formula.getTipo()));
			Object solucion = gen.obtenerSolucion();
			if (solucion instanceof Number) {
				double val = ((Number) solucion).doubleValue();
				val = ContextoPrecision.redondear(val);
				// Both parsers get the same values: mainParser for the whole text, rightParser for
				// the right side alone.
				mainParser.addVariable(actualKey, val);
				rightParser.addVariable(actualKey, val);
			} else {
				mainParser.addVariable(actualKey, solucion);
				rightParser.addVariable(actualKey, solucion);
			}
		}

		mainParser.parseExpression(expresion);
		rightParser.parseExpression(rightExpr);

	}

	private String[] splitExpression() {
		return getExpresion().split("=", 2);
	}

	@Override
	public void solucionar() throws STORMParserException {
		prepararVariables();
		Funcion left = (Funcion) mapaVariables.get(leftVar);
		Object solucionRight = rightParser.getValueAsObject();
		if (solucionRight instanceof Number) {
			Number sol = (Number) solucionRight;
			solucionRight = new Double(ContextoPrecision.redondear(sol.doubleValue()));
		}
		solver.solucionar(left, solucionRight);
	}

	@Override
	public String getExpresion() {
		return expresion;
	}

	@Override
	public void setMapaVariables(LinkedHashMap mapa) {
		this.mapaVariables = mapa;
	}

	@Override
	public LinkedHashMap getMapaVariables() {
		return mapaVariables;
	}

	public void registrarSolucionador(NodoSolver solver) {
		this.solver = solver;
	}

	public ArrayList getPersonalMap() {
		return personalMap;
	}

	public void setPersonalMap(ArrayList personalMap) {
		this.personalMap = personalMap;
	}

}
