package com.bellavel.storm.admin.errors;

/**
 * Constantes para recurso de mensajes del modulo de administracion de la
 * aplicacion STORM
 *
 */
public class AdminConstants {
    
    /**
     * Constante pasa enviar el codigo de la APP al framework de errores
     */
    public static final String ERRORS_APP_STORM = "STR";

    /**
     * Constante para identificar el modulo administrador del storm
     */
    public static final String ERRORS_STORM_ADMINFACADES = "ADF";

    
    
    
}
