/*
 * Stores and reads rows of str_ctl_reg2_enviar, each keyed by seven columns from strcodare through
 * strcodper plus strfecini, strfecfin, strcodest and strtipapl. It reads them directly or through
 * the views str_view_aplica and str_view_exc, and it resolves which forms and load-time formulas
 * apply for a given cut. Every method goes through the one DBManager built by the constructor.
 * Writes bind AplicaFormato fields straight into prepared statements. Most reads go through
 * consultarFilas, which returns each row as a list of column values, then map those lists by fixed
 * column position. Readers log an SQLException and return null, while writers wrap it in
 * STORMAdminException.
 */
package com.bellavel.storm.admin.aplica;

import com.bellavel.storm.admin.db.DBData;
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.db.FreeResult;
import com.bellavel.storm.admin.entidades.AplicaFormato;
import com.bellavel.storm.admin.entidades.Formula;
import com.bellavel.storm.admin.entidades.Formulario;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.logger.AdminLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Holds no state besides manager, so every method depends on inicializarDB having succeeded during
 * construction.
 */
public class AplicaFormatoFacadeImpl implements AplicaFormatoFacade {

	/**
	 * administrador de la base de datos
	 */

	private DBManager manager;

	/**
	 * Constructor
	 */
	public AplicaFormatoFacadeImpl() {
		// The boolean result is ignored, so a failed setup shows only in the log and later as a
		// null manager on first use.
		inicializarDB();
	}

	/**
	 * Inicializa el administrador de la base de datos
	 */
	public boolean inicializarDB() {
		// Builds DBData and then DBManager; any exception is logged and false is returned, leaving
		// manager at its previous value, which is null when called from the constructor.
		try {
			DBData conn = new DBData();
			manager = new DBManager(conn);
			return true;
		} catch (Exception exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return false;
		}
	}

	/**
	 * recibe el objeto AplicaFormato a guardar e inserta el registro.
	 * 
	 * @param aplica
	 * 
	 * @throws STORMAdminException
	 */

	@Override
	public void generarAplicaFormato(AplicaFormato aplica) throws STORMAdminException {
		try {

			// Positional insert with no column list: the eleven values must follow the table's own
			// column order, strcodare first and strtipapl last, matching the setString positions
			// below.
			String sql = "INSERT INTO str_ctl_reg2_enviar VALUES (?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement prepared = this.getManager().getConexion().prepareStatement(sql);
			prepared.setString(1, aplica.getStrCodAre());
			prepared.setString(2, aplica.getStrNitSo());
			prepared.setString(3, aplica.getStrCodInf());
			prepared.setString(4, aplica.getStrCoTiIn());
			prepared.setString(5, aplica.getStrCodMon());
			prepared.setString(6, aplica.getStrPatFor());
			prepared.setString(7, aplica.getStrCodPer());
			prepared.setString(8, aplica.getStrFecIni());
			prepared.setString(9, aplica.getStrFecFin());
			prepared.setString(10, aplica.getStrCodEst());
			prepared.setString(11, aplica.getStrTipApl());
			prepared.execute();
			prepared.close();
		} catch (SQLException exc) {
			// The caller receives only the message text; the original exception and its stack
			// survive only in the log.
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			throw new STORMAdminException(exc.getMessage());
		}

	}

	/**
	 * recibe el objeto AplicaFormato a borrar y elimina el registro que coincide con su llave.
	 * 
	 * @param aplica
	 * 
	 * @throws STORMAdminException
	 */

	@Override
	public void eliminarAplicaFormato(AplicaFormato aplica) throws STORMAdminException {
		try {
			// Only the seven key columns identify the row; the argument's dates, strcodest and
			// strtipapl are ignored. If nothing matches, executeUpdate returns 0 and no error is
			// raised.
			String sql = "DELETE FROM str_ctl_reg2_enviar " + "WHERE strcodare = ? AND " + "strnitso = ? AND "
					+ "strcodinf = ? AND " + "strcotiin = ? AND " + "strcodmon = ? AND "
					+ "strpatfor = ? AND " + "strcodper = ?";

			PreparedStatement prepared = this.getManager().getConexion().prepareStatement(sql);
			prepared.setString(1, aplica.getStrCodAre());
			prepared.setString(2, aplica.getStrNitSo());
			prepared.setString(3, aplica.getStrCodInf());
			prepared.setString(4, aplica.getStrCoTiIn());
			prepared.setString(5, aplica.getStrCodMon());
			prepared.setString(6, aplica.getStrPatFor());
			prepared.setString(7, aplica.getStrCodPer());
			prepared.executeUpdate();
			prepared.close();
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			throw new STORMAdminException(exc.getMessage());
		} catch (Exception ex) {
			// Unlike the other writers, any other exception is also converted, for example a
			// NullPointerException when aplica is null or manager was never built.
			AdminLogger.mainLogger.error(ex.getMessage(), ex);
			throw new STORMAdminException(ex.getMessage());
		}
	}

