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

/**
 * Nodo de validacion, es decir aquel del tipo:
 * 
 * PACIENTE_DIABETES AND PACIENTE_EDAD
 * 
 */
public class NodoValidacion implements NodoSTORM
{
	/**
	 * expresion a validar
	 */
	private String expresion;
	/**
	 * mapa con las expresiones variables que tienen las variables de la expresion
	 */
	private LinkedHashMap mapaVariables;
	/**
	 * solver
	 */
	private NodoSolver solver;
	/**
	 * Parseador para la expresion booleana
	 */
	JEP mainParser = new JEP();
	/**
	 * Repositorio de solucionadores
	 */
	private SolucionadorRepository repositorio;
	
	private ArrayList personalMap;
	
	/* (non-Javadoc)
	 * @see com.bellavel.storm.parser.stormlang.arbol.NodoSTORM#solucionar()
	 */
	public void solucionar() throws STORMParserException
	{
		// Only the literals CORRECTO and INCORRECTO call the solver, with 0 and 1 respectively.
		// Any other expression returns without a result. The expression must be set before this
		// call.
		if ( expresion.equals("CORRECTO" ) )
		{
			solver.solucionar(null, new Integer(0) );
			return;
		}
		if ( expresion.equals("INCORRECTO" ) )
		{
			solver.solucionar(null, new Integer(1) );
			return;
		}
		
	}

	public void registrarSolucionador(NodoSolver solver)
	{
		this.solver = solver;
	}

	public void registrarRepositorio(SolucionadorRepository repositorio)
	{
		this.repositorio = repositorio;
	}
	
	/**
	 * Prepara las variables para invocar en el parser, es decir a cada clave se le asigna un valor
	 * para que el parser lo pueda utilizar
	 * @throws STORMParserException 
	 */
	public void prepararVariables() throws STORMParserException
	{
		// Keys are visited in the LinkedHashMap's insertion order, and every value must be a
		// FuncionGenerica.
		Set  keys = mapaVariables.keySet();
		Iterator keyIter = keys.iterator();
		
		// Turns each backslash-escaped single quote into a double quote before JEP parses the
		// expression.
		expresion = expresion.replace("\\'", "\"");
		
		while( keyIter.hasNext() )
		{
			String actualKey = keyIter.next().toString();
			Funcion formula = (Funcion)mapaVariables.get( actualKey );
			
			// asigno el solucionador correspondiente al tipo de la formula
			Solucionador solver = repositorio.getSolucionador( formula.getTipo() );
			// A formula type with no registered solver stops preparation with FormulaException
			// number 1, carrying that type.
			if ( solver == null )
				throw new FormulaException(1, formula.getTipo());
			FuncionGenerica gen = (FuncionGenerica)formula;
			gen.registrarSolucionador(repositorio.getSolucionador( formula.getTipo() ) );
			Object solucion = gen.obtenerSolucion();
			// Numeric solutions are rounded through ContextoPrecision before JEP sees them; other
			// solutions are added unchanged.
			if ( solucion instanceof Number )
			{
				double val = ((Number)solucion).doubleValue();
				mainParser.addVariable( actualKey, ContextoPrecision.redondear( val ) );
			}
			else
				mainParser.addVariable( actualKey, solucion );
		}
		
		// Parsing runs last, so every key of the map is already a JEP variable when the expression
		// is read.
		mainParser.parseExpression( expresion );
	}
	
	public void setMapaVariables(LinkedHashMap mapa)
	{
		mapaVariables = mapa;
	}

	public String getExpresion()
	{
		return this.expresion;
	}
	
	/**
	 * @param expresion
	 */
	public void setExpresion(String expresion)
	{
		this.expresion = expresion;
	}
	
	public LinkedHashMap getMapaVariables()
	{
		return this.mapaVariables;
	}

	public ArrayList getPersonalMap() {
		return personalMap;
	}

	public void setPersonalMap(ArrayList personalMap) {
		this.personalMap = personalMap;
	}
}
