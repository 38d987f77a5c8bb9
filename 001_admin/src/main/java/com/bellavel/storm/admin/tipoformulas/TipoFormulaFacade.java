/*
 * Gives read-only access to formula types: one looked up by its code, or all of them as a list.
 */
package com.bellavel.storm.admin.tipoformulas;

import com.bellavel.storm.admin.exception.STORMAdminException;

import java.util.ArrayList;

public interface TipoFormulaFacade {

    TipoFormula recuperarTipoFormula(String id) throws STORMAdminException;

    ArrayList recuperarTodosTipoFormula() throws STORMAdminException;

}