	/**
	 * recibe el registro actual y el nuevo; el registro actual se reemplaza por el nuevo en la base de datos.
	 * 
	 * @param aplica
	 * @param newAplica
	 * 
	 * @throws STORMAdminException
	 */

	@Override
	public void editarAplicaFormato(AplicaFormato aplica, AplicaFormato newAplica) throws STORMAdminException {
		try {
			// Placeholders 1 to 11 take every column from newAplica and 12 to 18 locate the
			// existing row by aplica's key, so the key itself may change. For example, moving a
			// row to a new strcodper binds the new code at 7 and the old one at 18.
			String sql = "UPDATE str_ctl_reg2_enviar " + "  SET strcodare = ? , " + "strnitso = ? , "
					+ "strcodinf = ? , " + "strcotiin = ? , " + "strcodmon = ? , " + "strpatfor = ? , "
					+ "strcodper = ? , " + "strfecini = ? , " + "strfecfin = ? , " + "strcodest = ? , "
					+ "strtipapl = ?  " + "WHERE " + "strcodare = ? AND " + "strnitso = ? AND "
					+ "strcodinf = ? AND " + "strcotiin = ? AND " + "strcodmon = ? AND "
					+ "strpatfor = ? AND " + "strcodper = ? ";

			PreparedStatement prepared = this.getManager().getConexion().prepareStatement(sql);
			prepared.setString(1, newAplica.getStrCodAre());
			prepared.setString(2, newAplica.getStrNitSo());
			prepared.setString(3, newAplica.getStrCodInf());
			prepared.setString(4, newAplica.getStrCoTiIn());
			prepared.setString(5, newAplica.getStrCodMon());
			prepared.setString(6, newAplica.getStrPatFor());
			prepared.setString(7, newAplica.getStrCodPer());
			prepared.setString(8, newAplica.getStrFecIni());
			prepared.setString(9, newAplica.getStrFecFin());
			prepared.setString(10, newAplica.getStrCodEst());
			prepared.setString(11, newAplica.getStrTipApl());
			prepared.setString(12, aplica.getStrCodAre());
			prepared.setString(13, aplica.getStrNitSo());
			prepared.setString(14, aplica.getStrCodInf());
			prepared.setString(15, aplica.getStrCoTiIn());
			prepared.setString(16, aplica.getStrCodMon());
			prepared.setString(17, aplica.getStrPatFor());
			prepared.setString(18, aplica.getStrCodPer());

			// The update count is not checked, so a key in aplica that matches no row changes
			// nothing and reports no error.
			prepared.execute();
			prepared.close();
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			throw new STORMAdminException(exc.getMessage());
		}
	}

	/**
	 * @return el atributo manager
	 */
	public DBManager getManager() {
		return manager;
	}

	/**
	 * Binds each params entry as a string at position index plus one, so callers must pass values
	 * in the order of the ? marks. Returns one inner list per row holding every column from
	 * getObject, indexed from 0; no rows gives an empty list. The finally blocks close the
	 * ResultSet and statement even when reading fails, and the SQLException still reaches the
	 * caller.
	 */
	private ArrayList consultarFilas(String sql, String... params) throws SQLException {
		ArrayList rows = new ArrayList();
		PreparedStatement prepared = this.getManager().getConexion().prepareStatement(sql);
		try {
			for (int p = 0; p < params.length; p++) {
				prepared.setString(p + 1, params[p]);
			}
			ResultSet rs = prepared.executeQuery();
			try {
				// The column count is read once from metadata, so every row list has the same
				// length.
				int columnas = rs.getMetaData().getColumnCount();
				while (rs.next()) {
					ArrayList row = new ArrayList();
					for (int c = 1; c <= columnas; c++) {
						row.add(rs.getObject(c));
					}
					rows.add(row);
				}
			} finally {
				rs.close();
			}
		} finally {
			prepared.close();
		}
		return rows;
	}

