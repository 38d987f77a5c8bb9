package com.bellavel.storm.admin.formulas;

import com.bellavel.storm.admin.entidades.Formula;
import com.bellavel.storm.admin.exception.STORMAdminException;

import java.util.ArrayList;

/**
 * Unlike FormularioFacade, create, edit and delete return void, so a failure can only be reported
 * by throwing STORMAdminException. recuperarFormula and eliminarFormula receive a whole Formula
 * but look it up by its code. Per its contract, recuperarFormula returns the first match when more
 * than one exists. Every list method returns a raw ArrayList with no declared element type, so
 * callers must cast each element and an implementation could place anything in it.
 */
public interface FormulaFacade {
    
    /**
     * Crea una formula
     * @param formula
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public void crearFormula(Formula formula)
            throws STORMAdminException;
    
    /**
     * Edita una formula por el codigo
     * @param formula
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public void editarFormula(Formula formula)
            throws STORMAdminException;
    
    /**
     * Elimina una formula por el codigo
     * @param formula
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public void eliminarFormula(Formula formula)
            throws STORMAdminException;
    
    /**
     * Obtiene una formula por su codigo
     * @param formula
     * @return La primera formula que encuentra si existe
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public Formula recuperarFormula(Formula formula)
            throws STORMAdminException;
    
     /**
     * Obtiene todas las formulas existentes en el sistema
     * @return La lista de todas las formulas
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public ArrayList recuperarTodosFormula()
            throws STORMAdminException;
    
    /**
     * Obtiene todas las formulas del sistema por tipo TASA VARIACION, ANUAL etc
     * @param tipoFormula
     * @return Listado de las formulas por tipo
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public ArrayList recuperarFormulasPorTipo(String tipoFormula)
            throws STORMAdminException;
    
    /**
     * Obtiene las formulas por Area especifica
     * @param codigoArea Codigo del area para obtener las formulas asociadas
     * @return Listado de las formulas que pertenecen a esa area
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public ArrayList recuperarFormulasPorArea(String codigoArea)
            throws STORMAdminException;
    
     /**
     * Obtiene las formulas por Informe
     * @param codigoInforme Codigo del informe para obtener las formulas asociadas
     * @return Listado de las formulas que pertenecen a un informe en especifico
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public ArrayList recuperarFormulasPorInforme(String codigoInforme)
            throws STORMAdminException;
    
     /**
     * Obtiene las formulas por Estado para el consolidado
     * @param estado Formula por un estado en especial
     * @return Listado de las formulas que pertenecen a un estado en especial
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public ArrayList recuperarFormulasPorEstado(String estado)
            throws STORMAdminException;
}
