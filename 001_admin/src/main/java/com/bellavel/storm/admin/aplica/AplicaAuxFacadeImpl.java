/*
 * Implements AplicaAuxFacade, plus currency lookups and extra entity lookups, by running SQL
 * through one DBManager that the constructor builds. Each method runs a parameterized query with
 * consultar, takes the rows from getDatosFila as lists of column values in select order, and
 * copies them by position into Area, Entidad, Periodicidad or Moneda beans. Single lookups use
 * only the first row, and most throw AdminException with a numeric code when no row matches. An
 * SQLException is logged and returned as null, so callers must check for null as well as catch
 * exceptions.
 */
package com.bellavel.storm.admin.aplica;

import com.bellavel.storm.admin.db.DBData;
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.db.FreeResult;
import com.bellavel.storm.admin.entidades.Area;
import com.bellavel.storm.admin.entidades.Entidad;
import com.bellavel.storm.admin.entidades.Moneda;
import com.bellavel.storm.admin.entidades.Periodicidad;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.logger.AdminLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

public class AplicaAuxFacadeImpl implements AplicaAuxFacade {

	/**
	 * Every query method uses this one manager. It is set by inicializarDB and stays null if
	 * building the connection data or the manager threw.
	 */
	private DBManager m_DBManager;

	// *****************************************************
	// ***********CONSTRUCTOR**************************
	// *****************************************************

	public AplicaAuxFacadeImpl() {
		// The constructor ignores the returned flag, so a failed setup shows only as the logged
		// error.
		inicializarDB();
	}

	// **********************************************************
	// *************OPERACIONES INTERNAS*************************
	// ***********************************************************

