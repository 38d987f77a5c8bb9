/*
 * Reads and writes rows of the str_rel_formula table through one DBManager, created at
 * construction and kept in the manager field; all database access goes through it. Writes bind
 * AplicaFormula fields into prepared statements. Reads go through consultarFilas, or
 * DBManager.consultar for queries with no parameters, and then map each row by column position
 * onto AplicaFormula objects. The two recuperarFormulasPorAplicaCorte* paths join to
 * str_grl_formulas, build one Formula list from links with strtipapl 0 and another from links with
 * strtipapl 1, and return the first list minus the second. SQL errors are logged; writes rethrow
 * them as STORMAdminException while reads return null.
 */
package com.bellavel.storm.admin.aplica;

import com.bellavel.storm.admin.db.DBData;
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.db.FreeResult;
import com.bellavel.storm.admin.entidades.AplicaFormula;
import com.bellavel.storm.admin.entidades.Formula;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.logger.AdminLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Each instance sets up its own DBManager in the constructor and keeps it for its lifetime; only a
 * later call to inicializarDB replaces it.
 */
public class AplicaFormulaFacadeImpl implements AplicaFormulaFacade {
	/**
	 * Set only by inicializarDB. If the first call fails it stays null, and every later database
	 * method then fails when it dereferences the manager.
	 */
	private DBManager manager;
	
	/**
	 * The boolean from inicializarDB is ignored, so construction completes even when setting up
	 * the connection failed; the failure then shows up on the first query.
	 */
	public AplicaFormulaFacadeImpl(){
		inicializarDB();
	}
	
	/**
	 * Builds a DBData and wraps it in a new DBManager. Any exception is logged and becomes a false
	 * result. The field is assigned only after the DBManager constructor returns, so a failed call
	 * leaves the previous value (null on first use) in place.
	 */
	public boolean inicializarDB(){		
		try{
			DBData conn = new DBData();
			manager= new DBManager(conn);
			return true;
		}catch(Exception exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return false;
		}
	}
	
	/**
	 * Inserts by column position. The eleven entity values fill the first eleven columns in table
	 * order and the last two columns are always NULL, so adding or reordering columns in
	 * str_rel_formula changes what this statement writes. Every value is bound as a string.
	 */
	public void generarAplicaFormula(AplicaFormula aplica) throws STORMAdminException {
		try{
			
			String sql ="INSERT INTO str_rel_formula VALUES (?,?,?,?,?,?,?,?,?,?,?, NULL, NULL)";
			PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
			prepared.setString(1, aplica.getStrCodAre());
			prepared.setString(2, aplica.getStrNitSo());
			prepared.setString(3, aplica.getStrCoTiFo());
			prepared.setString(4, aplica.getStrCoDeFo());
			prepared.setString(5, aplica.getStrCoTiIn());
			prepared.setString(6, aplica.getStrFecIni());
			prepared.setString(7, aplica.getStrCodPer());
			prepared.setString(8, aplica.getStrCodNat());
			prepared.setString(9, aplica.getStrFecFin());
			prepared.setString(10, aplica.getStrInPeso());
			prepared.setString(11, aplica.getStrTipApl());
			prepared.execute();
			prepared.close();
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			// The new exception carries only the message text; the stack trace of the SQLException
			// survives only in the log.
			throw new STORMAdminException(exc.getMessage());
		}
	}
		
	/**
	 * Deletes by the seven key columns (area, entity, formula type, formula code, report type,
	 * start date, period). Matching no row is not an error. SQL errors are logged and thrown as
	 * STORMAdminException.
	 */
	public void eliminarAplicaFormula(AplicaFormula aplica) throws STORMAdminException {
		try {
			String sql= "DELETE FROM str_rel_formula " +
					"WHERE strcodare = ? AND " +
					"strnitso = ? AND " +
					"strcotifo = ? AND " +
					"strcodefo = ? AND " +
					"strcotiin = ? AND " +
					"strfecini = ? AND " +
					"strcodper = ?";
						
			PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
			prepared.setString(1, aplica.getStrCodAre());
			prepared.setString(2, aplica.getStrNitSo());
			prepared.setString(3, aplica.getStrCoTiFo());
			prepared.setString(4, aplica.getStrCoDeFo());
			prepared.setString(5, aplica.getStrCoTiIn());
			prepared.setString(6, aplica.getStrFecIni());
			prepared.setString(7, aplica.getStrCodPer());
			prepared.executeUpdate();
			prepared.close();
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			throw new STORMAdminException(exc.getMessage());
		}
	}
	
