/*
 * Evaluates an assignment whose left side wraps a variable in a call, such as F(x) = expression,
 * and hands the rounded right-side value with the Funcion of the wrapped name to the registered
 * solver. setExpresion needs registrarRepositorio first, because it appends the left side to the
 * warehouse list under "#left". No default solver is set, so registrarSolucionador must run before
 * solucionar; setMapaVariables and setPersonalMap must also be set.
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

public class NodoAsignacionBD implements NodoSTORM {
	
	private String expresion = "";
	private String leftVar = "";
	private String rightExpr = "";
	private LinkedHashMap mapaVariables;
	JEP mainParser = new JEP();
	JEP rightParser = new JEP();
	private SolucionadorRepository repositorio;
	private NodoSolver solver;
	private ArrayList personalMap;
	
	@Override
	public void solucionar() throws STORMParserException {
		prepararVariables();
		// The wrapped name comes from dropping ")" and taking what follows the first "(": "F(x)"
		// becomes "F(x" and then "x"; a left side without "(" fails with an index error.
		Funcion left = (Funcion) mapaVariables.get(leftVar.replace(")", "").split("\\(")[1]);
		Object solucionRight = rightParser.getValueAsObject();
		if (solucionRight instanceof Number) {
			Number sol = (Number) solucionRight;
			// A numeric result is rounded to the shared scale and boxed as Double before it
			// reaches the solver.
			solucionRight = new Double(ContextoPrecision.redondear(sol.doubleValue()));
		}
		solver.solucionar(left, solucionRight);
		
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

	public void setExpresion(String expresion) {
		this.expresion = expresion;
		String[] splitted = splitExpression();
		leftVar = splitted[0];
		ArrayList izqs = (ArrayList) repositorio.getWarehouse().get("#left");
		izqs.add(leftVar);
		// Unlike NodoAsignacion, the right side keeps its surrounding spaces here.
		rightExpr = splitted[1];
	}

	public void registrarRepositorio(SolucionadorRepository repositorio) {
		this.repositorio = repositorio;
	}
	
	private String[] splitExpression() {
		return getExpresion().split("=", 2);
	}

	public void prepararVariables() throws STORMParserException {
		Iterator keyIter = personalMap.iterator();
		expresion = expresion.replaceAll("\\'", "\"");
		rightExpr = rightExpr.replaceAll("\\'", "\"");
		while (keyIter.hasNext()) {
			String actualKey = keyIter.next().toString();
			// The wrapped target is always skipped, so it is never resolved as an input.
			if (actualKey.equals(leftVar.replace(")", "").split("\\(")[1]))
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
				mainParser.addVariable(actualKey, val);
				rightParser.addVariable(actualKey, val);
			} else {
				mainParser.addVariable(actualKey, solucion);
				rightParser.addVariable(actualKey, solucion);
			}
		}

		mainParser.parseExpression(expresion);
		// The right side is parsed on its own so solucionar can read its value apart from the full
		// assignment.
		rightParser.parseExpression(rightExpr);

	}

	@Override
	public String getExpresion() {
		return expresion;
	}

	public ArrayList getPersonalMap() {
		return personalMap;
	}

	public void setPersonalMap(ArrayList personalMap) {
		this.personalMap = personalMap;
	}
	

}
