/*
 * A formula error that carries the application and formula codes, plus a number and message
 * parameters.
 */
package com.bellavel.storm.parser.stormlang.errors;

import com.mp.errors.MPException;

public class FormulaException extends MPException {

	public FormulaException(int number, Object... params) {
		// No cause is given here, so null is passed on.
		this(number, null, params);
	}

	public FormulaException(int number, Exception cause, Object... params) {
		super(FormulaConstants.ERRORS_APP_STORM, FormulaConstants.ERRORS_STORM_FORMULA, number, cause, params);
	}

}