	/**
	 * Replaces the row identified by the key of aplica with every value from newAplica, including
	 * the key columns, so an edit can move a row to a new key. Parameters 1–11 are the new values
	 * and 12–18 the old key; the setString order must match the placeholder order exactly. SQL
	 * errors are logged and thrown as STORMAdminException.
	 */
	public void editarAplicaFormula(AplicaFormula aplica, AplicaFormula newAplica) throws STORMAdminException {
		try {
			String sql = "UPDATE str_rel_formula " +
					"  SET strcodare = ? , " +
					"strnitso = ? , " +
					"strcotifo = ? , " +
					"strcodefo = ? , " +
					"strcotiin = ? , " +
					"strfecini = ? , " +
					"strcodper = ? , " +
					"strcodnat = ? , " +
					"strfecfin = ? , " +
					"strinpeso = ? , " +
					"strtipapl = ?  " +
					"WHERE strcodare = ? AND " +
					"strnitso = ? AND " +
					"strcotifo = ? AND " +
					"strcodefo = ? AND " +
					"strcotiin = ? AND " +
					"strfecini = ? AND " +
					"strcodper = ? ";
						
					PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
					prepared.setString(1, newAplica.getStrCodAre());
					prepared.setString(2, newAplica.getStrNitSo());
					prepared.setString(3, newAplica.getStrCoTiFo());
					prepared.setString(4, newAplica.getStrCoDeFo());
					prepared.setString(5, newAplica.getStrCoTiIn());
					prepared.setString(6, newAplica.getStrFecIni());
					prepared.setString(7, newAplica.getStrCodPer());
					prepared.setString(8, newAplica.getStrCodNat());
					prepared.setString(9, newAplica.getStrFecFin());
					prepared.setString(10, newAplica.getStrInPeso());
					prepared.setString(11, newAplica.getStrTipApl());
					
					prepared.setString(12, aplica.getStrCodAre());
					prepared.setString(13, aplica.getStrNitSo());
					prepared.setString(14, aplica.getStrCoTiFo());
					prepared.setString(15, aplica.getStrCoDeFo());
					prepared.setString(16, aplica.getStrCoTiIn());
					prepared.setString(17, aplica.getStrFecIni());
					prepared.setString(18, aplica.getStrCodPer());
					// The number of affected rows is not checked, so an old key that matches
					// nothing completes without any error.
					prepared.execute();
					prepared.close();
		} catch (SQLException exc) {
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			throw new STORMAdminException(exc.getMessage());
		}
}
	
	/**
	 * Shared accessor; consultarFilas and the three write methods get their JDBC connection
	 * through it.
	 */
	public DBManager getManager(){
		return this.manager;
	}
	
