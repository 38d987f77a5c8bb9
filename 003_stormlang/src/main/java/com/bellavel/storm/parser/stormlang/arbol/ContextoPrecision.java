/*
 * Keeps one static decimal scale, default 2, shared by every node that rounds through it, and
 * offers two rounding methods built on that scale.
 */
package com.bellavel.storm.parser.stormlang.arbol;

import com.bellavel.storm.parser.stormlang.logger.FormulaLogger;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
* Esta clase está encargada de establecer la precisión
* de todas las variables del contexto
*/
public class ContextoPrecision{

	public static int getScale() {
		return scale;
	}

	/**
	 * Also pushes the scale into jepcustom.ContextoPrecision so both keep the same value.
	 */
	public static void setScale(int aScale) {
		jepcustom.ContextoPrecision.setScale(aScale);
		scale = aScale;
	}

	private static int scale = 2;
	
	/**
	 * Rounds to the number of integer digits plus scale significant digits, HALF_EVEN; a value
	 * below 1 counts no integer digits, so 0.001234 with scale 2 gives 0.0012.
	 */
	public static double redondear2(double val) {
		if (Double.isNaN(val) || Double.isInfinite(val))
			return val;
		
		//determinar número de digitos enteros
		String newVal = new BigDecimal(Math.abs(val)).toString();
		String div[] = newVal.split("\\.");
		if (div.length == 0)
			return val;
		
		int cifrasEnteras = div[0].length();
		if (div[0].equals("0"))
			cifrasEnteras = 0;
		
		MathContext precision = new MathContext(cifrasEnteras+getScale(), RoundingMode.HALF_EVEN);
		return new BigDecimal(val, precision).doubleValue();
	}	
	
	/**
	 * Splits off the integer part and rounds only the fraction: with scale 2, 3.14159 gives 3 plus
	 * round(14.159)/100, that is 3.14; NaN and infinities pass through unchanged.
	 */
	public static double redondear(double val) {
		double factor = Math.pow(10, getScale());
		if (Double.isInfinite(val) || Double.isNaN(val))
			return val;
		long entero = (long) val;
		val -= entero;
		return entero + Math.round(val*factor)/factor;
	}
	
	public static void main(String[] args) {
		ContextoPrecision.setScale(10);
		FormulaLogger.mainLogger.info("r: "+ContextoPrecision.redondear(-8.02392503818300000));
	}
	

	
}
