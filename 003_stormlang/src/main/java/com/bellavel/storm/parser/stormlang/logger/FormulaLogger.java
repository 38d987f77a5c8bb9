package com.bellavel.storm.parser.stormlang.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase para el Log de formulas
 * 
 */
public class FormulaLogger {

	/**
	 * Shared logger named mp.storm.Formula, used by the nodes, the solvers and the demos.
	 */
	public static final Logger mainLogger = LoggerFactory
			.getLogger("mp.storm.Formula");
}
