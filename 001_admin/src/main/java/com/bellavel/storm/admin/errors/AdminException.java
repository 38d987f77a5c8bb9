package com.bellavel.storm.admin.errors;

import com.mp.errors.MPException;

/**
 * Excepcion de tipo administración.
 */
public class AdminException extends MPException {

    /**
     * Constructor Nivel 1
     * @param number number del error
     * @param params
     */
    public AdminException(int number, Object... params) {
        // Same as the other constructor, with a null cause.
        this(number, null, params);
    }

    /**
     * Contructor Nivel 2
     * @param number number del error
     * @param cause
     * @param params
     */
    public AdminException(int number, Exception cause, Object... params) {
        // Every admin error carries the fixed app code "STR" and module code "ADF". Only the
        // number, cause and params change per throw.
        super(AdminConstants.ERRORS_APP_STORM, AdminConstants.ERRORS_STORM_ADMINFACADES, number, cause, params);
    }
}
