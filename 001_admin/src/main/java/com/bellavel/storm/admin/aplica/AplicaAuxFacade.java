/*
 * Read-only lookups for areas, entities and periodicities, each by code and also as a full list.
 * Entities are looked up within an area, and errors surface as STORMAdminException.
 */
package com.bellavel.storm.admin.aplica;

import com.bellavel.storm.admin.entidades.Area;
import com.bellavel.storm.admin.entidades.Entidad;
import com.bellavel.storm.admin.entidades.Periodicidad;
import com.bellavel.storm.admin.exception.STORMAdminException;

import java.util.ArrayList;

public interface AplicaAuxFacade {

	public Area recuperarArea(String codArea) throws STORMAdminException;

	public ArrayList recuperarTodasAreas() throws STORMAdminException;

	/**
	 * The entity lookup needs both the area code and the entity code, so an entity is found only
	 * within that area.
	 */
	public Entidad recuperarEntidad(String codArea, String codEntidad) throws STORMAdminException;

	public ArrayList recuperarTodasEntidades(String codArea) throws STORMAdminException;

	public Periodicidad recuperarPeriodicidad(String codPeriod) throws STORMAdminException;

	public ArrayList recuperarTodasPeriodicidades() throws STORMAdminException;
}
