/*
 * Holds the application and formula codes passed with each FormulaException.
 */
package com.bellavel.storm.parser.stormlang.errors;

public class FormulaConstants {
	public static final String ERRORS_APP_STORM = "STR";
	public static final String ERRORS_STORM_FORMULA = "FRM";
}
