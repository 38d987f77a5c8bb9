/*
 * Empty; DBManager opens its connection at construction only when handed a non-null instance.
 */
package com.bellavel.storm.admin.db;

public class DBData {
	
}
