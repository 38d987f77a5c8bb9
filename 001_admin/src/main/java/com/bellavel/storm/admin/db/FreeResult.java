/*
 * In-memory result that DBManager.consultar fills: upper-cased column names, rows as lists of
 * String cells (null for SQL NULL), and a table name.
 */
package com.bellavel.storm.admin.db;

import java.util.ArrayList;

public class FreeResult {

	/**
	 * Empty defaults keep an unfilled result from returning null.
	 */
	private ArrayList encabezados = new ArrayList();
	private ArrayList datosFila = new ArrayList();
	private String tableName = "";

	public ArrayList getEncabezados() {
		return encabezados;
	}

	public void setEncabezados(ArrayList encabezados) {
		this.encabezados = encabezados;
	}

	public ArrayList getDatosFila() {
		return datosFila;
	}

	public void setDatosFila(ArrayList datosFila) {
		this.datosFila = datosFila;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

}
