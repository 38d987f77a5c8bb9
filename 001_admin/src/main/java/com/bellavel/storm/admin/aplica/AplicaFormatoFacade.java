/*
 * Contract for managing AplicaFormato records. It covers create, delete and an edit that takes the
 * stored record and its replacement, plus lookups by area, entity, report and periodicity. Each
 * list lookup has a ConComodines twin with the same parameters. Results are untyped ArrayLists, so
 * the element type is set only by the implementation.
 */
package com.bellavel.storm.admin.aplica;

import com.bellavel.storm.admin.entidades.AplicaFormato;
import com.bellavel.storm.admin.exception.STORMAdminException;

import java.util.ArrayList;

public interface AplicaFormatoFacade {

	public void generarAplicaFormato(AplicaFormato aa) throws STORMAdminException;

	public void eliminarAplicaFormato(AplicaFormato aa) throws STORMAdminException;

	/**
	 * The current record and its new values arrive as two separate objects.
	 */
	public void editarAplicaFormato(AplicaFormato original, AplicaFormato actualizado) throws STORMAdminException;

	public ArrayList recuperarExcepcionesPorArea(String codArea) throws STORMAdminException;

	/**
	 * Takes a whole AplicaFormato as its search key and returns one record, not a list.
	 */
	public AplicaFormato recuperarAplicaIndividual(AplicaFormato aa) throws STORMAdminException;

	public ArrayList recuperarTodosAplicaFormato() throws STORMAdminException;

	public ArrayList recuperarTodosAplicaFormatoConComodines() throws STORMAdminException;

	/**
	 * Takes a single area code; recuperarExcepcionesPorArea takes the same argument but is a
	 * separate query.
	 */
	public ArrayList recuperarAplicaFormatoPorArea(String codArea) throws STORMAdminException;

	public ArrayList recuperarAplicaFormatoPorAreaConComodines(String codArea) throws STORMAdminException;

	public ArrayList recuperarAplicaFormatoPorEntidad(String nitSoc) throws STORMAdminException;

	public ArrayList recuperarAplicaFormatoPorEntidadConComodines(String nitSoc) throws STORMAdminException;

	public ArrayList recuperarAplicaFormatoPorInforme(String codInfor) throws STORMAdminException;

	public ArrayList recuperarAplicaFormatoPorInformeConComodines(String codInfor) throws STORMAdminException;

	public ArrayList recuperarAplicaFormatoPorPeriodicidad(String codPer) throws STORMAdminException;

	public ArrayList recuperarAplicaFormatoPorPeriodicidadConComodines(String codPer) throws STORMAdminException;
}
