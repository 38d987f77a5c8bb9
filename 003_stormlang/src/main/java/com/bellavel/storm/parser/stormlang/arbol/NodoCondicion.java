/*
 * Evaluates a comparison expression to a boolean through JEP. prepararVariables rewrites the text
 * (quotes, VERDADERO and FALSO, quoted dates), resolves each name in personalMap through the
 * repository's solvers and parses the result; solucionarCondicional runs that and tests the value.
 * solucionar does nothing, so conditions are evaluated only through solucionarCondicional. The
 * left and right nodes are only stored and returned here.
 */
package com.bellavel.storm.parser.stormlang.arbol;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;
import com.bellavel.storm.parser.funciones.Funcion;
import com.bellavel.storm.parser.funciones.FuncionGenerica;
import com.bellavel.storm.parser.funciones.SolucionadorRepository;
import com.bellavel.storm.parser.stormlang.errors.FormulaException;
import com.bellavel.storm.parser.stormlang.logger.FormulaLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.nfunk.jep.JEP;

public class NodoCondicion implements NodoSTORM {
	
	private String expresion;
	private String leftExpr;
	private String rightExpr;
	private String logicalOpers[] = {"<=",">=","<",">","==","!="};
	private NodoSTORM leftNode;
	private NodoSTORM rightNode;
	private SolucionadorRepository repositorio;
	private NodoSolver solver;
	JEP mainParser = new JEP();
	private LinkedHashMap mapaVariables;
	private ArrayList personalMap;
	
	
	/**
	 * Returns the first listed operator found in the node's expression, or null; "<=" and ">=" are
	 * checked before "<" and ">", so "a<=b" yields "<=" rather than "<".
	 */
	private String obtenerOperador(String expr) {
		String currOper = "";
		for (int i=0;i < logicalOpers.length;i++) {
			if (expresion.contains(logicalOpers[i])) {
				currOper = logicalOpers[i];
				return currOper;
			}
		}
		
		return null;
	}
	
	public void prepararVariables() throws STORMParserException {
		Iterator keyIter = personalMap.iterator();
		expresion = expresion.replaceAll("\\'", "\"");
		// The boolean words become 1 and 0 so JEP compares them as numbers; the replacement acts
		// on every occurrence in the text.
		expresion = expresion.replaceAll("VERDADERO","1");
		expresion = expresion.replaceAll("FALSO","0");
		// las fechas literales "yyyy-MM-dd" se reemplazan por su valor en milisegundos
		Pattern pattern = Pattern.compile("\"\\d{4}\\-\\d{2}\\-\\d{2}\"");
		Matcher matcher = pattern.matcher(expresion);
		// Parsing uses the default time zone, and literals become the same milliseconds given to
		// Date variables below, so a date variable can be compared with a literal.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// The matcher scans the text as it was before replacements; a match that fails to parse is
		// logged and left in place.
		while(matcher.find()) {
			try {
				String actualMatch = matcher.group();
				Date date = format.parse(actualMatch.replaceAll("\"", ""));
				expresion = expresion.replace(actualMatch, Long.toString(date.getTime()));
			}catch(Exception exc) {
				FormulaLogger.mainLogger.info(matcher.group()+" no es una fecha");
			}
		}
		
		while(keyIter.hasNext()) {
			String actualKey = keyIter.next().toString();
			Funcion formula = (Funcion) mapaVariables.get(actualKey);
			Solucionador solver = repositorio.getSolucionador(formula.getTipo());
			if (solver == null)
				throw new FormulaException(1, formula.getTipo());
			FuncionGenerica gen = (FuncionGenerica)formula; 
			gen.registrarSolucionador(repositorio.getSolucionador(formula.getTipo()));
			Object solucion = gen.obtenerSolucion();
			if (solucion instanceof Number) {
				double val = ((Number)solucion).doubleValue();
				mainParser.addVariable(actualKey, ContextoPrecision.redondear(val));
			}else if (solucion instanceof Date) {
				Date s = (Date) solucion;
				mainParser.addVariable(actualKey, new Long(s.getTime()));
			}else {
				mainParser.addVariable(actualKey, solucion);
			}
		}
		
		mainParser.parseExpression(expresion);
	}

	public void registrarSolucionador(NodoSolver solver) {
		this.solver = solver;
	}

	

	public void registrarRepositorio(SolucionadorRepository repositorio) {
		this.repositorio = repositorio;
	}

	public void setExpresion(String expresion) {
		this.expresion = expresion;
	}
	@Override
	public void solucionar() {
		
	}
	
	public boolean solucionarCondicional() throws STORMParserException {
		prepararVariables();
		double sol = mainParser.getValue();
		// JEP yields 1.0 for a true comparison, so any other value, including 0.0 or NaN, gives
		// false.
		if (sol == 1)
			return true;
		else
			return false;
	}

	@Override
	public void setMapaVariables(LinkedHashMap mapa) {
		mapaVariables = mapa;
	}

	public NodoSTORM getLeftNode() {
		return leftNode;
	}

	public void setLeftNode(NodoSTORM leftNode) {
		this.leftNode = leftNode;
	}

	public NodoSTORM getRightNode() {
		return rightNode;
	}

	public void setRightNode(NodoSTORM rightNode) {
		this.rightNode = rightNode;
	}

	@Override
	public String getExpresion() {
		return expresion;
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

	/**
	 * Demo: compares a with a sum of five values that is 100 in decimal and logs JEP's result, 1.0
	 * if the doubles are equal and 0.0 otherwise.
	 */
	public static void main(String[] args) {
		ContextoPrecision.setScale(2);
		JEP jep = new JEP();
		jep.addStandardFunctions();
		jep.addVariable("a",100.0);
		jep.addVariable("b",15.716);
		jep.addVariable("c",23.5165);
		jep.addVariable("d",29.3355);
		jep.addVariable("e",15.716);
		jep.addVariable("f",15.716);
		jep.parseExpression("a==b+c+d+e+f");
		FormulaLogger.mainLogger.info(""+jep.getValue());
	}
	

}
