/*
 * Contract for managing AplicaFormula records, shaped like the AplicaFormato contract. It covers
 * create, delete and an edit that takes the stored record and its replacement, plus lookups by
 * area, entity, report and periodicity. Each list lookup has a ConComodines twin. Results are
 * untyped ArrayLists, so the implementation alone decides the element type.
 */
package com.bellavel.storm.admin.aplica;

import com.bellavel.storm.admin.entidades.AplicaFormula;
import com.bellavel.storm.admin.exception.STORMAdminException;

import java.util.ArrayList;

public interface AplicaFormulaFacade {

    public void generarAplicaFormula(AplicaFormula aa) throws STORMAdminException;

    public void eliminarAplicaFormula(AplicaFormula aa) throws STORMAdminException;

    /**
     * The record as it stands and its replacement are passed as two separate objects.
     */
    public void editarAplicaFormula(AplicaFormula original, AplicaFormula actualizado) throws STORMAdminException;

    public ArrayList recuperarExcepcionesPorArea(String codArea) throws STORMAdminException;

    /**
     * Uses a whole AplicaFormula as its search key and returns one record, not a list.
     */
    public AplicaFormula recuperarAplicaIndividual(AplicaFormula aa) throws STORMAdminException;

    public ArrayList recuperarTodosAplicaFormula() throws STORMAdminException;

    public ArrayList recuperarTodosAplicaFormulaConComodines() throws STORMAdminException;

    public ArrayList recuperarAplicaFormulaPorArea(String codArea) throws STORMAdminException;

    public ArrayList recuperarAplicaFormulaPorAreaConComodines(String codArea) throws STORMAdminException;

    public ArrayList recuperarAplicaFormulaPorEntidad(String nitSoc) throws STORMAdminException;

    public ArrayList recuperarAplicaFormulaPorEntidadConComodines(String nitSoc) throws STORMAdminException;

    public ArrayList recuperarAplicaFormulaPorInforme(String codInfor) throws STORMAdminException;

    public ArrayList recuperarAplicaFormulaPorInformeConComodines(String codInfor) throws STORMAdminException;

    public ArrayList recuperarAplicaFormulaPorPeriodicidad(String codPer) throws STORMAdminException;

    public ArrayList recuperarAplicaFormulaPorPeriodicidadConComodines(String codPer) throws STORMAdminException;

    /**
     * The only lookup here that filters on six codes at once: codArea, nitSoc, codInfor, codPer,
     * codCorte and codFormula. It returns a list.
     */
    public ArrayList recuperarFormulasPorAplicaCorte(String codArea, String nitSoc, String codInfor, String codPer, String codCorte, String codFormula) throws STORMAdminException;
}
