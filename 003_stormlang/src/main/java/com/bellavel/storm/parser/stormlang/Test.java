/*
 * Holds an entry point whose only statement builds a two-element string array.
 */
package com.bellavel.storm.parser.stormlang;

import java.io.IOException;

public class Test {
	public Test() {
	}

	public static void main(String[] args) throws IOException {
		
		String[] palabras = {"a","b"};
		
	}//main method

}
