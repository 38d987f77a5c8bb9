/*
 * JEP parser subtype marked Serializable, used for NodoSTORM's three expression parsers.
 */
package com.bellavel.storm.parser.lang;

import java.io.Serializable;

import org.nfunk.jep.JEP;

public class JEPSerializable extends JEP implements Serializable {
    
}
