/*
 * Mutable holder of six String values with plain accessors; only strCoTiFo starts non-null, from
 * its own literal.
 */
package com.bellavel.storm.admin.entidades;

/**
 * Representa eventos (propiedades) que define el
 * comportamiento de una celda.
 */
public class EventoCelda {
  private String strCodFor;
  private String strCodCol;
  private String strCoUnca;
  private String strCodRen;
  /**
   * This literal is separate from strCoTiFoDefecto: reassigning that public static field does not
   * change what new instances start with, and setStrCoTiFo can replace the value, null included.
   */
  private String strCoTiFo = "4";
  private String strCoDeFo;
  
  /**
   * Shared by all instances and not final, so any code can reassign it.
   */
  public static String strCoTiFoDefecto = "4";

  public String getStrCodFor() {
    return strCodFor;
  }

  public void setStrCodFor(String strCodFor) {
    this.strCodFor = strCodFor;
  }

  public String getStrCodCol() {
    return strCodCol;
  }

  public void setStrCodCol(String strCodCol) {
    this.strCodCol = strCodCol;
  }

  public String getStrCoUnca() {
    return strCoUnca;
  }

  public void setStrCoUnca(String strCoUnca) {
    this.strCoUnca = strCoUnca;
  }

  public String getStrCodRen() {
    return strCodRen;
  }

  public void setStrCodRen(String strCodRen) {
    this.strCodRen = strCodRen;
  }

  public String getStrCoTiFo() {
    return strCoTiFo;
  }

  public void setStrCoTiFo(String strCoTiFo) {
    this.strCoTiFo = strCoTiFo;
  }

  public String getStrCoDeFo() {
    return strCoDeFo;
  }

  public void setStrCoDeFo(String strCoDeFo) {
    this.strCoDeFo = strCoDeFo;
  }

}
