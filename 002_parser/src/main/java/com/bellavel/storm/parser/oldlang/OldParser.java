/*
 * Runs the STORMParserSRC grammar over one formula string and exposes the interpreted text and the
 * variable handler it built. parse resets the parser with ReInit and runs Formula, then takes over
 * and clears the parser's handler and formulaInterpretada.
 */
package com.bellavel.storm.parser.oldlang;

import com.bellavel.storm.parser.Handler;
import com.bellavel.storm.parser.STORMParserException;

public class OldParser {

    STORMParserSRC parser;
    private String formula = "";
    public static boolean estaInstanciado = false;
    private String interpretada;
    private Handler handler;

    public OldParser() {
        if (!estaInstanciado) {
            parser = new STORMParserSRC(new java.io.StringReader(""));
            estaInstanciado = true;
        } else {
            parser.ReInit(new java.io.StringReader(""));
        }
        formula = "";
    }

    public String parse(String formula) throws STORMParserException {
        this.formula = formula;
        parser.ReInit(new java.io.StringReader(formula));
        try {
            parser.Formula();
        } catch (ParseException exc) {
            throw new STORMParserException("Error de Parseo en Formula en antiguo formato - "
                    + exc.getMessage(), "CPE008");
        }
        handler = parser.handler;
        parser.handler = null;
        // Collapses SINO followed by two spaces and FIN_SI into FIN_SI alone, so X SINO  FIN_SI
        // becomes X FIN_SI.
        interpretada = parser.formulaInterpretada.replaceAll("SINO  FIN_SI", "FIN_SI");
        parser.formulaInterpretada = null;
        return getInterpretada();
    }

    public void setVariableHandler(com.bellavel.storm.parser.Handler newHandler) {
        this.handler = newHandler;
    }

    public Handler getVariableHandler() {
        return handler;
    }

    public STORMParserSRC getParser() {
        return parser;
    }

    public String getFormula() {
        return formula;
    }

    public String getInterpretada() {
        return interpretada;
    }
}