	public boolean inicializarDB() {
		try {
			// DBData is built with no arguments, so the connection settings come from DBData
			// itself and not from the caller.
			DBData connData = new DBData();
			m_DBManager = new DBManager(connData);

			return true;
		} catch (Exception e) {
			// Any exception, checked or not, is logged and turned into false, so none leaves the
			// constructor.
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Gives callers the same DBManager, so they can run their own queries on this connection.
	 */
	public DBManager getManager() {
		return m_DBManager;
	}

	// ************************************************
	// ***********OPERACIONES DE NEGOCIO****************
	// ***********************************************

	public Area recuperarArea(String codArea) throws STORMAdminException {
		try {
			// The area code goes to consultar as the bind value for the ? placeholder.
			String query = "SELECT * FROM str_grl_areas WHERE strcodare = ?";

			FreeResult m_Results = m_DBManager.consultar(query, codArea);
			ArrayList datos = m_Results.getDatosFila();

			// 2: el area no existe
			if (datos.size() == 0)
				throw new AdminException(2, null);

			// Only the first matching row is used; if a code matches several rows, the one
			// returned depends on the database's row order.
			ArrayList row = (ArrayList) datos.get(0);

			Area a = new Area();
			// SELECT * gives columns in table order. Columns 0 and 1 must be non-null because
			// toString is called on them directly, while column 2 is copied only when present.
			a.setStrCodAre(row.get(0).toString());
			a.setStrNomAre(row.get(1).toString());

			if (row.get(2) != null)
				a.setStrCodSec(row.get(2).toString());

			return a;
		} catch (SQLException e) {
			AdminLogger.mainLogger.error(e.getMessage(), e);
			// A database error is logged and reaches the caller as a null result, not as an
			// exception.
			return null;
		}
	}

	public ArrayList recuperarTodasAreas() throws STORMAdminException {

		try {

			ArrayList datos = new ArrayList();

			String query = "SELECT * FROM str_grl_areas";

			FreeResult m_Results = m_DBManager.consultar(query);
			ArrayList rows = m_Results.getDatosFila();

			ListIterator iter = rows.listIterator();

			while (iter.hasNext()) {

				ArrayList row = (ArrayList) iter.next();

				Area data = new Area();

				// Only columns 0 and 1 are copied for each area here, so column 2, which
				// recuperarArea reads, stays unset in these list entries.
				data.setStrCodAre(row.get(0).toString());
				data.setStrNomAre(row.get(1).toString());

				datos.add(data);
			}

			// An empty table gives an empty list, neither null nor an AdminException.
			return datos;
		} catch (SQLException e) {
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return null;
		}
	}

	public Entidad recuperarEntidad(String codArea, String nitSoc) throws STORMAdminException {
		try {
			// Column 0 is the area code and ent.* follows it, so each entity column sits one place
			// to the right of its table position. The inner join through str_grl_entidades_contra
			// finds only entities linked to the given area.
			String query = "SELECT area.strcodare, ent.* FROM "
					+ "str_grl_areas area, str_grl_entidades ent, str_grl_entidades_contra rel "
					+ "WHERE area.strcodare = rel.strcodare AND ent.strnitso = rel.strnitso AND area.strcodare = "
					+ "? AND ent.strnitso = ?";

			FreeResult m_Results = m_DBManager.consultar(query, codArea, nitSoc);
			ArrayList datos = m_Results.getDatosFila();

			Entidad data = new Entidad();

			// No match is not an error here. For nitSoc "900" with no link to codArea, the caller
			// gets a bean with NitSo "900", the fixed message as its name, and every other field
			// unset, including the area code.
			if (datos.size() == 0) {
				data.setStrNitSo(nitSoc);
				data.setStrNomSoc("No esta relacionado con ningun area");
				return data;
			}

			ArrayList row = (ArrayList) datos.get(0);

			// Columns 1 to 3 are converted without null checks and so must be non-null, because a
			// null would throw a NullPointerException that the SQLException catch does not handle.
			// Columns 4 to 12 are optional.
			data.setStrNitSo(row.get(1).toString());
			data.setStrNomSoc(row.get(2).toString());
			data.setStrPasswd(row.get(3).toString());

			if (row.get(4) != null)
				data.setStrEmail(row.get(4).toString());

			if (row.get(5) != null)
				data.setStrTipoAyu(row.get(5).toString());

			if (row.get(6) != null)
				data.setStrPalabra(row.get(6).toString());

			if (row.get(7) != null)
				data.setStrTel1(row.get(7).toString());

			if (row.get(8) != null)
				data.setStrTel2(row.get(8).toString());

			if (row.get(9) != null)
				data.setStrDir(row.get(9).toString());

			if (row.get(10) != null)
				data.setStrTipId(row.get(10).toString());

			if (row.get(11) != null)
				data.setStrNatJur(row.get(11).toString());

			if (row.get(12) != null)
				data.setNumId(row.get(12).toString());

			// The area code is set last although it is column 0. It comes from the join condition,
			// so it always equals codArea.
			if (row.get(0) != null)
				data.setStrCodAre(row.get(0).toString());

			return data;
		} catch (SQLException e) {
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Looks up an entity by NIT across all areas and takes the area code from the first linked
	 * row. With no ORDER BY, an entity linked to several areas may report any one of them.
	 */
	public Entidad recuperarEntidadIndividual(String nitSoc) throws STORMAdminException {
		try {
			String query = "SELECT area.strcodare, ent.* FROM "
					+ "str_grl_areas area, str_grl_entidades ent, str_grl_entidades_contra rel "
					+ "WHERE area.strcodare = rel.strcodare AND ent.strnitso = rel.strnitso AND ent.strnitso = "
					+ "?";

			FreeResult m_Results = m_DBManager.consultar(query, nitSoc);
			ArrayList datos = m_Results.getDatosFila();

			Entidad data = new Entidad();

			// 3: la entidad no existe
			if (datos.size() == 0)
				throw new AdminException(3, null);

			ArrayList row = (ArrayList) datos.get(0);

			data.setStrNitSo(row.get(1).toString());
			data.setStrNomSoc(row.get(2).toString());

			// Unlike recuperarEntidad, this method allows a null in column 3; only columns 1 and 2
			// must be non-null.
			if (row.get(3) != null)
				data.setStrPasswd(row.get(3).toString());

			if (row.get(4) != null)
				data.setStrEmail(row.get(4).toString());

			if (row.get(5) != null)
				data.setStrTipoAyu(row.get(5).toString());

			if (row.get(6) != null)
				data.setStrPalabra(row.get(6).toString());

			if (row.get(7) != null)
				data.setStrTel1(row.get(7).toString());

			if (row.get(8) != null)
				data.setStrTel2(row.get(8).toString());

			if (row.get(9) != null)
				data.setStrDir(row.get(9).toString());

			if (row.get(10) != null)
				data.setStrTipId(row.get(10).toString());

			if (row.get(11) != null)
				data.setStrNatJur(row.get(11).toString());

			if (row.get(12) != null)
				data.setNumId(row.get(12).toString());

			if (row.get(0) != null)
				data.setStrCodAre(row.get(0).toString());

			return data;
		} catch (SQLException e) {
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Lists the entities linked to one area, sorted by NIT, using the same positional mapping as
	 * recuperarEntidad.
	 */
	public ArrayList recuperarTodasEntidades(String codArea) throws STORMAdminException {

		try {

			ArrayList datos = new ArrayList();

			String query = "SELECT area.strcodare, ent.* FROM "
					+ "str_grl_areas area, str_grl_entidades ent, str_grl_entidades_contra rel "
					+ "WHERE area.strcodare = rel.strcodare AND ent.strnitso = rel.strnitso AND area.strcodare = "
					+ "? order by ent.strnitso";

			FreeResult m_Results = m_DBManager.consultar(query, codArea);
			ArrayList rows = m_Results.getDatosFila();

			ListIterator iter = rows.listIterator();

			while (iter.hasNext()) {

				ArrayList row = (ArrayList) iter.next();

				Entidad data = new Entidad();

				data.setStrNitSo(row.get(1).toString());
				data.setStrNomSoc(row.get(2).toString());
				data.setStrPasswd(row.get(3).toString());

				if (row.get(4) != null)
					data.setStrEmail(row.get(4).toString());

				if (row.get(5) != null)
					data.setStrTipoAyu(row.get(5).toString());

				if (row.get(6) != null)
					data.setStrPalabra(row.get(6).toString());

				if (row.get(7) != null)
					data.setStrTel1(row.get(7).toString());

				if (row.get(8) != null)
					data.setStrTel2(row.get(8).toString());

				if (row.get(9) != null)
					data.setStrDir(row.get(9).toString());

				if (row.get(10) != null)
					data.setStrTipId(row.get(10).toString());

				if (row.get(11) != null)
					data.setStrNatJur(row.get(11).toString());

				if (row.get(12) != null)
					data.setNumId(row.get(12).toString());

				if (row.get(0) != null)
					data.setStrCodAre(row.get(0).toString());

				datos.add(data);
			}

			return datos;

		} catch (Exception e) {
			// This catch takes any Exception, so a null in a required column is also logged and
			// turned into a null list instead of being thrown.
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Lists every entity-to-area link sorted by NIT; an entity linked to two areas appears twice,
	 * once with each area code.
	 */
	public ArrayList recuperarTodasEntidades() throws STORMAdminException {

		try {

			ArrayList datos = new ArrayList();

			String query = "SELECT area.strcodare, ent.* FROM "
					+ "str_grl_areas area, str_grl_entidades ent, str_grl_entidades_contra rel "
					+ "WHERE area.strcodare = rel.strcodare AND ent.strnitso = rel.strnitso order by ent.strnitso ";

			FreeResult m_Results = m_DBManager.consultar(query);
			ArrayList rows = m_Results.getDatosFila();

			ListIterator iter = rows.listIterator();

			while (iter.hasNext()) {

				ArrayList row = (ArrayList) iter.next();

				Entidad data = new Entidad();

				data.setStrNitSo(row.get(1).toString());
				data.setStrNomSoc(row.get(2).toString());
				data.setStrPasswd(row.get(3).toString());

				if (row.get(4) != null)
					data.setStrEmail(row.get(4).toString());

				if (row.get(5) != null)
					data.setStrTipoAyu(row.get(5).toString());

				if (row.get(6) != null)
					data.setStrPalabra(row.get(6).toString());

				if (row.get(7) != null)
					data.setStrTel1(row.get(7).toString());

				if (row.get(8) != null)
					data.setStrTel2(row.get(8).toString());

				if (row.get(9) != null)
					data.setStrDir(row.get(9).toString());

				if (row.get(10) != null)
					data.setStrTipId(row.get(10).toString());

				if (row.get(11) != null)
					data.setStrNatJur(row.get(11).toString());

				if (row.get(12) != null)
					data.setNumId(row.get(12).toString());

				if (row.get(0) != null)
					data.setStrCodAre(row.get(0).toString());

				datos.add(data);
			}

			return datos;

		}

		catch (SQLException e) {
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return null;
		}

	}

	public Periodicidad recuperarPeriodicidad(String codPeriodicidad) throws STORMAdminException {
		try {
			String query = "SELECT * FROM str_grl_periodicida WHERE strcodper = ?";

			FreeResult m_Results = m_DBManager.consultar(query, codPeriodicidad);
			ArrayList datos = m_Results.getDatosFila();

			// 4: la periodicidad no existe
			if (datos.size() == 0)
				throw new AdminException(4, null);

			ArrayList row = (ArrayList) datos.get(0);

			Periodicidad p = new Periodicidad();
			// All four columns are converted with toString and no null checks, so none of them may
			// be null.
			p.setStrCodPer(row.get(0).toString());
			p.setStrDesPer(row.get(1).toString());
			p.setStrTipPer(row.get(2).toString());
			p.setStrNumDia(row.get(3).toString());

			return p;
		} catch (SQLException e) {
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Same mapping as recuperarPeriodicidad applied to every row; an empty table gives an empty
	 * list.
	 */
	public ArrayList recuperarTodasPeriodicidades() throws STORMAdminException {

		try {

			ArrayList datos = new ArrayList();

			String query = "SELECT * FROM str_grl_periodicida";

			FreeResult m_Results = m_DBManager.consultar(query);
			ArrayList rows = m_Results.getDatosFila();

			ListIterator iter = rows.listIterator();

			while (iter.hasNext()) {

				ArrayList row = (ArrayList) iter.next();

				Periodicidad data = new Periodicidad();

				data.setStrCodPer(row.get(0).toString());
				data.setStrDesPer(row.get(1).toString());
				data.setStrTipPer(row.get(2).toString());
				data.setStrNumDia(row.get(3).toString());

				datos.add(data);
			}

			return datos;
		} catch (SQLException e) {
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Declared only on this class and not on AplicaAuxFacade, so a caller needs an
	 * AplicaAuxFacadeImpl reference to look up currencies.
	 */
	public Moneda recuperarMoneda(String codMoneda) throws STORMAdminException {
		try {
			String query = "SELECT * FROM str_grl_monedas WHERE strcodmon = ?";

			FreeResult m_Results = m_DBManager.consultar(query, codMoneda);
			ArrayList datos = m_Results.getDatosFila();

			// 5: la moneda no existe
			if (datos.size() == 0)
				throw new AdminException(5, null);

			ArrayList row = (ArrayList) datos.get(0);

			Moneda m = new Moneda();
			// Only columns 0 and 1 are read, and both must be non-null.
			m.setStrcodmon(row.get(0).toString());
			m.setStrnommon(row.get(1).toString());

			return m;
		} catch (SQLException e) {
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Returns every currency with the same two-column mapping; an empty table gives an empty list,
	 * and a database error gives null.
	 */
	public ArrayList recuperarTodasMonedas() throws STORMAdminException {

		try {

			ArrayList datos = new ArrayList();

			String query = "SELECT * FROM str_grl_monedas";

			FreeResult m_Results = m_DBManager.consultar(query);
			ArrayList rows = m_Results.getDatosFila();

			ListIterator iter = rows.listIterator();

			while (iter.hasNext()) {

				ArrayList row = (ArrayList) iter.next();

				Moneda data = new Moneda();

				data.setStrcodmon(row.get(0).toString());
				data.setStrnommon(row.get(1).toString());
				datos.add(data);
			}

			return datos;
		} catch (SQLException e) {
			AdminLogger.mainLogger.error(e.getMessage(), e);
			return null;
		}
	}

}
