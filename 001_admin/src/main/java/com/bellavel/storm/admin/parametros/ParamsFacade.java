/*
 * Declares the administrative operations on parameter categories, parameter lists, system
 * parameters and standard parameters. These are boolean create, edit and delete calls, plus
 * lookups that mostly take a category id.
 */
package com.bellavel.storm.admin.parametros;

import com.bellavel.storm.admin.db.FreeResult;
import com.bellavel.storm.admin.entidades.Categoria;
import com.bellavel.storm.admin.entidades.ListaParams;
import com.bellavel.storm.admin.entidades.StandardParam;
import com.bellavel.storm.admin.entidades.SysParam;
import com.bellavel.storm.admin.exception.STORMAdminException;

import java.util.ArrayList;

public interface ParamsFacade {

    /*Comienza métodos de Categorias*/
    boolean crearCategoria(Categoria categoria) throws STORMAdminException;

    boolean editarCategoria(Categoria categoria) throws STORMAdminException;

    boolean eliminarCategoria(Categoria categoria) throws STORMAdminException;

    /**
     * Parameter lists, system parameters and standard parameters follow the same create, edit and
     * delete pattern as categories.
     */
    boolean crearListaParams(ListaParams param) throws STORMAdminException;

    boolean editarListaParams(ListaParams param) throws STORMAdminException;

    boolean eliminarListaParams(ListaParams param) throws STORMAdminException;

    boolean crearParametroSistema(SysParam param) throws STORMAdminException;

    /**
     * Takes the current parameter and its replacement as two objects, unlike the category and list
     * edits, which take one.
     */
    boolean editarParametroSistema(SysParam param, SysParam newParam) throws STORMAdminException;

    boolean eliminarParametroSistema(SysParam param) throws STORMAdminException;

    boolean crearParametroStandard(StandardParam param) throws STORMAdminException;

    boolean editarParametroStandard(StandardParam param, StandardParam newParam) throws STORMAdminException;

    boolean eliminarParametroStandard(StandardParam param) throws STORMAdminException;

    Categoria recuperarCategoria(String id) throws STORMAdminException;

    ArrayList recuperarTodasCategorias() throws STORMAdminException;

    /**
     * The argument order is parameter name then category id, the reverse of
     * recuperarStandardParam.
     */
    ListaParams recuperarListaParams(String paramName, String idCateg) throws STORMAdminException;

    ArrayList recuperarTodasListaParams(String idCateg) throws STORMAdminException;

    StandardParam recuperarStandardParam(String idCateg, String paramName) throws STORMAdminException;

    ArrayList recuperarTodosStdParam(String idCateg) throws STORMAdminException;

    /**
     * Returns the raw FreeResult for a parameter list rather than a list of SysParam objects.
     */
    FreeResult recuperarTodosSysParam(ListaParams p) throws STORMAdminException;
}
