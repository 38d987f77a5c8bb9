package com.bellavel.storm.admin.db;

import com.bellavel.storm.admin.logger.AdminLogger;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Holds one Connection and one Statement, and runs every query without parameters through that
 * shared Statement. Its ResultSet is therefore closed or replaced by the next execution on it.
 */
public class DBManager {

	private Connection conexion;
	private Statement comandos;
	private String esquema;

	/**
	 * With connection data the connection opens here; with null it waits for inicializarConexion.
	 */
	public DBManager(DBData datosConexion) throws SQLException {
		if (datosConexion != null)
			inicializarConexion();
	}

	/**
	 * Opens the connection named in storm-db.properties (url, usuario, clave) and keeps its schema
	 * name (esquema).
	 */
 	public void inicializarConexion() throws SQLException {
		Properties datos = new Properties();
		try (InputStream archivo = DBManager.class.getResourceAsStream("/storm-db.properties")) {
			datos.load(archivo);
		} catch (IOException ex) {
			throw new SQLException(ex.getMessage(), ex);
		}
		setConexion(DriverManager.getConnection(datos.getProperty("url"), datos.getProperty("usuario"),
				datos.getProperty("clave")));
		setEsquema(datos.getProperty("esquema"));
	}

	/**
	 * Returns the stored field directly, so it is null until setConexion runs.
	 */
	public Connection getConexion() throws SQLException{
		return conexion;
	}

	public Statement getComandos() {
		return comandos;
	}

	/**
	 * Runs the query and copies every row into memory before returning, so the ResultSet is not
	 * needed afterwards. JDBC column indexes start at 1. Each cell is read with getString, so
	 * every value arrives as a String and SQL NULL becomes a null entry. Each of parametros is bound
	 * in order to a ? of the query, on a statement of its own; without them the shared Statement
	 * runs it.
	 */
	public FreeResult consultar(String sql, String... parametros) throws SQLException {
		FreeResult resultado = new FreeResult();
		PreparedStatement preparada = parametros.length == 0 ? null : conexion.prepareStatement(sql);
		for (int i = 0; i < parametros.length; i++)
			preparada.setString(i + 1, parametros[i]);
		ResultSet query = preparada == null ? comandos.executeQuery(sql) : preparada.executeQuery();

		ResultSetMetaData queryMeta = query.getMetaData();
		
                // Reads column 1, so the query must return at least one column. JDBC drivers
                // return "" when a column has no table, such as a computed expression.
                resultado.setTableName(queryMeta.getTableName(1));

		ArrayList encabezados = new ArrayList();
		for (int i = 1; i <= queryMeta.getColumnCount(); i++) {
			// Headers are upper-cased, so callers must look them up in upper case whatever case
			// the database reports.
			encabezados.add(queryMeta.getColumnName(i).toUpperCase());
		}
		resultado.setEncabezados(encabezados);

		// The rows come out as a list of lists, each inner list in the same column order as
		// encabezados. An empty result still fills the headers and leaves this list empty.
		ArrayList datosFila = new ArrayList();
		while (query.next()) {
			ArrayList datoActual = new ArrayList();
			for (int i = 1; i <= queryMeta.getColumnCount(); i++) {
					datoActual.add(query.getString(i));
			}
			datosFila.add(datoActual);
		}
		resultado.setDatosFila(datosFila);
		query.close();
		if (preparada != null)
			preparada.close();
		
		return resultado;
	}

	/**
	 * Closes the Statement before its Connection. Errors are logged and never rethrown.
	 */
	public void cerrarRecursos() {
		try {
			comandos.close();
			getConexion().close();
		} catch (SQLException ex) {
			AdminLogger.mainLogger.error(ex.getMessage(), ex);
		}
	}

	/**
	 * Each call builds a new Statement on the given connection. If createStatement fails, the
	 * error is only logged and comandos keeps its previous value.
	 */
	public void setConexion(Connection conexion) {		
		this.conexion = conexion;

		try {
			comandos = conexion.createStatement();
		} catch (SQLException ex) {
			AdminLogger.mainLogger.error(ex.getMessage(), ex);
		}
	}

	/**
	 * Closes only the Statement. The connection stays open, and consultar cannot run again until
	 * setConexion supplies a new Statement.
	 */
	public void cerrarComandos() throws SQLException{
		comandos.close();
	}

	public String getEsquema() {
		return esquema;
	}

	public void setEsquema(String esquema) {
		this.esquema = esquema;
	}

}
