package com.bellavel.storm.parser.stormlang;

/**
 * Token literal values and constants.
 */
public interface STORMLangConstants {

  /** End of File. */
  int EOF = 0;
  /** RegularExpression Id. */
  int SI = 1;
  /** RegularExpression Id. */
  int ENTONCES = 2;
  /** RegularExpression Id. */
  int SINO = 3;
  /** RegularExpression Id. */
  int FIN_SI = 4;
  /** RegularExpression Id. */
  int INICIO_FORMULA = 5;
  /** RegularExpression Id. */
  int FIN_FORMULA = 6;
  /** RegularExpression Id. */
  int STRING_VACIO = 7;
  /** RegularExpression Id. */
  int CADENA = 8;
  /** RegularExpression Id. */
  int ASIGNA_BD = 9;
  /** RegularExpression Id. */
  int FUNCION_GLOBAL = 10;
  /** RegularExpression Id. */
  int ALERTA = 11;
  /** RegularExpression Id. */
  int ABORTAR = 12;
  /** RegularExpression Id. */
  int VERDADERO = 13;
  /** RegularExpression Id. */
  int FALSO = 14;
  /** RegularExpression Id. */
  int IDBASE = 22;
  /** RegularExpression Id. */
  int ID = 23;
  /** RegularExpression Id. */
  int ASSIGN = 24;
  /** RegularExpression Id. */
  int LT = 25;
  /** RegularExpression Id. */
  int GT = 26;
  /** RegularExpression Id. */
  int EQ = 27;
  /** RegularExpression Id. */
  int LE = 28;
  /** RegularExpression Id. */
  int GE = 29;
  /** RegularExpression Id. */
  int NE = 30;
  /** RegularExpression Id. */
  int SC_OR = 31;
  /** RegularExpression Id. */
  int SC_AND = 32;
  /** RegularExpression Id. */
  int PLUS = 33;
  /** RegularExpression Id. */
  int MINUS = 34;
  /** RegularExpression Id. */
  int STAR = 35;
  /** RegularExpression Id. */
  int SLASH = 36;
  /** RegularExpression Id. */
  int LPAR = 37;
  /** RegularExpression Id. */
  int RPAR = 38;
  /** RegularExpression Id. */
  int NUMBER = 39;
  /** RegularExpression Id. */
  int LETTER = 40;
  /** RegularExpression Id. */
  int DIGIT = 41;

  /** Lexical state. */
  int DEFAULT = 0;
  /** Lexical state. */
  int IN_COMMENT = 1;

  /** Literal token values. */
  String[] tokenImage = {
    "<EOF>",
    "\"SI\"",
    "\"ENTONCES\"",
    "\"SINO\"",
    "\"FIN_SI\"",
    "\"INICIO_FORMULA\"",
    "\"FIN_FORMULA\"",
    "\"\\\' \\\'\"",
    "<CADENA>",
    "<ASIGNA_BD>",
    "<FUNCION_GLOBAL>",
    "\"ALERTA\"",
    "<ABORTAR>",
    "\"VERDADERO\"",
    "\"FALSO\"",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "\"/*\"",
    "<token of kind 20>",
    "\"*/\"",
    "<IDBASE>",
    "<ID>",
    "\"=\"",
    "\"<\"",
    "\">\"",
    "\"==\"",
    "\"<=\"",
    "\">=\"",
    "\"!=\"",
    "\"||\"",
    "\"&&\"",
    "\"+\"",
    "\"-\"",
    "\"*\"",
    "\"/\"",
    "\"(\"",
    "\")\"",
    "<NUMBER>",
    "<LETTER>",
    "<DIGIT>",
  };

}
