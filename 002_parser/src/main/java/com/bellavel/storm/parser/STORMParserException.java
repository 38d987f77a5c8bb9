package com.bellavel.storm.parser;

/**
 * Error del parser y de la solucion de formulas, con su codigo (CPE003 a CPE008).
 */
public class STORMParserException extends Exception {

	private String codigo;

	public STORMParserException(String mensaje, String codigo) {
		super(mensaje);
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}
}
