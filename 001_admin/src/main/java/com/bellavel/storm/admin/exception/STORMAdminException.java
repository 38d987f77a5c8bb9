/*
 * Checked exception that carries only a message and is thrown by the FormularioFacade and
 * FormulaFacade methods.
 */
package com.bellavel.storm.admin.exception;

public class STORMAdminException extends Exception{
    public STORMAdminException(String mensaje){
        super(mensaje);
    }
}
