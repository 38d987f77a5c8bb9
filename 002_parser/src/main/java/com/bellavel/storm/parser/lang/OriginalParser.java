/*
 * Wraps a single JavaCC-generated STORMParser shared by all instances, turning formula text into a
 * NodoSTORM root plus a variable Handler and then evaluating it. parse, or generarRootOldFormula
 * which first translates an older syntax, must run before resolverFormula, ejecutarValidacion or
 * liberarParser, because they use the root and handler it stores. resolverFormula chooses
 * validation, assignment or indicator evaluation from the parser's static formula kind.
 */
package com.bellavel.storm.parser.lang;

import com.bellavel.storm.parser.Handler;
import com.bellavel.storm.parser.STORMParserException;
import com.bellavel.storm.parser.funciones.SolucionadorRepository;
import com.bellavel.storm.parser.oldlang.OldParser;

import java.io.StringReader;

/**
 * Clase que contiene el Parser de JavaCC original
 */

public class OriginalParser{
    //Atributos requeridos para arrojar las operaciones
    
    private static STORMParser parser;
    private NodoSTORM root;
    private Handler handler;
    private String formula;
    private String traducido;
    /**
     * Makes the first constructor build the shared parser and later constructors reinitialize it;
     * since the repository lives on that shared parser, the most recently constructed instance's
     * repository applies to all.
     */
    public static boolean estaInstanciado = false;

    public OriginalParser(SolucionadorRepository repositorio){
        //Se chequea si ya hay un parser levantado
        if (!estaInstanciado){
            parser = new STORMParser(new StringReader(""));
            estaInstanciado = true;
        }else{
            parser.ReInit(new StringReader(""));
        }

        formula = "";
        //Para cuando se instancie el parser instanciar un repositorio
        parser.repositorio = repositorio;
    }
    
    public NodoSTORM parse(String formula) throws STORMParserException{
        parser.ReInit(new StringReader(formula));
        // A JavaCC ParseException is rethrown as STORMParserException CPE006, leaving formula,
        // handler and root unchanged.
        try{
            parser.Formula();
        }catch(ParseException exc){
            throw new STORMParserException("Error de Parseo - " + exc.getMessage(),"CPE006");        
        }
        this.formula = formula;
        // The handler and the static root are taken from the parser and then cleared there, so a
        // later parse starts from null instead of this result.
        handler = parser.handler;
        //Consume el resultado del handler
        parser.handler = null;
        //Consume el parser
        root = STORMParser.root;
        STORMParser.root = null;
        return root;
        
    }

    /**
     * Traduce una formula del lenguaje anterior y genera su nodo raiz
     * @param oldFormula
     * @return 
     */
    public NodoSTORM generarRootOldFormula(String oldFormula) throws STORMParserException{
        
        OldParser oldParser = new OldParser();
        String translatedFormula = oldParser.parse(oldFormula);
        traducido=translatedFormula;
        NodoSTORM nodoRaiz = parse(translatedFormula);
        // Replaces the handler that parse took from STORMParser with the translator's handler, so
        // variables come from the old-syntax translation.
        setVariableHandler(oldParser.getVariableHandler());
        
        return nodoRaiz;
    
    }
    
    
    
    public Handler getVariableHandler(){
        return handler;
    }

    public void setVariableHandler(Handler newHandler){
        handler = newHandler;
    }
  
    
    /**
     * Null until generarRootOldFormula has run; parse alone does not set it.
     */
    public String getParsedFormula(){
        return traducido;
    }
    
    public boolean ejecutarValidacion(Object raiz) throws STORMParserException{
        
     // validarCondicion must yield exactly "TRUE" or "FALSE"; any other text raises CPE007.
     String resultado = STORMParser.validarCondicion(raiz,handler);
     if(resultado.equals("TRUE"))
            return true;
     else if (resultado.equals("FALSE"))
            return false;
     else
        throw new STORMParserException("Valor de retorno incorrecto","CPE007");
    }
    
    public Object resolverFormula() throws STORMParserException{
        //Evalua operacione de validacion
        if(STORMParser.tipoFormula == STORMParser.VALIDACION){
            boolean retorno = ejecutarValidacion(root);
            return new Boolean(retorno);
        }else if(STORMParser.tipoFormula == STORMParser.ASIGNACION){
            System.out.println("Asignando ...");
            //Evalua operaciones de Asignacion
            root.setVarMap(handler.getVariableMap());
            root.solveExpression();
            return "0";
        }else if (STORMParser.tipoFormula == STORMParser.INDICADOR){
            //Evalua formulas de tipo indicador
            root.setVarMap(handler.getVariableMap());
            return root.solveExpression();
        }else{
            return null;
        }        
    }

    public void liberarParser(){
        root = null;
        // Clears the handler's map itself, the same map the root received through setVarMap; a
        // prior parse is required so that handler is not null.
        handler.getVariableMap().clear();
        handler = null;
    }

    public STORMParser getParser(){
        return parser;
    }

    public String getFormula(){
        return formula;
    }
    
    public int getTipoFormula(){
       return parser.tipoFormula;
    }
    
    
    public SolucionadorRepository getRepositorio(){
        return parser.repositorio;
    }

    public void setRepositorio(SolucionadorRepository repositorio){
        parser.repositorio = repositorio;
    }

    
    
}