	/**
	 * Generic query helper. It binds params in array order to placeholders 1..n as strings, runs
	 * the query and copies each row into an ArrayList of column objects. JDBC column c lands at
	 * list index c-1, so callers read the first column with row.get(0). An empty params array
	 * binds nothing, and a query with no matches yields an empty list.
	 */
	private ArrayList consultarFilas(String sql, String[] params) throws SQLException {
		PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
		try {
			for (int p = 0; p < params.length; p++) {
				prepared.setString(p + 1, params[p]);
			}
			// The nested finally blocks close the result set and then the statement even when
			// reading fails; the SQLException still reaches the caller.
			ResultSet rs = prepared.executeQuery();
			try {
				ResultSetMetaData meta = rs.getMetaData();
				int columnas = meta.getColumnCount();
				ArrayList rows = new ArrayList();
				while (rs.next()) {
					ArrayList row = new ArrayList();
					for (int c = 1; c <= columnas; c++) {
						// getObject keeps SQL NULLs as Java null, which is why the mappers test
						// some columns before calling toString.
						row.add(rs.getObject(c));
					}
					rows.add(row);
				}
				return rows;
			} finally {
				rs.close();
			}
		} finally {
			prepared.close();
		}
	}
	

        
        /**
         * Looks up one row by the same seven key columns that eliminarAplicaFormula and
         * editarAplicaFormula use. When several rows match, only the first in result order is
         * used.
         */
        public AplicaFormula recuperarAplicaIndividual(AplicaFormula aplica) throws STORMAdminException {
            try{
                    String sql = "SELECT * FROM str_rel_formula WHERE " +
                                    "strcodare = ? AND " +
                                    "strnitso = ? AND " +
                                    "strcotifo = ? AND " +
                                    "strcodefo = ? AND " +
                                    "strcotiin = ? AND " +
                                    "strfecini = ? AND " +
                                    "strcodper = ?";
                     ArrayList rows = consultarFilas(sql, new String[] {
                                    aplica.getStrCodAre(), aplica.getStrNitSo(), aplica.getStrCoTiFo(),
                                    aplica.getStrCoDeFo(), aplica.getStrCoTiIn(), aplica.getStrFecIni(),
                                    aplica.getStrCodPer() });
                     // Only SQLException is caught below, so this AdminException with code 6
                     // propagates to the caller, while a database error returns null instead.
                     if (rows.size() == 0 ) throw new AdminException(6,null);
                     ArrayList row = (ArrayList) rows.get(0);

                     AplicaFormula nAplica = new AplicaFormula();
                     // Columns 1–7 and 11 are read with toString and so must be non-null; a null
                     // there raises NullPointerException. Columns 8–10 may be null and then leave
                     // the matching field unset.
                     nAplica.setStrCodAre(row.get(0).toString());
                     nAplica.setStrNitSo(row.get(1).toString());
                     nAplica.setStrCoTiFo(row.get(2).toString());
                     nAplica.setStrCoDeFo(row.get(3).toString());
                     nAplica.setStrCoTiIn(row.get(4).toString());
                     nAplica.setStrFecIni(row.get(5).toString());
                     nAplica.setStrCodPer(row.get(6).toString());
                     if(row.get(7)!=null)
                            nAplica.setStrCodNat(row.get(7).toString());
                     if(row.get(8)!=null)
                            nAplica.setStrFecFin(row.get(8).toString());
                     if(row.get(9)!=null)
                            nAplica.setStrInPeso(row.get(9).toString());
                     nAplica.setStrTipApl(row.get(10).toString());
                     return nAplica;
            }catch(SQLException exc){
                    AdminLogger.mainLogger.error(exc.getMessage(), exc);
                    return null;
            }
        }
        
	/**
	 * Returns the first row that uses the given formula code, whatever its area, entity or report.
	 * "fetch first row only" limits the result in the database. No row throws AdminException with
	 * code 7. Columns 7–9 are optional and leave the field unset when null.
	 */
	public AplicaFormula recuperarAplicaFormula(String idFormula) throws STORMAdminException {
		try{
			String sql = "SELECT * FROM str_rel_formula WHERE strcodefo = ? fetch first row only";
			ArrayList rows = consultarFilas(sql, new String[] { idFormula });
			if (rows.size() == 0 ) throw new AdminException(7,null);
			
			ArrayList row = (ArrayList) rows.get(0);
			
	 		AplicaFormula nAplica = new AplicaFormula();
	 		nAplica.setStrCodAre(row.get(0).toString());
	 		nAplica.setStrNitSo(row.get(1).toString());
	 		nAplica.setStrCoTiFo(row.get(2).toString());
	 		nAplica.setStrCoDeFo(row.get(3).toString());
	 		nAplica.setStrCoTiIn(row.get(4).toString());
	 		nAplica.setStrFecIni(row.get(5).toString());
	 		nAplica.setStrCodPer(row.get(6).toString());
	 		if (row.get(7) != null)
	 			nAplica.setStrCodNat(row.get(7).toString());
	 		if (row.get(8) != null)
	 			nAplica.setStrFecFin(row.get(8).toString());
	 		if (row.get(9) != null)
	 			nAplica.setStrInPeso(row.get(9).toString());
	 		nAplica.setStrTipApl(row.get(10).toString());
	 		return nAplica;
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
			return null;
		}
	}
        
        /**
         * Runs a parameterless query through DBManager.consultar rather than consultarFilas.
         * convertirAplica casts and indexes the rows from FreeResult.getDatosFila, so they must be
         * ArrayList rows in the same column order.
         */
        private ArrayList recuperadorAllAplica(String sql) throws SQLException{
            FreeResult result = this.manager.consultar(sql);
            return convertirAplica(result.getDatosFila());
        }

