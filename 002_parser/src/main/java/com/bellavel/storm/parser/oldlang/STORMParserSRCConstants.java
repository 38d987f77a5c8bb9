package com.bellavel.storm.parser.oldlang;

/**
 * Token literal values and constants.
 */
public interface STORMParserSRCConstants {

    /**
     * End of File.
     */
    int EOF = 0;
    /**
     * RegularExpression Id.
     */
    int BS = 6;
    /**
     * RegularExpression Id.
     */
    int BRU = 7;
    /**
     * RegularExpression Id.
     */
    int BAU = 8;
    /**
     * RegularExpression Id.
     */
    int BAV = 9;
    /**
     * RegularExpression Id.
     */
    int BRV = 10;
    /**
     * RegularExpression Id.
     */
    int BTU = 11;
    /**
     * RegularExpression Id.
     */
    int BTV = 12;
    /**
     * RegularExpression Id.
     */
    int VR = 13;
    /**
     * RegularExpression Id.
     */
    int VLR = 14;
    /**
     * RegularExpression Id.
     */
    int CLM = 15;
    /**
     * RegularExpression Id.
     */
    int VA = 16;
    /**
     * RegularExpression Id.
     */
    int HOY = 17;
    /**
     * RegularExpression Id.
     */
    int ASSIGN = 18;
    /**
     * RegularExpression Id.
     */
    int LT = 19;
    /**
     * RegularExpression Id.
     */
    int GT = 20;
    /**
     * RegularExpression Id.
     */
    int EQ = 21;
    /**
     * RegularExpression Id.
     */
    int LE = 22;
    /**
     * RegularExpression Id.
     */
    int GE = 23;
    /**
     * RegularExpression Id.
     */
    int NE = 24;
    /**
     * RegularExpression Id.
     */
    int SC_OR = 25;
    /**
     * RegularExpression Id.
     */
    int SC_AND = 26;
    /**
     * RegularExpression Id.
     */
    int PLUS = 27;
    /**
     * RegularExpression Id.
     */
    int MINUS = 28;
    /**
     * RegularExpression Id.
     */
    int STAR = 29;
    /**
     * RegularExpression Id.
     */
    int SLASH = 30;
    /**
     * RegularExpression Id.
     */
    int M = 31;
    /**
     * RegularExpression Id.
     */
    int I = 32;
    /**
     * RegularExpression Id.
     */
    int T = 33;
    /**
     * RegularExpression Id.
     */
    int R = 34;
    /**
     * RegularExpression Id.
     */
    int C = 35;
    /**
     * RegularExpression Id.
     */
    int G = 36;
    /**
     * RegularExpression Id.
     */
    int U = 37;
    /**
     * RegularExpression Id.
     */
    int A = 38;
    /**
     * RegularExpression Id.
     */
    int N = 39;
    /**
     * RegularExpression Id.
     */
    int F = 40;
    /**
     * RegularExpression Id.
     */
    int B = 41;
    /**
     * RegularExpression Id.
     */
    int MN = 42;
    /**
     * RegularExpression Id.
     */
    int IN = 43;
    /**
     * RegularExpression Id.
     */
    int TN = 44;
    /**
     * RegularExpression Id.
     */
    int RN = 45;
    /**
     * RegularExpression Id.
     */
    int CN = 46;
    /**
     * RegularExpression Id.
     */
    int GN = 47;
    /**
     * RegularExpression Id.
     */
    int UN = 48;
    /**
     * RegularExpression Id.
     */
    int AN = 49;
    /**
     * RegularExpression Id.
     */
    int NN = 50;
    /**
     * RegularExpression Id.
     */
    int FN = 51;
    /**
     * RegularExpression Id.
     */
    int BN = 52;
    /**
     * RegularExpression Id.
     */
    int LOCALCOL = 53;
    /**
     * RegularExpression Id.
     */
    int LOCALBS = 54;
    /**
     * RegularExpression Id.
     */
    int LOCALVR = 55;
    /**
     * RegularExpression Id.
     */
    int VALOR_REPORTADO = 56;
    /**
     * RegularExpression Id.
     */
    int FUNCION = 57;
    /**
     * RegularExpression Id.
     */
    int TRUE = 58;
    /**
     * RegularExpression Id.
     */
    int FALSE = 59;
    /**
     * RegularExpression Id.
     */
    int INICIO_SI = 60;
    /**
     * RegularExpression Id.
     */
    int VACIO = 61;
    /**
     * RegularExpression Id.
     */
    int LPAR = 62;
    /**
     * RegularExpression Id.
     */
    int RPAR = 63;
    /**
     * RegularExpression Id.
     */
    int IDENTIFIER = 64;
    /**
     * RegularExpression Id.
     */
    int NUMBER = 65;
    /**
     * RegularExpression Id.
     */
    int WORD = 66;
    /**
     * RegularExpression Id.
     */
    int LETTER = 67;
    /**
     * RegularExpression Id.
     */
    int DIGIT = 68;
    /**
     * RegularExpression Id.
     */
    int ELSE = 69;

    /**
     * Lexical state.
     */
    int DEFAULT = 0;

    /**
     * Literal token values.
     */
    String[] tokenImage = {
        "<EOF>",
        "\" \"",
        "\"\\t\"",
        "\"\\n\"",
        "\"\\r\"",
        "\"\\f\"",
        "\"BS\"",
        "\"BRU\"",
        "\"BAU\"",
        "\"BAV\"",
        "\"BRV\"",
        "\"BTU\"",
        "\"BTV\"",
        "\"VR\"",
        "\"Vlr\"",
        "\"Clm\"",
        "\"VA\"",
        "\"HOY()\"",
        "\"=\"",
        "\"<\"",
        "\">\"",
        "\"==\"",
        "\"<=\"",
        "\">=\"",
        "\"<>\"",
        "\"||\"",
        "\"&&\"",
        "\"+\"",
        "\"-\"",
        "\"*\"",
        "\"/\"",
        "\"M\"",
        "\"I\"",
        "\"T\"",
        "\"R\"",
        "\"C\"",
        "\"G\"",
        "\"U\"",
        "\"A\"",
        "\"N\"",
        "\"F\"",
        "\"B\"",
        "<MN>",
        "<IN>",
        "<TN>",
        "<RN>",
        "<CN>",
        "<GN>",
        "<UN>",
        "<AN>",
        "<NN>",
        "<FN>",
        "<BN>",
        "<LOCALCOL>",
        "<LOCALBS>",
        "<LOCALVR>",
        "<VALOR_REPORTADO>",
        "<FUNCION>",
        "\"\\'V\\'\"",
        "\"\\'F\\'\"",
        "\"?\"",
        "\"\\' \\'\"",
        "\"(\"",
        "\")\"",
        "<IDENTIFIER>",
        "<NUMBER>",
        "<WORD>",
        "<LETTER>",
        "<DIGIT>",
        "\":\"",};

}
