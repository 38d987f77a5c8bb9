/*
 * Evaluates one formula of the form left operator right with three JEP parsers. setStrExpresion
 * splits the text at the first operator found into condLeft and condRight; setVarMap and
 * setRepositorio must then be called before solveExpression. solveExpression first runs
 * precompileExpression, which binds each identifier's Funcion result into all three parsers. It
 * compares a date or TRUE/FALSE right side directly against the left variable's result and returns
 * "1.0" or "0.0". Assignment formulas return null, and anything else returns the main parser's
 * value as text.
 */
package com.bellavel.storm.parser.lang;

import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.Solucionador;
import com.bellavel.storm.parser.funciones.Funcion;
import com.bellavel.storm.parser.funciones.SolucionadorRepository;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Clase que representa una expresion.
 * 
 */

public class NodoSTORM implements Serializable{

    /**
     * Scanned in this order by splitExpression, so two-character operators are found before their
     * one-character prefixes: "A<=5" matches "<=" and splits into "A" and "5", not at "<"; "==" is
     * likewise tried before "=".
     */
    private String[] logicalOpers = {"<=", ">=","<",">","==","!=","="};
    /**
     * Maps each identifier in the formula to its Funcion; precompileExpression iterates it and
     * solveExpression looks up condLeft in it.
     */
    private HashMap varMap = null;
    private int numIdentifiers = 0; //Variable que le dice cuantos valores diferentes hay en la formula
    private ArrayList vars = new ArrayList();
    private String strExpresion = "";
    private boolean isLeaf = true;

    //Nodos del arbol que representa la expresion
    private Object leftNode = null;
    private Object rightNode = null;
    /**
     * Text on each side of the operator, filled by setStrExpresion; precompileExpression replaces
     * HOY() in both before they are parsed again.
     */
    private String condLeft = "";
    private String condRight = "";
    /**
     * Set by splitExpression; solveExpression consults it only when comparing dates.
     */
    private String operator = "";
 
    /**
     * Used both to test whether condRight is a date and to replace HOY() with today's date in this
     * same pattern.
     */
    private SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");

    //Parsers de la formula
    private JEPSerializable parserLeft = new JEPSerializable(); 
    private JEPSerializable parserRight = new JEPSerializable();
    /**
     * Parses the full expression; its value is the result for formulas that are neither date,
     * TRUE/FALSE nor assignment comparisons.
     */
    private JEPSerializable mainParser = new JEPSerializable();
    
    /**
     * Supplies a Solucionador for each Funcion type and the formula kind, which decides whether
     * the assignment target is evaluated and whether a value is returned.
     */
    private SolucionadorRepository repositorio;
    
    /**
     * Metodo para resolver las expresiones de tipo X <= Y
     */
    public Object solveExpression() throws STORMParserException{
        //Chequeo si hay fechas
        precompileExpression();
        // Set only once condRight parses as a date, so a ParseException at that parse means a
        // normal comparison and is ignored.
        boolean isCompDate = false; //boolean para representar si esta tratando comparar fechas
        // SimpleDateFormat.parse succeeds when condRight begins with a yyyy-MM-dd date, as HOY()
        // becomes after substitution; only then is the left variable's result compared as a Date.
        try{
            Date fechaRight = formato.parse(condRight);
            isCompDate = true;
            
            // condLeft is looked up as a single key in varMap, so the date path uses the left
            // variable's own result, not a JEP value.
            Funcion left = ((Funcion) varMap.get(condLeft));
            Object solucion = left.obtenerSolucion();
            // If the left result is not a Date, or the operator is not ">", "<" or "==", nothing
            // is returned here and evaluation continues with the checks below.
            if(solucion instanceof Date){
                Date fechaLeft = (Date) solucion;
              
                if (operator.equals(">")){
                    if(fechaLeft.after(fechaRight))
                         return "1.0";
                    else
                        return "0.0";
                }
                if (operator.equals("<")){
                    if(fechaLeft.before(fechaRight))
                        return "1.0";
                    else
                        return "0.0";
                }
                if (operator.equals("==")){
                    if(!fechaLeft.equals(fechaRight))
                        return "0.0";
                    else
                        return "1.0";                    
                }
            }
            
        }catch(java.text.ParseException exc){                        
            if(isCompDate)
                throw new STORMParserException("Error en la comparacion de fechas","CPE003");
        }
        
        
        //La formula para asignar valores tiene esa forma
        if(repositorio.getTipoFormula() == STORMParser.ASIGNACION){
            
            // Assignment formulas yield no value here; precompileExpression has already run the
            // solvers for every variable except the target.
            return null;
        
        }else{
                     
            // Boolean.parseBoolean ignores case, so "TRUE" gives true and "FALSE" false; the
            // operator is not consulted, only equality with the left result decides "1.0" or
            // "0.0".
            if(condRight.equals("TRUE") || condRight.equals("FALSE")){
                //Convierte a boolean el TRUE o FALSE
                boolean val = Boolean.parseBoolean(condRight);
                
                Funcion left = ((Funcion) varMap.get(condLeft));
                Object solucion = left.obtenerSolucion();            
                if(solucion instanceof Boolean){
                    Boolean bSolver = (Boolean) solucion;
                    if(bSolver.booleanValue() == val)
                        return "1.0";
                    else
                        return "0.0";
                    
                }else{
                    throw new STORMParserException("La expresion no se puede comparar con TRUE o FALSE","CPE004");
                }
            
            }                    
              
            // Concatenation with "" turns the main parser's value of the whole expression into its
            // text.
            return "" + mainParser.getValue();
        }
            
    }
    