        /**
         * Parameterised form: binding, execution and closing are left to consultarFilas.
         */
        private ArrayList recuperadorAllAplica(String sql, String[] params) throws SQLException{
            return convertirAplica(consultarFilas(sql, params));
        }

        /**
         * Maps each row list to a new AplicaFormula by position, with the same null rules as
         * recuperarAplicaIndividual. An empty input yields an empty list, and the output keeps the
         * input order, so an ORDER BY in the query carries through to the caller.
         */
        private ArrayList convertirAplica(ArrayList rows){
            ArrayList results = new ArrayList();
            ListIterator iter = rows.listIterator();
            while(iter.hasNext()){
                    ArrayList row = (ArrayList) iter.next();
                    AplicaFormula nAplica = new AplicaFormula();
                    nAplica.setStrCodAre(row.get(0).toString());
                    nAplica.setStrNitSo(row.get(1).toString());
                    nAplica.setStrCoTiFo(row.get(2).toString());
                    nAplica.setStrCoDeFo(row.get(3).toString());
                    nAplica.setStrCoTiIn(row.get(4).toString());
                    nAplica.setStrFecIni(row.get(5).toString());
                    nAplica.setStrCodPer(row.get(6).toString());
                    if(row.get(7)!=null)
                            nAplica.setStrCodNat(row.get(7).toString());
                    if(row.get(8)!=null)
                            nAplica.setStrFecFin(row.get(8).toString());
                    if(row.get(9)!=null)
                            nAplica.setStrInPeso(row.get(9).toString());
                    nAplica.setStrTipApl(row.get(10).toString());
                    results.add(nAplica);
            }
            return results;
        }