	/**
	 * Looks up a str_view_aplica row by aplica's seven key columns and uses only the first row
	 * returned. No match throws AdminException with code 1, while an SQLException is logged and
	 * yields null, so the two failures reach the caller differently.
	 */
	@Override
	public AplicaFormato recuperarAplicaIndividual(AplicaFormato aplica) throws STORMAdminException {
		try {
			String sql = "SELECT * FROM str_view_aplica WHERE " + "strcodare = ? AND " + "strnitso = ? AND "
					+ "strcodinf = ? AND " + "strcotiin = ? AND " + "strcodmon = ? AND "
					+ "strpatfor = ? AND " + "strcodper = ?";
			ArrayList rows = consultarFilas(sql, aplica.getStrCodAre(), aplica.getStrNitSo(),
					aplica.getStrCodInf(), aplica.getStrCoTiIn(), aplica.getStrCodMon(), aplica.getStrPatFor(),
					aplica.getStrCodPer());
			if (rows.size() == 0) {
				throw new AdminException(1, null);
			}
			ArrayList row = (ArrayList) rows.get(0);
			AplicaFormato nAplica = new AplicaFormato();
			// Positions are fixed: 0 to 6 are the key columns, 7 strfecini, 8 strfecfin, 9
			// strcodest, 10 strtipapl. Only 7 and 8 may be null; a null elsewhere makes toString
			// throw NullPointerException.
			nAplica.setStrCodAre(row.get(0).toString());
			nAplica.setStrNitSo(row.get(1).toString());
			nAplica.setStrCodInf(row.get(2).toString());
			nAplica.setStrCoTiIn(row.get(3).toString());
			nAplica.setStrCodMon(row.get(4).toString());
			nAplica.setStrPatFor(row.get(5).toString());
			nAplica.setStrCodPer(row.get(6).toString());
			if (row.get(7) != null)
				nAplica.setStrFecIni(row.get(7).toString());
			if (row.get(8) != null)
				nAplica.setStrFecFin(row.get(8).toString());
			nAplica.setStrCodEst(row.get(9).toString());
			nAplica.setStrTipApl(row.get(10).toString());
			return nAplica;
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	/**
	 * With no ORDER BY, which row comes first when several share strpatfor is up to the database.
	 * An absent format throws STORMAdminException with the text No existe el formato.
	 */
	public AplicaFormato recuperarAplicaFormato(String idFormato) throws STORMAdminException {
		try {

			String sql = "SELECT * FROM str_view_aplica WHERE strpatfor = ? fetch first row only";
			ArrayList rows = consultarFilas(sql, idFormato);
			if (rows.size() == 0) {
				throw new STORMAdminException("No existe el formato");
			}
			ArrayList row = (ArrayList) rows.get(0);
			AplicaFormato nAplica = new AplicaFormato();
			nAplica.setStrCodAre(row.get(0).toString());
			nAplica.setStrNitSo(row.get(1).toString());
			nAplica.setStrCodInf(row.get(2).toString());
			nAplica.setStrCoTiIn(row.get(3).toString());
			nAplica.setStrCodMon(row.get(4).toString());
			nAplica.setStrPatFor(row.get(5).toString());
			nAplica.setStrCodPer(row.get(6).toString());
			if (row.get(7) != null)
				nAplica.setStrFecIni(row.get(7).toString());
			if (row.get(8) != null)
				nAplica.setStrFecFin(row.get(8).toString());
			nAplica.setStrCodEst(row.get(9).toString());
			nAplica.setStrTipApl(row.get(10).toString());
			return nAplica;

		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	/**
	 * Reads the base table rather than the view and has no strtipapl filter, so rows with any
	 * strtipapl value for the format are returned; no match gives an empty list.
	 */
	public ArrayList recuperarAplicaFormatosConComodines(String idFormato) throws STORMAdminException {
		try {
			String sql = "SELECT * FROM  str_ctl_reg2_enviar WHERE strpatfor = ?";

			return construirAplicas(consultarFilas(sql, idFormato));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	/**
	 * Runs the SQL unparameterized through DBManager.consultar. construirAplicas casts each
	 * element to ArrayList, so getDatosFila must return rows in the same list-of-lists shape as
	 * consultarFilas.
	 */
	private ArrayList recuperadorAllAplica(String sql) throws SQLException {
		FreeResult result = this.manager.consultar(sql);
		return construirAplicas(result.getDatosFila());
	}

	/**
	 * Maps each row list to an AplicaFormato with the same fixed positions as the single-row
	 * readers, keeping row order.
	 */
	private ArrayList construirAplicas(ArrayList rows) {
		ArrayList results = new ArrayList();

		ListIterator iter = rows.listIterator();

		while (iter.hasNext()) {
			ArrayList row = (ArrayList) iter.next();

			AplicaFormato nAplica = new AplicaFormato();
			nAplica.setStrCodAre(row.get(0).toString());
			nAplica.setStrNitSo(row.get(1).toString());
			nAplica.setStrCodInf(row.get(2).toString());
			nAplica.setStrCoTiIn(row.get(3).toString());
			nAplica.setStrCodMon(row.get(4).toString());
			nAplica.setStrPatFor(row.get(5).toString());

			nAplica.setStrCodPer(row.get(6).toString());

			if (row.get(7) != null)
				nAplica.setStrFecIni(row.get(7).toString());
			if (row.get(8) != null)
				nAplica.setStrFecFin(row.get(8).toString());
			// When index 8 is null, toString throws NullPointerException, which is caught here so
			// strfecfin is stored as null instead of ending the loop.
			try {
				nAplica.setStrFecFin(row.get(8).toString());
			} catch (NullPointerException exc) {
				nAplica.setStrFecFin(null);
			}

			// Indexes 9 and 10 are not null-checked, and every caller catches only SQLException,
			// so a null there escapes as NullPointerException.
			nAplica.setStrCodEst(row.get(9).toString());
			nAplica.setStrTipApl(row.get(10).toString());

			results.add(nAplica);
		}

		return results;
	}

	@Override
	public ArrayList recuperarTodosAplicaFormato() throws STORMAdminException {
		try {

			// Loads the whole view, in whatever order the database returns it.
			String sql = "SELECT * FROM str_view_aplica";

			return recuperadorAllAplica(sql);
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	@Override
	public ArrayList recuperarTodosAplicaFormatoConComodines() throws STORMAdminException {
		try {
			// Only strtipapl 0 rows from the base table, sorted by strpatfor so rows for one
			// format are adjacent.
			String sql = "SELECT * FROM str_ctl_reg2_enviar  WHERE strtipapl=0 order by strpatfor ";

			return recuperadorAllAplica(sql);
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	@Override
	public ArrayList recuperarAplicaFormatoPorArea(String codArea) throws STORMAdminException {
		try {

			// Each Por method filters one column with a bound value. The plain variant reads
			// str_view_aplica; the ConComodines variant reads str_ctl_reg2_enviar restricted to
			// strtipapl 0.
			String sql = "SELECT * FROM str_view_aplica WHERE strcodare = ?";
			return construirAplicas(consultarFilas(sql, codArea));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	@Override
	public ArrayList recuperarAplicaFormatoPorAreaConComodines(String codArea) throws STORMAdminException {
		try {
			// Same strcodare filter as above, applied to base-table rows with strtipapl 0.
			String sql = "SELECT * FROM str_ctl_reg2_enviar WHERE strtipapl=0 AND strcodare = ?";
			return construirAplicas(consultarFilas(sql, codArea));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	@Override
	public ArrayList recuperarAplicaFormatoPorEntidad(String codEntidad) throws STORMAdminException {
		try {

			// codEntidad is compared with strnitso.
			String sql = "SELECT * FROM str_view_aplica WHERE strnitso = ?";
			return construirAplicas(consultarFilas(sql, codEntidad));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	@Override
	public ArrayList recuperarAplicaFormatoPorEntidadConComodines(String codEntidad) throws STORMAdminException {
		try {
			// Same strnitso filter, limited to base-table rows with strtipapl 0.
			String sql = "SELECT * FROM str_ctl_reg2_enviar WHERE strtipapl=0 AND strnitso = ?";
			return construirAplicas(consultarFilas(sql, codEntidad));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	@Override
	public ArrayList recuperarAplicaFormatoPorInforme(String codInforme) throws STORMAdminException {
		try {

			// codInforme is compared with strcotiin, the column the cut queries bind idTipoInf to,
			// not with strcodinf.
			String sql = "SELECT * FROM str_view_aplica WHERE strcotiin = ?";
			return construirAplicas(consultarFilas(sql, codInforme));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	@Override
	public ArrayList recuperarAplicaFormatoPorInformeConComodines(String codInforme) throws STORMAdminException {
		try {
			// Same strcotiin filter, limited to base-table rows with strtipapl 0.
			String sql = "SELECT * FROM str_ctl_reg2_enviar WHERE  strtipapl=0 AND strcotiin = ?";
			return construirAplicas(consultarFilas(sql, codInforme));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	@Override
	public ArrayList recuperarAplicaFormatoPorPeriodicidad(String codPeriod) throws STORMAdminException {
		try {
			// codPeriod is compared with strcodper.
			String sql = "SELECT * FROM str_view_aplica WHERE strcodper = ?";
			return construirAplicas(consultarFilas(sql, codPeriod));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	@Override
	public ArrayList recuperarAplicaFormatoPorPeriodicidadConComodines(String codPeriod) throws STORMAdminException {
		try {
			// Same strcodper filter, limited to base-table rows with strtipapl 0.
			String sql = "SELECT * FROM str_ctl_reg2_enviar WHERE  strtipapl=0 AND strcodper = ?";
			return construirAplicas(consultarFilas(sql, codPeriod));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	//recuperar todas las excepciones desde str_view_exc
	public ArrayList recuperarTodasExcepciones() throws STORMAdminException {
		try {

			// Rows from str_view_exc are mapped by construirAplicas, so that view must expose the
			// same eleven columns in the same order as str_view_aplica.
			String sql = "SELECT * FROM str_view_exc";

			return recuperadorAllAplica(sql);
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	public ArrayList recuperarTodasExcepecionesConComodines() throws STORMAdminException {
		try {

			// Counterpart of recuperarTodosAplicaFormatoConComodines for strtipapl 1, also sorted
			// by strpatfor.
			String sql = "SELECT * FROM str_ctl_reg2_enviar  WHERE strtipapl=1 order by strpatfor ";

			return recuperadorAllAplica(sql);
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);

			return null;
		}
	}

	@Override
	public ArrayList recuperarExcepcionesPorArea(String idArea) throws STORMAdminException {
		try {

			// Same column mapping as the other list readers, filtered on strcodare in
			// str_view_exc.
			String sql = "SELECT * FROM str_view_exc WHERE strcodare = ?";
			return construirAplicas(consultarFilas(sql, idArea));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	public ArrayList recuperarExcepcionesPorAreaOrdenadoPorFormato(String idArea) throws STORMAdminException {
		try {

			// Same filter as recuperarExcepcionesPorArea, sorted by strpatfor.
			String sql = "SELECT * FROM str_view_exc WHERE strcodare = ? ORDER BY strpatfor";
			return construirAplicas(consultarFilas(sql, idArea));
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	/**
	 * Same seven-column lookup, empty-result rule and mapping as recuperarAplicaIndividual, but
	 * against str_view_exc.
	 */
	public AplicaFormato recuperarExcepcionIndividual(AplicaFormato aplica) throws STORMAdminException {
		try {
			String sql = "SELECT * FROM str_view_exc WHERE " + "strcodare = ? AND " + "strnitso = ? AND "
					+ "strcodinf = ? AND " + "strcotiin = ? AND " + "strcodmon = ? AND "
					+ "strpatfor = ? AND " + "strcodper = ?";
			ArrayList rows = consultarFilas(sql, aplica.getStrCodAre(), aplica.getStrNitSo(),
					aplica.getStrCodInf(), aplica.getStrCoTiIn(), aplica.getStrCodMon(), aplica.getStrPatFor(),
					aplica.getStrCodPer());
			if (rows.size() == 0) {
				throw new AdminException(1, null);
			}
			ArrayList row = (ArrayList) rows.get(0);
			AplicaFormato nAplica = new AplicaFormato();
			nAplica.setStrCodAre(row.get(0).toString());
			nAplica.setStrNitSo(row.get(1).toString());
			nAplica.setStrCodInf(row.get(2).toString());
			nAplica.setStrCoTiIn(row.get(3).toString());
			nAplica.setStrCodMon(row.get(4).toString());
			nAplica.setStrPatFor(row.get(5).toString());
			nAplica.setStrCodPer(row.get(6).toString());
			if (row.get(7) != null)
				nAplica.setStrFecIni(row.get(7).toString());
			if (row.get(8) != null)
				nAplica.setStrFecFin(row.get(8).toString());
			nAplica.setStrCodEst(row.get(9).toString());
			nAplica.setStrTipApl(row.get(10).toString());
			return nAplica;
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	public AplicaFormato recuperarAplicaIndividualConComodin(AplicaFormato aplica) throws STORMAdminException {
		try {
			// Looks in the base table with no strtipapl filter, so the row found may have either
			// strtipapl value.
			String sql = "SELECT * FROM str_ctl_reg2_enviar " + "WHERE strcodare = ? AND " + "strnitso = ? AND "
					+ "strcodinf = ? AND " + "strcotiin = ? AND " + "strcodmon = ? AND "
					+ "strpatfor = ? AND " + "strcodper = ?";
			ArrayList rows = consultarFilas(sql, aplica.getStrCodAre(), aplica.getStrNitSo(),
					aplica.getStrCodInf(), aplica.getStrCoTiIn(), aplica.getStrCodMon(), aplica.getStrPatFor(),
					aplica.getStrCodPer());
			if (rows.size() == 0) {
				throw new AdminException(1, null);
			}
			ArrayList row = (ArrayList) rows.get(0);
			AplicaFormato nAplica = new AplicaFormato();
			nAplica.setStrCodAre(row.get(0).toString());
			nAplica.setStrNitSo(row.get(1).toString());
			nAplica.setStrCodInf(row.get(2).toString());
			nAplica.setStrCoTiIn(row.get(3).toString());
			nAplica.setStrCodMon(row.get(4).toString());
			nAplica.setStrPatFor(row.get(5).toString());
			nAplica.setStrCodPer(row.get(6).toString());
			if (row.get(7) != null)
				nAplica.setStrFecIni(row.get(7).toString());
			if (row.get(8) != null)
				nAplica.setStrFecFin(row.get(8).toString());
			nAplica.setStrCodEst(row.get(9).toString());
			nAplica.setStrTipApl(row.get(10).toString());
			return nAplica;
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	/**
	 * Returns Formulario objects for every str_grl_formatos row reachable from a matching rule. A
	 * rule matches when it has strtipapl 0, fits the given strcotiin and strcodper, has nit or
	 * 999999999 as strnitso, and its strfecini to strfecfin range contains fechaCorte. With no
	 * DISTINCT, a format reached through several matching rules appears once per rule.
	 */
	public ArrayList recuperarFormatosPorCorte(String idTipoInf, String idPeriod, String fechaCorte, String nit)
			throws STORMAdminException {
		try {
			ArrayList formatos = new ArrayList();

			StringBuffer sql = new StringBuffer();
			sql.append("select fm.* from str_ctl_reg2_enviar apl, str_grl_formatos fm where ");
			sql.append("apl.strpatfor = fm.strcodfor AND ");
			sql.append("apl.strcotiin = ? AND ");
			sql.append("apl.strcodper = ? AND ");
			// A rule stored with strnitso 999999999 matches whatever nit is passed.
			sql.append("( apl.strnitso = ? OR apl.strnitso = 999999999 ) AND ");
			// A null strfecfin leaves the range open at the top. fechaCorte is bound as a string
			// and is compared with the date columns under the database's own rules.
			sql.append("? >= strfecini AND ( strfecfin IS NULL OR ? <= strfecfin ) ");
			sql.append("AND apl.strtipapl = 0 ");
			sql.append("AND ");
			// A strtipapl 1 row for the same strpatfor, strcotiin and strcodper, with nit or
			// 999999999, removes the format. That removal is checked with no date range.
			sql.append("NOT EXISTS (");
			sql.append("select fm2.* from str_ctl_reg2_enviar apl2, str_grl_formatos fm2 where ");
			sql.append("apl2.strpatfor = apl.strpatfor AND ");
			sql.append("apl2.strcotiin = ? AND ");
			sql.append("apl2.strcodper = ? AND ");
			sql.append("apl2.strtipapl = 1 AND ");
			sql.append("( apl2.strnitso = ? OR apl2.strnitso = 999999999 ) )");

			// Eight values in placeholder order: idTipoInf, idPeriod, nit, fechaCorte twice, then
			// idTipoInf, idPeriod and nit again for the NOT EXISTS.
			ArrayList rows = consultarFilas(sql.toString(), idTipoInf, idPeriod, nit, fechaCorte, fechaCorte,
					idTipoInf, idPeriod, nit);
			ListIterator i = rows.listIterator();

			while (i.hasNext()) {
				ArrayList row = (ArrayList) i.next();
				Formulario f = new Formulario();

				// Reads fm.* positions 0 to 6, then 10 and 11, skipping 7 to 9; only position 5
				// may be null.
				f.setStrCodFor(row.get(0).toString());
				f.setStrNomFor(row.get(1).toString());
				f.setStrNumUca(row.get(2).toString());
				f.setStrNumCol(row.get(3).toString());
				f.setStrTipFor(row.get(4).toString());
				if (row.get(5) != null)
					f.setStrAtrPrt(row.get(5).toString());
				f.setStrTipo(row.get(6).toString());
				f.setStrJerarq(row.get(10).toString());
				f.setStrObliga(row.get(11).toString());

				formatos.add(f);
			}

			// An empty list means no format applies, while null from the catch means the query
			// failed.
			return formatos;
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	/**
	 * Same as recuperarFormatosPorCorte, plus a strcodare filter that accepts area or the literal
	 * 99 in both the outer query and the NOT EXISTS.
	 */
	public ArrayList recuperarFormatosPorCorteArea(
			String idTipoInf,
			String idPeriod,
			String fechaCorte,
			String nit,
			String area)
			throws STORMAdminException {
		try {
			ArrayList formatos = new ArrayList();

			StringBuffer sql = new StringBuffer();
			sql.append("select fm.* from str_ctl_reg2_enviar apl, str_grl_formatos fm where ");
			sql.append("apl.strpatfor = fm.strcodfor AND ");
			sql.append("apl.strcotiin = ? AND ");
			sql.append("apl.strcodper = ? AND ");
			sql.append("(apl.strcodare=? OR apl.strcodare=99) AND ");
			sql.append("( apl.strnitso = ? OR apl.strnitso = 999999999 ) AND ");
			sql.append("? >= strfecini AND ( strfecfin IS NULL OR ? <= strfecfin ) ");
			sql.append("AND apl.strtipapl = 0 ");
			sql.append("AND ");
			sql.append("NOT EXISTS (");
			sql.append("select fm2.* from str_ctl_reg2_enviar apl2, str_grl_formatos fm2 where ");
			sql.append("apl2.strpatfor = apl.strpatfor AND ");
			sql.append("apl2.strcotiin = ? AND ");
			sql.append("apl2.strcodper = ? AND ");
			sql.append("(apl2.strcodare=? OR apl2.strcodare=99) AND ");
			sql.append("apl2.strtipapl = 1 AND ");
			sql.append("( apl2.strnitso = ? OR apl2.strnitso = 999999999 ) )");

			// Ten values in placeholder order: idTipoInf, idPeriod, area, nit, fechaCorte twice,
			// then idTipoInf, idPeriod, area, nit for the subquery.
			ArrayList rows = consultarFilas(sql.toString(), idTipoInf, idPeriod, area, nit, fechaCorte,
					fechaCorte, idTipoInf, idPeriod, area, nit);
			ListIterator i = rows.listIterator();

			while (i.hasNext()) {
				ArrayList row = (ArrayList) i.next();
				Formulario f = new Formulario();

				// Same positional mapping as recuperarFormatosPorCorte.
				f.setStrCodFor(row.get(0).toString());
				f.setStrNomFor(row.get(1).toString());
				f.setStrNumUca(row.get(2).toString());
				f.setStrNumCol(row.get(3).toString());
				f.setStrTipFor(row.get(4).toString());
				if (row.get(5) != null)
					f.setStrAtrPrt(row.get(5).toString());
				f.setStrTipo(row.get(6).toString());
				f.setStrJerarq(row.get(10).toString());
				f.setStrObliga(row.get(11).toString());

				formatos.add(f);
			}

			return formatos;
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

	/**
	 * Cargar formulas de tipo evento de informe con celda evento definida para un informe
	 * 
	 * @param idTipoInf
	 * @param idPeriod
	 * @param fechaCorte
	 * @param nit
	 * @param area
	 * @return
	 * @throws STORMAdminException
	 */
	public ArrayList<Formula> recuperarEventosInformePorCorteArea(
			String idTipoInf,
			String idPeriod,
			String fechaCorte,
			String nit,
			String area)
			throws STORMAdminException {
		try {
			ArrayList<Formula> eventos = new ArrayList<Formula>();
			StringBuilder sql = new StringBuilder();

			// Uses the same rule matching as recuperarFormatosPorCorteArea. It then goes from each
			// format through STR_GRL_EVENTO_CELDA to str_grl_formulas on strcodefo and strcotifo.
			// A formula reached through several cells or rules is returned once per path.
			sql.append("select f.* from str_ctl_reg2_enviar apl, str_grl_formatos fm ");
			sql.append("join STR_GRL_EVENTO_CELDA  ec on  ec.STRCODFOR=fm.STRCODFOR ");
			sql.append("join str_grl_formulas f on f.strcodefo=ec.strcodefo and f.strcotifo= ec.strcotifo ");
			sql.append("where ");
			// The pattern has wildcards on both sides, so //OnLoad-Informe may appear anywhere in
			// strdeffor.
			sql.append(" f.strdeffor like '%//OnLoad-Informe%' AND ");
			sql.append("apl.strpatfor = fm.strcodfor AND ");
			sql.append("apl.strcotiin = ? AND ");
			sql.append("apl.strcodper = ? AND ");
			sql.append("(apl.strcodare=? OR apl.strcodare=99) AND ");
			sql.append("( apl.strnitso = ? OR apl.strnitso = 999999999 ) AND ");
			sql.append("? >= strfecini AND ( strfecfin IS NULL OR ? <= strfecfin ) ");
			sql.append("AND apl.strtipapl = 0 ");
			sql.append("AND ");
			sql.append("NOT EXISTS (");
			sql.append("select fm2.* from str_ctl_reg2_enviar apl2, str_grl_formatos fm2 where ");
			sql.append("apl2.strpatfor = apl.strpatfor AND ");
			sql.append("apl2.strcotiin = ? AND ");
			sql.append("apl2.strcodper = ? AND ");
			sql.append("(apl2.strcodare=? OR apl2.strcodare=99) AND ");
			sql.append("apl2.strtipapl = 1 AND ");
			sql.append("( apl2.strnitso = ? OR apl2.strnitso = 999999999 ) )");

			// Bound in the same ten-value order as recuperarFormatosPorCorteArea, since the
			// placeholders sit in the same sequence.
			ArrayList rows = consultarFilas(sql.toString(), idTipoInf, idPeriod, area, nit, fechaCorte,
					fechaCorte, idTipoInf, idPeriod, area, nit);
			ListIterator i = rows.listIterator();
			while (i.hasNext()) {
				ArrayList row = (ArrayList) i.next();
				Formula formula = new Formula();
				// Indexes follow the column order of str_grl_formulas returned by f.*. Nulls are
				// accepted at 2, 5, 7, 10 and 11. Index 13 goes through String.valueOf, so a null
				// there becomes the text "null".
				formula.setStrCoTiFo(row.get(0).toString());
				formula.setStrCoDeFo(row.get(1).toString());
				if (row.get(2) != null)
					formula.setStrTipInd(row.get(2).toString());
				formula.setStrDeDeFo(row.get(3).toString());
				formula.setStrDefFor(row.get(4).toString());
				if (row.get(5) != null)
					formula.setStrExpInd(row.get(5).toString());
				formula.setStrEstFor(row.get(6).toString());
				if (row.get(7) != null)
					formula.setStrExDeFo(row.get(7).toString());
				formula.setStrAplSrv(row.get(8).toString());
				formula.setStrAplVar(row.get(9).toString());
				if (row.get(10) != null)
					formula.setStrCodFor(row.get(10).toString());
				if (row.get(11) != null)
					formula.setStrCoUnCa(row.get(11).toString());
				formula.setStrAplBl(row.get(12).toString());
				formula.setStrLanguage(String.valueOf(row.get(13)));
				eventos.add(formula);
			}

			return eventos;
		} catch (SQLException exc) {
			// An SQLException yields null, while no matching formula yields an empty list.
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}

}