    private void precompileExpression() throws STORMParserException{
        //Registra en los parsers el valor de cada variable de la formula
        Set keys = varMap.keySet();
        Iterator keyIter = keys.iterator();
        // Single quotes become double quotes, the form JEP accepts for string literals.
        strExpresion = strExpresion.replace("'", "\"");
        // Today's date is formatted with the same yyyy-MM-dd pattern that solveExpression later
        // tries to parse from condRight.
        String hoy = formato.format(new Date());
        strExpresion = strExpresion.replace("HOY()", hoy);
        condLeft = condLeft.replace("HOY()", hoy);
        condRight = condRight.replace("HOY()", hoy);
        
        while(keyIter.hasNext()){            
            String actualKey = keyIter.next().toString();
            Funcion formula =  (Funcion) varMap.get(actualKey);
            //chequeo si existe el solucionador para la formula
            Solucionador solver = repositorio.getSolucionador(formula.getTipo());
            // A Funcion type without a Solucionador stops precompilation with CPE005 before any
            // expression is parsed.
            if(solver == null)
                throw new STORMParserException("No hay solucionador para " + formula.getTipo(),"CPE005");
            else
                formula.registrarSolucionador(repositorio.getSolucionador(formula.getTipo()));
            
            // In assignment formulas the key equal to condLeft gets its solver registered but is
            // neither evaluated nor added to the parsers.
            if(repositorio.getTipoFormula() != STORMParser.ASIGNACION || !actualKey.equals(condLeft)){
                //Obtengo valor de la clave actual
                Object solucion = formula.obtenerSolucion();
                if(solucion instanceof Number){
                    // Number results pass through their text to a double, so an Integer 3 is bound
                    // as 3.0.
                    double val = Double.parseDouble(solucion.toString());
                    mainParser.addVariable(actualKey,val);
                    parserLeft.addVariable(actualKey,val);
                    parserRight.addVariable(actualKey,val);
                }else{
                    mainParser.addVariable(actualKey,solucion);
                    parserLeft.addVariable(actualKey,solucion);
                    parserRight.addVariable(actualKey,solucion);
                }
            }
        }  
        // Parsing comes after every variable is added, so each parser resolves the identifiers to
        // the values just bound.
        parserLeft.parseExpression(condLeft);
        parserRight.parseExpression(condRight);    
        mainParser.parseExpression(strExpresion);
        
    }
    
    /**
     * Returns the text split at the first operator of logicalOpers it contains and records that
     * operator; String.split takes a regular expression, and these operator characters have no
     * special meaning there.
     */
    private String[] splitExpression(){
        //Split term
        String currOper = "";
        for(int i = 0; i < logicalOpers.length; i++){
            if(strExpresion.contains(logicalOpers[i])){
                currOper = logicalOpers[i];
                operator = currOper;
                break;
            }
        }
        return strExpresion.split(currOper);
    }
    
    
    public Object getLeftNode() {
        return leftNode;
    }

    public void setLeftNode(Object leftNode) {
        this.leftNode = leftNode;
    }

    
    public Object getRightNode() {
        return rightNode;
    }

    public void setRightNode(Object rightNode) {
        this.rightNode = rightNode;
    }

    public String getStrExpresion() throws STORMParserException{
       
        return strExpresion;
    }

    
    /**
     * Parses each side in its own parser; with repeated operators only the first two pieces are
     * kept, so "A=B=C" gives condLeft "A" and condRight "B". An exception at any step ends the
     * method quietly, so text with no right side leaves condRight at its earlier value.
     */
    public void setStrExpresion(String strExpresion) {
        try{
            this.strExpresion = strExpresion;            
            String[] split = splitExpression();
            condLeft = split[0];
            parserLeft.parseExpression(condLeft);
            condRight = split[1];
            parserRight.parseExpression(condRight);
            
        }catch (Exception exc){
    
            
        }
    }
    
    @Override
    public String toString(){
        return strExpresion;
    }

    public String getCondLeft() {
        return condLeft;
    }

    public String getCondRight() {
        return condRight;
    }

    public String getOperator() {
        return operator;
    }
    
    public HashMap getVarMap() {
        return varMap;
    }
    
    public void setVarMap(HashMap varMap) throws STORMParserException {
        this.varMap = varMap;
    }
    
    public int getNumIdentifiers() {
        return numIdentifiers;
    }

    public void setNumIdentifiers(int numIdentifiers) {
        this.numIdentifiers = numIdentifiers;
    }

    public ArrayList getVars() {
        return vars;
    }

    public void setVars(ArrayList vars) {
        this.vars = vars;
    }

    public SolucionadorRepository getRepositorio() {
        return repositorio;
    }

    public void setRepositorio(SolucionadorRepository repositorio) {
        this.repositorio = repositorio;
    }

   
}
