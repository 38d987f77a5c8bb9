package com.bellavel.storm.admin.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase AdminLogger
 * <p> Clase utilitaria para logear mensajes de cualquier parte de la
 * librer&iacute;a administrativa </p>
 */
public class AdminLogger {

    public static final Logger mainLogger = LoggerFactory.getLogger("mp.storm.adminFacades");

}