	/**
	 * Whole table, unordered. An empty table gives an empty list, while a logged SQLException
	 * gives null, so callers must handle both cases.
	 */
	public ArrayList recuperarTodosAplicaFormula() throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_rel_formula";
                    return recuperadorAllAplica(sql);
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}

	/**
	 * Keeps only rows whose strtipapl is 0, sorted by strcodefo; the literal 0 is compared by the
	 * database against the column's own type.
	 */
	public ArrayList recuperarTodosAplicaFormulaConComodines() throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_rel_formula WHERE strtipapl=0 order by strcodefo ";
                    return recuperadorAllAplica(sql);
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}	
	
	/**
	 * Rows for one strcodare, bound as a string parameter; no ORDER BY is given, so row order is
	 * whatever the database returns.
	 */
	public ArrayList recuperarAplicaFormulaPorArea(String codArea) throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_rel_formula WHERE strcodare = ?";
                    return recuperadorAllAplica(sql, new String[] { codArea });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}

	/**
	 * Same as recuperarAplicaFormulaPorArea with an added strtipapl = 0 filter and likewise
	 * unordered.
	 */
	public ArrayList recuperarAplicaFormulaPorAreaConComodines(String codArea) throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_rel_formula WHERE strtipapl=0 AND strcodare = ?";
                    return recuperadorAllAplica(sql, new String[] { codArea });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}
	
	/**
	 * Rows for one strnitso; the empty-list and null-on-error rules match the other list readers.
	 */
	public ArrayList recuperarAplicaFormulaPorEntidad(String codEntidad) throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_rel_formula WHERE strnitso = ?";
                    return recuperadorAllAplica(sql, new String[] { codEntidad });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}
	/**
	 * strnitso filter combined with strtipapl = 0.
	 */
	public ArrayList recuperarAplicaFormulaPorEntidadConComodines(String codEntidad) throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_rel_formula WHERE strtipapl=0 AND strnitso = ?";
                    return recuperadorAllAplica(sql, new String[] { codEntidad });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}
	/**
	 * Rows for one strcotiin value, unordered.
	 */
	public ArrayList recuperarAplicaFormulaPorInforme(String codInforme) throws STORMAdminException {
		try{
			String sql = "SELECT * FROM str_rel_formula WHERE strcotiin = ?";
                        return recuperadorAllAplica(sql, new String[] { codInforme });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}
	/**
	 * strcotiin filter combined with strtipapl = 0.
	 */
	public ArrayList recuperarAplicaFormulaPorInformeConComodines(String codInforme) throws STORMAdminException {
		try{
					String sql = "SELECT * FROM str_rel_formula WHERE  strtipapl=0 AND strcotiin = ?";
                                        return recuperadorAllAplica(sql, new String[] { codInforme });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}		
	/**
	 * Rows for one strcodper value, unordered.
	 */
	public ArrayList recuperarAplicaFormulaPorPeriodicidad(String codPeriod) throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_rel_formula WHERE strcodper = ?";
                    return recuperadorAllAplica(sql, new String[] { codPeriod });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}
	/**
	 * strcodper filter combined with strtipapl = 0.
	 */
	public ArrayList recuperarAplicaFormulaPorPeriodicidadConComodines(String codPeriod) throws STORMAdminException {
		try{
					String sql = "SELECT * FROM str_rel_formula WHERE  strtipapl=0 AND strcodper = ?";
                                        return recuperadorAllAplica(sql, new String[] { codPeriod });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}
	


	/**
	 * Reads the view str_view_apl_formula_exc rather than the table. Because convertirAplica reads
	 * by position, the view must begin with the same eleven columns in the table's order.
	 */
	public ArrayList recuperarTodasExcepciones() throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_view_apl_formula_exc";
                    return recuperadorAllAplica(sql);
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}	

	/**
	 * Unlike recuperarTodasExcepciones, this reads the base table and keeps rows with strtipapl =
	 * 1, sorted by strcodefo.
	 */
	public ArrayList recuperarTodasExcepecionesConComodines() throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_rel_formula  WHERE strtipapl=1 order by strcodefo ";
                    return recuperadorAllAplica(sql);
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}
	
	/**
	 * Single lookup by the seven key columns against str_view_apl_formula, a different view from
	 * the one the other excepcion readers query. No row throws AdminException with code 1, a
	 * SQLException is logged and gives null, and columns map as in recuperarAplicaIndividual.
	 */
	public AplicaFormula recuperarExcepcionIndividual(AplicaFormula aplica) throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_view_apl_formula WHERE " +
                                    "strcodare = ? AND " +
                                    "strnitso = ? AND " +
                                    "strcotifo = ? AND " +
                                    "strcodefo = ? AND " +
                                    "strcotiin = ? AND " +
                                    "strfecini = ? AND " +
                                    "strcodper = ?";
                    ArrayList rows = consultarFilas(sql, new String[] {
                                    aplica.getStrCodAre(), aplica.getStrNitSo(), aplica.getStrCoTiFo(),
                                    aplica.getStrCoDeFo(), aplica.getStrCoTiIn(), aplica.getStrFecIni(),
                                    aplica.getStrCodPer() });
                    if (rows.size() == 0 ) throw new AdminException(1,null);

                    ArrayList row = (ArrayList) rows.get(0);
                    AplicaFormula nAplica = new AplicaFormula();
                    nAplica.setStrCodAre(row.get(0).toString());
                    nAplica.setStrNitSo(row.get(1).toString());
                    nAplica.setStrCoTiFo(row.get(2).toString());
                    nAplica.setStrCoDeFo(row.get(3).toString());
                    nAplica.setStrCoTiIn(row.get(4).toString());
                    nAplica.setStrFecIni(row.get(5).toString());
                    nAplica.setStrCodPer(row.get(6).toString());
                    if(row.get(7)!=null)
                            nAplica.setStrCodNat(row.get(7).toString());
                    if(row.get(8)!=null)
                            nAplica.setStrFecFin(row.get(8).toString());
                    if(row.get(9)!=null)
                            nAplica.setStrInPeso(row.get(9).toString());
                    nAplica.setStrTipApl(row.get(10).toString());
                    return nAplica;
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}	
	/**
	 * Rows of str_view_apl_formula_exc for one strcodare, unordered.
	 */
	public ArrayList recuperarExcepcionesPorArea(String idArea) throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_view_apl_formula_exc WHERE strcodare = ?";
                    return recuperadorAllAplica(sql, new String[] { idArea });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}	
	/**
	 * Same filter with ORDER BY strcodefo, so rows for the same formula code come out next to each
	 * other.
	 */
	public ArrayList recuperarExcepcionesPorAreaOrdenadoPorFormula(String idArea) throws STORMAdminException {
		try{
                    String sql = "SELECT * FROM str_view_apl_formula_exc WHERE strcodare = ? ORDER BY strcodefo";
                    return recuperadorAllAplica(sql, new String[] { idArea });
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}

        /**
         * Returns active formulas (fm.strestfor = '1') from str_grl_formulas whose links match the
         * report type, formula type, period, nit and cut-off. A first query gathers those linked
         * with strtipapl = 0 and a second identical query those with strtipapl = 1. removeAll then
         * drops from the first list every formula equal, by Formula.equals, to one in the second.
         * A SQLException from either query is logged and null is returned.
         */
        public ArrayList recuperarFormulasPorAplicaCorte( String idTipoInf,
                                                      String idTipoFormula,
                                                      String idPeriod,
                                                      String fechaCorte,
                                                      String nit ) throws STORMAdminException {
		try{
                        StringBuffer sql= new StringBuffer();
                        sql.append("select fm.* from str_rel_formula apl, str_grl_formulas fm where ");
                        sql.append("apl.strcotifo = fm.strcotifo AND "); 
                        sql.append("apl.strcodefo = fm.strcodefo AND "); 
                        sql.append("apl.strcotiin = ? AND ");
                        sql.append("apl.strcotifo = ? AND ");
                        sql.append("apl.strcodper = ? AND ");
                        // Rows whose strnitso holds the literal 999999999 pass this test whatever
                        // nit is given, alongside rows equal to nit itself.
                        sql.append("( apl.strnitso = ? OR apl.strnitso = 999999999 ) AND ");
                        // fechaCorte is bound twice: a link matches when strfecini <= fechaCorte
                        // and either strfecfin is null (no end) or fechaCorte <= strfecfin. Values
                        // are bound as strings, so the comparison follows the database's rules for
                        // the column types.
                        sql.append("? >= strfecini AND ( strfecfin IS NULL OR ? <= strfecfin ) ");
                        sql.append("AND fm.strestfor = '1' AND apl.strtipapl = 0 order by apl.strcodfase, apl.strorden");
                        // Parameter order must follow the placeholder order: report type, formula
                        // type, period, nit, then the cut-off twice.
                        ArrayList rows = consultarFilas(sql.toString(), new String[] {
                                idTipoInf, idTipoFormula, idPeriod, nit, fechaCorte, fechaCorte });
                        // Columns are read by position from fm.*, so the column order of
                        // str_grl_formulas is part of this contract. Columns 2, 5, 7, 10 and 11 may
                        // be null. Column 13 goes through String.valueOf, so a null there is
                        // stored as the text "null".
                        ListIterator i = rows.listIterator();

                        ArrayList formulasAplica = new ArrayList();
                        while(i.hasNext()){
                            ArrayList row= (ArrayList) i.next();
                            Formula formula = new Formula();
                            formula.setStrCoTiFo(row.get(0).toString());
                            formula.setStrCoDeFo(row.get(1).toString());
                            if (row.get(2) != null ) 
                                formula.setStrTipInd(row.get(2).toString());
                            formula.setStrDeDeFo(row.get(3).toString());
                            formula.setStrDefFor(row.get(4).toString());
                            if (row.get(5) != null )
                                formula.setStrExpInd(row.get(5).toString());
                            formula.setStrEstFor(row.get(6).toString());
                            if (row.get(7) != null)
                                formula.setStrExDeFo(row.get(7).toString());
                            formula.setStrAplSrv(row.get(8).toString());
                            formula.setStrAplVar(row.get(9).toString());
                            if (row.get(10) != null )
                                formula.setStrCodFor(row.get(10).toString());
                            if (row.get(11) != null )
                                formula.setStrCoUnCa(row.get(11).toString());
                            formula.setStrAplBl(row.get(12).toString());
                            formula.setStrLanguage(String.valueOf(row.get(13)));
                            formulasAplica.add(formula);
                        }
                        // Second pass: the same SQL with only strtipapl = 1 changed, bound with
                        // the same six values, so both lists are built under identical conditions.
                        sql= new StringBuffer();
                        sql.append("select fm.* from str_rel_formula apl, str_grl_formulas fm where ");
                        sql.append("apl.strcotifo = fm.strcotifo AND "); 
                        sql.append("apl.strcodefo = fm.strcodefo AND "); 
                        sql.append("apl.strcotiin = ? AND ");
                        sql.append("apl.strcotifo = ? AND ");
                        sql.append("apl.strcodper = ? AND ");
                        sql.append("( apl.strnitso = ? OR apl.strnitso = 999999999 ) AND ");
                        sql.append("? >= strfecini AND ( strfecfin IS NULL OR ? <= strfecfin ) ");
                        sql.append("AND fm.strestfor = '1' AND apl.strtipapl = 1 order by apl.strcodfase, apl.strorden");
                        rows = consultarFilas(sql.toString(), new String[] {
                                idTipoInf, idTipoFormula, idPeriod, nit, fechaCorte, fechaCorte });
                        i = rows.listIterator();
                        
                        ArrayList formulasExc = new ArrayList();
                        while(i.hasNext()){
                            ArrayList row= (ArrayList) i.next();
                            Formula formula = new Formula();
                            formula.setStrCoTiFo(row.get(0).toString());
                            formula.setStrCoDeFo(row.get(1).toString());
                            if (row.get(2) != null ) 
                                formula.setStrTipInd(row.get(2).toString());
                            formula.setStrDeDeFo(row.get(3).toString());
                            formula.setStrDefFor(row.get(4).toString());
                            if (row.get(5) != null )
                                formula.setStrExpInd(row.get(5).toString());
                            formula.setStrEstFor(row.get(6).toString());
                            if (row.get(7) != null)
                                formula.setStrExDeFo(row.get(7).toString());
                            formula.setStrAplSrv(row.get(8).toString());
                            formula.setStrAplVar(row.get(9).toString());
                            if (row.get(10) != null )
                                formula.setStrCodFor(row.get(10).toString());
                            if (row.get(11) != null )
                                formula.setStrCoUnCa(row.get(11).toString());
                            formula.setStrAplBl(row.get(12).toString());
                            formula.setStrLanguage(String.valueOf(row.get(13)));
                            formulasExc.add(formula);
                        }
                        // Example: if the first query yields F1, F2, F3 in that order and the
                        // second yields F2, the result is F1, F3. A formula found only by the
                        // second query has no effect, and the survivors keep the strcodfase,
                        // strorden order.
                        formulasAplica.removeAll(formulasExc);
                        return formulasAplica;
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}
        
        
        /**
         * AplicaFormulaFacade's form of recuperarFormulasPorAplicaCorteArea: codFormula is the
         * formula type and codCorte the cut-off date.
         */
        public ArrayList recuperarFormulasPorAplicaCorte(String codArea, String nitSoc, String codInfor,
                                                      String codPer, String codCorte, String codFormula)
                                                      throws STORMAdminException {
                // Arguments are reordered: codInfor, codFormula, codPer, codCorte, nitSoc and
                // codArea go to idTipoInf, idTipoFormula, idPeriod, fechaCorte, nit and area.
                return recuperarFormulasPorAplicaCorteArea(codInfor, codFormula, codPer, codCorte, nitSoc, codArea);
        }

        /**
         * Same two-pass difference as recuperarFormulasPorAplicaCorte with an extra strcodare
         * filter; ordering, the removeAll step and null on SQLException behave the same way.
         */
        public ArrayList recuperarFormulasPorAplicaCorteArea( String idTipoInf,
                                                      String idTipoFormula,
                                                      String idPeriod,
                                                      String fechaCorte,
                                                      String nit,
                                                      String area)
                                                      throws STORMAdminException {
		try{
                        StringBuffer sql= new StringBuffer();
                        sql.append("select fm.* from str_rel_formula apl, str_grl_formulas fm where ");
                        sql.append("apl.strcotifo = fm.strcotifo AND "); 
                        sql.append("apl.strcodefo = fm.strcodefo AND "); 
                        sql.append("apl.strcotiin = ? AND ");
                        sql.append("apl.strcotifo = ? AND ");
                        sql.append("apl.strcodper = ? AND ");
                        // strcodare matches the area argument or the literal 99, so rows stored
                        // with 99 pass whatever area is given.
                        sql.append("(apl.strcodare=? OR apl.strcodare=99) AND ");
                        sql.append("( apl.strnitso = ? OR apl.strnitso = 999999999 ) AND ");
                        sql.append("? >= strfecini AND ( strfecfin IS NULL OR ? <= strfecfin ) ");
                        sql.append("AND fm.strestfor = '1' AND apl.strtipapl = 0 order by apl.strcodfase, apl.strorden");
                        // Seven parameters here: area comes fourth, between period and nit, to
                        // match the placeholder order; swapping two would filter on the wrong
                        // columns without any error.
                        ArrayList rows = consultarFilas(sql.toString(), new String[] {
                                idTipoInf, idTipoFormula, idPeriod, area, nit, fechaCorte, fechaCorte });
                        ListIterator i = rows.listIterator();

                        ArrayList formulasAplica = new ArrayList();
                        while(i.hasNext()){
                            ArrayList row= (ArrayList) i.next();
                            Formula formula = new Formula();
                            formula.setStrCoTiFo(row.get(0).toString());
                            formula.setStrCoDeFo(row.get(1).toString());
                            if (row.get(2) != null ) 
                                formula.setStrTipInd(row.get(2).toString());
                            formula.setStrDeDeFo(row.get(3).toString());
                            formula.setStrDefFor(row.get(4).toString());
                            if (row.get(5) != null )
                                formula.setStrExpInd(row.get(5).toString());
                            formula.setStrEstFor(row.get(6).toString());
                            if (row.get(7) != null)
                                formula.setStrExDeFo(row.get(7).toString());
                            formula.setStrAplSrv(row.get(8).toString());
                            formula.setStrAplVar(row.get(9).toString());
                            if (row.get(10) != null )
                                formula.setStrCodFor(row.get(10).toString());
                            if (row.get(11) != null )
                                formula.setStrCoUnCa(row.get(11).toString());
                            formula.setStrAplBl(row.get(12).toString());
                            formula.setStrLanguage(String.valueOf(row.get(13)));
                            formulasAplica.add(formula);
                        }
                        // The strtipapl = 1 pass carries the same area, nit and date filters, so
                        // only exclusions that apply to this same area, nit and cut-off are
                        // subtracted.
                        sql= new StringBuffer();
                        sql.append("select fm.* from str_rel_formula apl, str_grl_formulas fm where ");
                        sql.append("apl.strcotifo = fm.strcotifo AND "); 
                        sql.append("apl.strcodefo = fm.strcodefo AND "); 
                        sql.append("apl.strcotiin = ? AND ");
                        sql.append("apl.strcotifo = ? AND ");
                        sql.append("apl.strcodper = ? AND ");
                        sql.append("(apl.strcodare=? OR apl.strcodare=99) AND ");
                        sql.append("( apl.strnitso = ? OR apl.strnitso = 999999999 ) AND ");
                        sql.append("? >= strfecini AND ( strfecfin IS NULL OR ? <= strfecfin ) ");
                        sql.append("AND fm.strestfor = '1' AND apl.strtipapl = 1 order by apl.strcodfase, apl.strorden");
                        rows = consultarFilas(sql.toString(), new String[] {
                                idTipoInf, idTipoFormula, idPeriod, area, nit, fechaCorte, fechaCorte });
                        i = rows.listIterator();
                        
                        ArrayList formulasExc = new ArrayList();
                        while(i.hasNext()){
                            ArrayList row= (ArrayList) i.next();
                            Formula formula = new Formula();
                            formula.setStrCoTiFo(row.get(0).toString());
                            formula.setStrCoDeFo(row.get(1).toString());
                            if (row.get(2) != null ) 
                                formula.setStrTipInd(row.get(2).toString());
                            formula.setStrDeDeFo(row.get(3).toString());
                            formula.setStrDefFor(row.get(4).toString());
                            if (row.get(5) != null )
                                formula.setStrExpInd(row.get(5).toString());
                            formula.setStrEstFor(row.get(6).toString());
                            if (row.get(7) != null)
                                formula.setStrExDeFo(row.get(7).toString());
                            formula.setStrAplSrv(row.get(8).toString());
                            formula.setStrAplVar(row.get(9).toString());
                            if (row.get(10) != null )
                                formula.setStrCodFor(row.get(10).toString());
                            if (row.get(11) != null )
                                formula.setStrCoUnCa(row.get(11).toString());
                            formula.setStrAplBl(row.get(12).toString());
                            formula.setStrLanguage(String.valueOf(row.get(13)));
                            formulasExc.add(formula);
                        }
                        // removeAll drops every copy of a matching formula, so a formula linked
                        // twice with strtipapl 0 disappears entirely when it appears once among
                        // the exclusions.
                        formulasAplica.removeAll(formulasExc);
                        return formulasAplica;
		}catch(SQLException exc){
			AdminLogger.mainLogger.error(exc.getMessage(), exc);
		}
		return null;
	}
}
