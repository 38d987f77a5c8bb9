package com.bellavel.storm.parser.lang;

/**
 * Permite lanzar excepciones al crear la cadena de la formula
 *
 */
public class STORMStrException extends Exception{


    /**
     * Thrown when a STORMStr constructor or method receives an option that its formula type does
     * not allow.
     */
    public STORMStrException(String mensaje){
        super(mensaje);        
    }

}
