package com.bellavel.storm.admin.informes;

import com.bellavel.storm.admin.exception.STORMAdminException;

import java.util.ArrayList;

/**
 * Interfaz InformeFacade
 * <p>Interfaz de la capa administrativa con los informes del sistema </p>
 */
public interface InformeFacade {

    Informe recuperarInforme(String id) throws STORMAdminException;

    ArrayList recuperarTodosInforme() throws STORMAdminException;

}
