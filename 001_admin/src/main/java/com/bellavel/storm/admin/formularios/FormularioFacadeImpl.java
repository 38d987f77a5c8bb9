/*
 * Manages form definitions stored in a relational database: forms (str_grl_formatos), their blocks
 * (str_grl_ucaptura), rows (str_grl_renglones), columns (str_grl_columnas) and the cells
 * (str_grl_celdas_fto) at each block, row and column crossing. All database access goes through
 * the DBManager built in the constructor, so that setup must succeed before any other call.
 * Creation cascades: a new block inserts its rows, each new row inserts one cell per existing
 * column, and a new column inserts one cell per existing row. Together these keep the cell grid
 * complete whichever is created first, while the SinCeldas and SinRenglones variants skip the
 * cascade. Deletions remove child tables before their parents. Retrieval methods copy positional
 * values from consultarFilas rows into entity objects.
 */
package com.bellavel.storm.admin.formularios;

import com.bellavel.storm.admin.db.DBData;
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.db.FreeResult;
import com.bellavel.storm.admin.entidades.Bloque;
import com.bellavel.storm.admin.entidades.Celda;
import com.bellavel.storm.admin.entidades.Columna;
import com.bellavel.storm.admin.entidades.Formulario;
import com.bellavel.storm.admin.entidades.Renglon;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.logger.AdminLogger;
import com.bellavel.storm.admin.tipoformularios.TipoFormulario;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;

public class FormularioFacadeImpl implements FormularioFacade {

    /**
     * The single DBManager behind every query in this class. It is set by inicializarDB and stays
     * null if that setup throws, in which case every later method fails as soon as it dereferences
     * it.
     */
    private DBManager manager;

    /**
     * Construction immediately attempts the database setup and discards its boolean result, so a
     * failed setup shows only in the log and in a null getManager().
     */
    public FormularioFacadeImpl() {
        inicializarDB();

    }

    /**
     * Builds the connection settings object and wraps it in a new DBManager. Any exception is
     * logged and reported as false rather than thrown. Calling this again replaces the current
     * manager.
     */
    public boolean inicializarDB() {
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
     * Reads every row of str_grl_tip_doc through DBManager.consultar rather than consultarFilas.
     * Each row is an ArrayList whose first value becomes the type code and whose second becomes
     * the type name. An empty table yields an empty list, and a SQLException is rethrown as
     * STORMAdminException with the driver message appended.
     */
    public ArrayList recuperarTodosTipoFormulario() throws STORMAdminException {
        try {
            FreeResult data = manager.consultar(
                "SELECT * FROM str_grl_tip_doc");
            ArrayList tipoFormularios = new ArrayList();

            ArrayList queryData = data.getDatosFila();
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                TipoFormulario currentTipoFormulario =
                    new TipoFormulario();
                // Both values are converted with toString, so a null code or name in the table
                // raises NullPointerException here instead of being skipped.
                currentTipoFormulario.setStrCodigo(
                    currentRow.get(0).toString());
                currentTipoFormulario.setStrNombre(
                    currentRow.get(1).toString());
                tipoFormularios.add(currentTipoFormulario);
            }

            return tipoFormularios;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }

     /**
      * Reports whether str_tra_fto_1 holds at least one row for the form code. Whole rows are
      * fetched only to test the size, so any non-empty result gives true.
      */
     public boolean existeTransaccionFormulario(String idFormulario)
    throws STORMAdminException {
        try {
            ArrayList queryData = consultarFilas("SELECT * FROM str_tra_fto_1 WHERE strcodfor = ?",
                idFormulario);
            if (queryData.size() != 0)
                return true;
            else
                return false;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }
    }
    
      /**
       * Same check against str_ctl_reg2_recibi, where the form code is kept in strpatfor rather
       * than strcodfor.
       */
      public boolean existeInformacionPresentada(String idFormulario)
    throws STORMAdminException {
        try {
            ArrayList queryData = consultarFilas("SELECT * FROM str_ctl_reg2_recibi WHERE strpatfor = ?",
                idFormulario);
            if (queryData.size() != 0)
                return true;
            else
                return false;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#crearFormulario(com.bellavel.storm.admin.entidades.Formulario, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean crearFormulario(Formulario form, String idInforme,
        String idTipoMoneda, String fechaIni, String fechaFin)
        throws STORMAdminException {
        try {
            // Inserts one str_grl_formatos row from six string properties of form, in the listed
            // column order. Columns not named here, including those read back at positions 10 and
            // 11 by the retrieval methods, get whatever the table gives unnamed columns.
            String sql =
                "INSERT INTO str_grl_formatos"
                + " (strcodfor,strnomfor,strnumuca,strnumcol,strtipfor,strtipo)"
                + " VALUES (?,?,?,?,?,?)";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sql);

            prepared.setString(1, form.getStrCodFor());
            prepared.setString(2, form.getStrNomFor());
            prepared.setString(3, form.getStrNumUca());
            prepared.setString(4, form.getStrNumCol());
            prepared.setString(5, form.getStrTipFor());
            prepared.setString(6, form.getStrTipo());
            // Success is reported as true once execute returns. A duplicate code or any other
            // SQLException is logged and reported as false, so callers must check the result
            // rather than wait for an exception.
            prepared.execute();
            prepared.close();

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }
    
    /**
     * Inserts the same six columns as the five-argument overload, taking every value from form,
     * and reports failures the same way.
     */
    public boolean crearFormulario(Formulario form
        )
        throws STORMAdminException {
        try {
            String sql =
                "INSERT INTO str_grl_formatos"
                + " (strcodfor,strnomfor,strnumuca,strnumcol,strtipfor,strtipo)"
                + " VALUES (?,?,?,?,?,?)";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sql);

            prepared.setString(1, form.getStrCodFor());
            prepared.setString(2, form.getStrNomFor());
            prepared.setString(3, form.getStrNumUca());
            prepared.setString(4, form.getStrNumCol());
            prepared.setString(5, form.getStrTipFor());
            prepared.setString(6, form.getStrTipo());
            prepared.execute();
            prepared.close();

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }
    
    
    
    
    

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#editarFormulario(com.bellavel.storm.admin.entidades.Formulario)
     */
    @Override
    public boolean editarFormulario(Formulario form) throws STORMAdminException {
        try {
            // Only strnomfor and strtipfor are rewritten, matched by strcodfor. The code,
            // strnumuca, strnumcol and strtipo keep their stored values. An unknown code updates
            // nothing and still returns true.
            String sql =
                "UPDATE str_grl_formatos"
                + " SET strnomfor = ? "
                + ",strtipfor = ?  WHERE strcodfor = ?";

            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sql);

            prepared.setString(1, form.getStrNomFor());
            prepared.setString(2, form.getStrTipFor());
            prepared.setString(3, form.getStrCodFor());
            prepared.execute();
            prepared.close();

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#eliminarFormulario(java.lang.String)
     */
    @Override
    public boolean eliminarFormulario(String idFormulario)
        throws STORMAdminException {
        try {
            // Removes a whole form in dependency order: cells, then rows, then formulas are
            // detached, then blocks, columns and finally the form row itself. Each statement
            // targets every row with the given strcodfor, so a form with no blocks or cells passes
            // through the empty deletes without error.
            String sql =
                "DELETE FROM str_grl_celdas_fto WHERE strcodfor = ?";
            ejecutarActualizacion(sql, idFormulario);
            sql =
                "DELETE FROM str_grl_renglones WHERE strcodfor = ?";
            ejecutarActualizacion(sql, idFormulario);
            //Se actualiza la tabla de Formulas
            sql =
                "UPDATE str_grl_formulas SET strcodfor=0,strcounca=0 WHERE strcodfor = ?";
            // Formulas that referenced this form are kept but re-pointed to form 0 and block 0
            // instead of being deleted.
            ejecutarActualizacion(sql, idFormulario);
            sql =
                "DELETE FROM str_grl_ucaptura WHERE strcodfor = ?";
            ejecutarActualizacion(sql, idFormulario);
            sql =
                "DELETE FROM str_grl_columnas WHERE strcodfor = ?";
            ejecutarActualizacion(sql, idFormulario);
            sql =
                "DELETE FROM str_grl_formatos WHERE strcodfor = ?";

            // Each statement is issued separately through ejecutarActualizacion. If one throws,
            // the method returns false after the earlier statements have already been sent to the
            // database.
            ejecutarActualizacion(sql, idFormulario);

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#crearColumnaFormulario(com.bellavel.storm.admin.entidades.Columna)
     */
    @Override
    public boolean crearColumnaFormulario(Columna col)
        throws STORMAdminException {
        try {
            // Inserts the column with fixed values for strordimp and strsectab ("0") and for
            // strtipcol and strcolsum ("N"). Only strcodfor, strcodcol, strnomcol, strcolobl and
            // strcolvis come from col. editarColumnaFormulario can later change strnomcol and the
            // two flags, but not these fixed values.
            String sql =
                "INSERT INTO str_grl_columnas (strcodfor,strcodcol,strnomcol,"
                + "strcolobl,strcolvis,strordimp,strsectab,strtipcol,strcolsum)"
                + " VALUES (?,?,?,?,?,?,?,?,?)";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sql);

            prepared.setString(1, col.getStrCodFor());
            prepared.setString(2, col.getStrCodCol());
            prepared.setString(3, col.getStrNomCol());
            prepared.setString(4, col.getStrColObl());
            prepared.setString(5, col.getStrColVis());
            prepared.setString(6, "0");
            prepared.setString(7, "0");
            prepared.setString(8, "N");
            prepared.setString(9, "N");

            prepared.execute();
            prepared.close();

            //Seteamos las celdas de a nueva columna
            ArrayList bloques = recuperarTodosBloqueFormulario(col.getStrCodFor());
            // Walks every block of the form and every row of each block, creating one cell for the
            // new column per row. For example, two blocks with 3 and 5 rows give 8 new cells. A
            // form with no blocks gets none.
            ListIterator bloquesIter = bloques.listIterator();
            while (bloquesIter.hasNext()) {

                Bloque bloque = (Bloque) bloquesIter.next();

                //Recuperamos los renglones del bloque
                ArrayList renglones =
                    recuperarTodosRenglonBloqueFormulario(bloque.getStrCodFor(), bloque.getStrCoUnca());
                ListIterator renIter = renglones.listIterator();
                while (renIter.hasNext()) {
                    Renglon renglon = (Renglon) renIter.next();

                    Celda celda = new Celda();
                    celda.setStrCodFor(renglon.getStrCodFor());
                    celda.setStrCoUnca(renglon.getStrCoUnca());
                    celda.setStrCodCol(col.getStrCodCol());
                    celda.setStrCodRen(renglon.getStrCodRen());
                    //Obtenemos la fecha actual
                    SimpleDateFormat format =
                        new SimpleDateFormat("yyyy-MM-dd");
                    // The start date is today's date formatted as yyyy-MM-dd in the JVM's default
                    // time zone, and every new cell starts with sign "+".
                    String fecha = format.format(new Date());
                    celda.setStrFecIni(fecha);
                    celda.setStrSigno("+");
                    // The boolean from crearCelda is not inspected. A cell that fails to insert is
                    // only logged, and this method still returns true.
                    crearCelda(celda);

                }
            }

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }
   
    /**
     * Inserts a column row with the same fixed values as crearColumnaFormulario but creates no
     * cells, so existing rows get no cell for this column.
     */
    public boolean crearColumnaFormularioSinCeldas(Columna col)
    throws STORMAdminException {
    try {
        String sql =
            "INSERT INTO str_grl_columnas (strcodfor,strcodcol,strnomcol,"
            + "strcolobl,strcolvis,strordimp,strsectab,strtipcol,strcolsum)"
            + " VALUES (?,?,?,?,?,?,?,?,?)";
        PreparedStatement prepared =
            getManager().getConexion().prepareStatement(sql);

        prepared.setString(1, col.getStrCodFor());
        prepared.setString(2, col.getStrCodCol());
        prepared.setString(3, col.getStrNomCol());
        prepared.setString(4, col.getStrColObl());
        prepared.setString(5, col.getStrColVis());
        prepared.setString(6, "0");
        prepared.setString(7, "0");
        prepared.setString(8, "N");
        prepared.setString(9, "N");

        prepared.execute();
        prepared.close();

        return true;
    } catch (SQLException exc) {
        AdminLogger.mainLogger.error(exc.getMessage(), exc);
        return false;
    }

}
    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#eliminarColumnaFormulario(java.lang.String, java.lang.String)
     */
    @Override
    public boolean eliminarColumnaFormulario(String idFormulario, String idColumna)
        throws STORMAdminException {
        // Removes the column's cells before the column row itself, matching on both form code and
        // column code. Rows, blocks and formulas are not touched.
        try {
            //Se borran las celdas antes de borrar la columna
            String sql =
                "DELETE FROM str_grl_celdas_fto WHERE strcodfor = ?"
                + " AND strcodcol = ?";
            ejecutarActualizacion(sql, idFormulario, idColumna);

            sql =
                "DELETE FROM str_grl_columnas WHERE strcodfor = ?"
                + " AND strcodcol = ?";
            ejecutarActualizacion(sql, idFormulario, idColumna);

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#editarColumnaFormulario(com.bellavel.storm.admin.entidades.Columna)
     */
    @Override
    public boolean editarColumnaFormulario(Columna col)
        throws STORMAdminException {
        try {
            // Rewrites strnomcol, strcolobl and strcolvis of the column identified by form and
            // column code. strordimp, strsectab, strtipcol and strcolsum keep their stored values.
            String sql =
                "UPDATE str_grl_columnas SET strnomcol = "
                + "?, strcolobl = ?, strcolvis = ? WHERE strcodfor = ? AND strcodcol = ?";
            PreparedStatement prepared =
                manager.getConexion().prepareStatement(sql);

            prepared.setString(1, col.getStrNomCol());
            prepared.setString(2, col.getStrColObl());
            prepared.setString(3, col.getStrColVis());
            prepared.setString(4, col.getStrCodFor());
            prepared.setString(5, col.getStrCodCol());

            prepared.execute();
            prepared.close();

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    /**
     * Counts the str_grl_ucaptura rows of the form. COUNT without GROUP BY returns exactly one
     * row, so 0 means no blocks, and -1 signals that a SQLException was logged. Callers must treat
     * the negative value as an error, not as a count.
     */
    public int calcularNumeroBloques(String idFormulario) {
        try {
            String sqlCount =
                "SELECT COUNT(strcodfor) FROM str_grl_ucaptura WHERE strcodfor = ?";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sqlCount);
            prepared.setString(1, idFormulario);
            ResultSet queryCount = prepared.executeQuery();

            int bloques = 0;
            if (queryCount.next()) {
                bloques = queryCount.getInt(1);
            }
            queryCount.close();
            prepared.close();
            return bloques;

        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return -1;
        }

    }

/**
 * Returns the highest strcodcol of the form. When the form has no columns, MAX yields SQL NULL,
 * which getInt reads as 0. A result of -1 means a SQLException was logged.
 */
public int calcularUltimaColumna(String idFormulario) {
    try {
        String sqlCount =
            "SELECT MAX(strcodcol) FROM str_grl_columnas WHERE strcodfor = ?";
        PreparedStatement prepared =
            getManager().getConexion().prepareStatement(sqlCount);
        prepared.setString(1, idFormulario);
        ResultSet queryCount = prepared.executeQuery();

        int cols = 0;
        if (queryCount.next()) {
            cols = queryCount.getInt(1);
        }
        queryCount.close();
        prepared.close();
        return cols;

    } catch (SQLException exc) {
        AdminLogger.mainLogger.error(exc.getMessage(), exc);
        return -1;
    }

}

    /**
     * Returns the highest strcounca among the form's blocks, 0 when there are none, and -1 after a
     * logged SQLException. The two block-creation methods add one to this value to number a new
     * block.
     */
    public int calcularUltimoBloque(String idFormulario) {
        try {
            String sqlCount =
                "SELECT MAX(strcounca) FROM str_grl_ucaptura WHERE strcodfor = ?";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sqlCount);
            prepared.setString(1, idFormulario);
            ResultSet queryCount = prepared.executeQuery();

            int uncaMax = 0;
            if (queryCount.next()) {
                uncaMax = queryCount.getInt(1);
            }
            queryCount.close();
            prepared.close();

            return uncaMax;

        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return -1;
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#crearBloqueFormulario(com.bellavel.storm.admin.entidades.Bloque)
     */
    @Override
    public boolean crearBloqueFormulario(Bloque bloque)
        throws STORMAdminException {

        try {
            // The next block code is the current maximum plus one. Blocks 1 and 2 give 3, and an
            // empty form gives 1. If the lookup failed and returned -1, the new block gets 0.
            int idBloque = calcularUltimoBloque(bloque.getStrCodFor()) + 1;
            String sql =
                "INSERT INTO str_grl_ucaptura"
                + " (strcodfor,strcounca,strnounca,strnumren)"
                + " VALUES (?,?,?,?)";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sql);

            prepared.setString(1, bloque.getStrCodFor());
            prepared.setString(2, "" + idBloque);
            prepared.setString(3, bloque.getStrNoUnca());
            prepared.setString(4, bloque.getStrNumRen());
            prepared.execute();
            prepared.close();

            //Crear los renglones del bloque
            int filas = Integer.parseInt(bloque.getStrNumRen());
            // Rows are numbered in steps of ten from the count in strNumRen: a count of 3 creates
            // rows 10, 20 and 30, named "Fila 10", "Fila 20" and "Fila 30". A count of 0 or less
            // creates none. A non-numeric count throws NumberFormatException, which the
            // SQLException handler does not catch, after the block row has already been inserted.
            for (int i = 1; i <= filas; i++) {
                Renglon curr = new Renglon();
                curr.setStrCodFor(bloque.getStrCodFor());
                curr.setStrCoUnca("" + idBloque);
                curr.setStrCodRen("" + i * 10);
                curr.setStrNomRen("Fila " + i * 10);
                // Each row goes through crearFilaBloqueFormulario, so it also gets one cell per
                // existing column. For example, 3 rows in a form with 4 columns yield 12 cells.
                // The boolean result of each call is ignored.
                crearFilaBloqueFormulario(curr);

            }

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }
    
    
        
    public boolean crearBloqueFormularioSinRenglones(Bloque bloque)
    throws STORMAdminException {

try {
    // Inserts only the block row. The stored code is the block's own strCoUnca when that is
    // non-null; otherwise it is the next code after calcularUltimoBloque. No rows or cells are
    // created, although strNumRen is stored as given.
    int idBloque = calcularUltimoBloque(bloque.getStrCodFor()) + 1;
    String sql =
        "INSERT INTO str_grl_ucaptura"
        + " (strcodfor,strcounca,strnounca,strnumren)"
        + " VALUES (?,?,?,?)";
    PreparedStatement prepared =
        getManager().getConexion().prepareStatement(sql);

    prepared.setString(1, bloque.getStrCodFor());
    if(bloque.getStrCoUnca()!=null)    
    	prepared.setString(2, "" + bloque.getStrCoUnca());
    else
    	prepared.setString(2, "" + idBloque);
    
    prepared.setString(3, bloque.getStrNoUnca());
    prepared.setString(4, bloque.getStrNumRen());
    prepared.execute();
    prepared.close();
    return true;
    
    
    
} catch (SQLException exc) {
    AdminLogger.mainLogger.error(exc.getMessage(), exc);
    return false;
}

}
    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#eliminarBloqueFormulario(java.lang.String, java.lang.String)
     */
    @Override
    public boolean eliminarBloqueFormulario(String idFormulario, String idBloque)
        throws STORMAdminException {
        // Removes one block in child-first order: its cells, then its rows, then formulas are
        // re-pointed to form 0 and block 0, and finally the block row. Columns belong to the whole
        // form and stay in place.
        try {
            //1.Se borran las celdas antes que el bloque completo
            String sql =
                "DELETE FROM str_grl_celdas_fto WHERE strcodfor = ?"
                + " AND strcounca = ?";
            ejecutarActualizacion(sql, idFormulario, idBloque);

            //2.Se borran los renglones 
            sql =
                "DELETE FROM str_grl_renglones WHERE strcodfor = ?"
                + " AND strcounca = ?";
            ejecutarActualizacion(sql, idFormulario, idBloque);

            //3.Se actualiza la tabla de Formulas
            sql =
                "UPDATE str_grl_formulas SET strcodfor=0,strcounca=0 WHERE strcodfor = ? AND strcounca = ?";
            ejecutarActualizacion(sql, idFormulario, idBloque);

                        
            //4.Se borra el bloque
            sql =
                "DELETE FROM str_grl_ucaptura WHERE strcodfor = ?"
                + " AND strcounca = ?";
            ejecutarActualizacion(sql, idFormulario, idBloque);

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#editarBloqueFormulario(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean editarBloqueFormulario(
        String idFormulario,
        String idBloque,
        String nombre)
        throws STORMAdminException {
        try {
            // Renames a block by changing only strnounca. A form and block pair that matches
            // nothing updates nothing and still returns true.
            String sql =
                "UPDATE str_grl_ucaptura SET strnounca = ?"
                + " WHERE strcodfor = ? AND strcounca = ?";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sql);

            prepared.setString(1, nombre);
            prepared.setString(2, idFormulario);
            prepared.setString(3, idBloque);
            prepared.execute();
            prepared.close();

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#crearFilaBloqueFormulario(com.bellavel.storm.admin.entidades.Renglon)
     */
    @Override
    public boolean crearFilaBloqueFormulario(Renglon renglon)
        throws STORMAdminException {

        try {
            // Inserts the row with strtipren fixed to "N"; the row type is never taken from
            // renglon.
            String sql =
                "INSERT INTO str_grl_renglones"
                + " (strcodfor,strcounca,strcodren,strnomren,strtipren)"
                + " VALUES (?,?,?,?,?)";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sql);

            prepared.setString(1, renglon.getStrCodFor());
            prepared.setString(2, renglon.getStrCoUnca());
            prepared.setString(3, renglon.getStrCodRen());
            prepared.setString(4, renglon.getStrNomRen());
            prepared.setString(5, "N");
            prepared.execute();
            prepared.close();

            //Seteamos las celdas del renglon en todas las columnas
            ArrayList cols =
                recuperarTodosColumnaFormulario(renglon.getStrCodFor());
            // Creates one cell per column of the form, in the strcodcol order of
            // recuperarTodosColumnaFormulario. A form without columns gets a row with no cells.
            // Each crearCelda result is ignored, so the method returns true even if some cells
            // fail.
            ListIterator colsIter = cols.listIterator();
            while (colsIter.hasNext()) {
                Columna col = (Columna) colsIter.next();
                Celda celda = new Celda();
                celda.setStrCodFor(renglon.getStrCodFor());
                celda.setStrCoUnca(renglon.getStrCoUnca());
                celda.setStrCodCol(col.getStrCodCol());
                celda.setStrCodRen(renglon.getStrCodRen());
                //Obtenemos la fecha actual
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // New cells get the same yyyy-MM-dd start date for today and the same "+" sign as
                // the cells created for a new column.
                String fecha = format.format(new Date());
                celda.setStrFecIni(fecha);
                celda.setStrSigno("+");
                crearCelda(celda);
            }

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }
    
    
        
        
    /**
     * Inserts the row alone, with strtipren "N" and no cells. The row therefore has no cell in any
     * existing column until cells are added with crearCelda.
     */
    public boolean crearFilaBloqueFormularioSinCeldas(Renglon renglon)
    throws STORMAdminException {

try {
    String sql =
        "INSERT INTO str_grl_renglones"
        + " (strcodfor,strcounca,strcodren,strnomren,strtipren)"
        + " VALUES (?,?,?,?,?)";
    PreparedStatement prepared =
        getManager().getConexion().prepareStatement(sql);

    prepared.setString(1, renglon.getStrCodFor());
    prepared.setString(2, renglon.getStrCoUnca());
    prepared.setString(3, renglon.getStrCodRen());
    prepared.setString(4, renglon.getStrNomRen());
    prepared.setString(5, "N");
    prepared.execute();
    prepared.close();

    return true;
} catch (SQLException exc) {
    AdminLogger.mainLogger.error(exc.getMessage(), exc);
    return false;
}

}    

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#eliminarFilaBloqueFormulario(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean eliminarFilaBloqueFormulario(
        String idFormulario,
        String idBloque,
        String idRenglon)
        throws STORMAdminException {
        // Deletes the row's cells before the row itself, matching on form, block and row code.
        // Rows with the same code in other blocks are untouched because strcounca is part of both
        // conditions.
        try {
            //1.Se borran las celdas antes que el renglon
            String sql =
                "DELETE FROM str_grl_celdas_fto WHERE strcodfor = ?"
                + " AND strcounca = ?"
                + " AND strcodren = ?";
            ejecutarActualizacion(sql, idFormulario, idBloque, idRenglon);

            sql =
                "DELETE FROM str_grl_renglones WHERE strcodfor = ?"
                + " AND strcounca = ?"
                + " AND strcodren = ?";
            ejecutarActualizacion(sql, idFormulario, idBloque, idRenglon);
            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#editarFilaBloqueFormulario(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean editarFilaBloqueFormulario(
        String idFormulario,
        String idBloque,
        String idRenglon,
        String nombre)
        throws STORMAdminException {
        try {
            // Renames one row identified by form, block and row code. Its strtipren and sign stay
            // as stored, and a missing row still returns true.
            String sql =
                "UPDATE str_grl_renglones SET strnomren = ?"
                + " WHERE strcodfor = ? AND strcounca = ? AND strcodren = ?";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sql);

            prepared.setString(1, nombre);
            prepared.setString(2, idFormulario);
            prepared.setString(3, idBloque);
            prepared.setString(4, idRenglon);
            prepared.execute();
            prepared.close();

            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    /**
     * Exposes the shared DBManager. It returns null when the database setup in inicializarDB
     * failed.
     */
    public DBManager getManager() {
        return manager;
    }

    /**
     * Runs a query with each parameter bound as a string, parametros[i] at position i+1. It copies
     * the result into an ArrayList of rows, each row an ArrayList of column values in select
     * order, so index 0 is the first column. No match gives an empty list, never null. Values come
     * from getObject, so their Java types follow the driver, and the statement is closed in
     * finally.
     */
    private ArrayList consultarFilas(String sql, String... parametros)
        throws SQLException {
        PreparedStatement prepared =
            getManager().getConexion().prepareStatement(sql);
        try {
            for (int i = 0; i < parametros.length; i++) {
                prepared.setString(i + 1, parametros[i]);
            }
            ResultSet rs = prepared.executeQuery();
            ArrayList filas = new ArrayList();
            // The column count is read once from the metadata and applied to every row, so every
            // row list has the same length.
            int columnas = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                ArrayList fila = new ArrayList();
                for (int c = 1; c <= columnas; c++) {
                    fila.add(rs.getObject(c));
                }
                filas.add(fila);
            }
            rs.close();
            return filas;
        } finally {
            prepared.close();
        }
    }

    /**
     * Runs an insert, update or delete with string parameters bound as in consultarFilas and
     * returns the affected row count. The statement is closed even when execution throws. Callers
     * in this class ignore the count, so deleting nothing is not treated as an error.
     */
    private int ejecutarActualizacion(String sql, String... parametros)
        throws SQLException {
        PreparedStatement prepared =
            getManager().getConexion().prepareStatement(sql);
        try {
            for (int i = 0; i < parametros.length; i++) {
                prepared.setString(i + 1, parametros[i]);
            }
            return prepared.executeUpdate();
        } finally {
            prepared.close();
        }
    }

    public ArrayList recuperarFormulariosPorTipoBusqueda(
        String idTipoFormulario,
        String where)
        throws STORMAdminException {
        try {
            String sql = null;

            // The optional where text is appended verbatim after AND, so it must be a complete SQL
            // condition over str_grl_formatos columns. Null or blank text drops the extra filter.
            // Results are ordered by strcodfor in both cases.
            if (where != null && where.trim().length() > 0)
                sql =
                    "SELECT * FROM str_grl_formatos WHERE strtipo = ?"
                    + " AND "
                    + where+" order by strcodfor";
            else
                sql = "SELECT * FROM str_grl_formatos WHERE strtipo = ?"
                        +" order by strcodfor";

            ArrayList formularios = new ArrayList();

            ArrayList queryData = consultarFilas(sql, idTipoFormulario);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Formulario currentForm = new Formulario();
                // Positions follow the table's physical column order under SELECT *. Positions 0
                // to 4 feed StrCodFor, StrNomFor, StrNumUca, StrNumCol and StrTipFor; 6 feeds
                // StrTipo; and 10 and 11 feed StrJerarq and StrObliga. Positions 5 and 7 to 9 are
                // not read. Every value goes through toString, so a null in any of these columns
                // raises NullPointerException.
                currentForm.setStrCodFor(currentRow.get(0).toString());
                currentForm.setStrNomFor(currentRow.get(1).toString());
                currentForm.setStrNumUca(currentRow.get(2).toString());
                currentForm.setStrNumCol(currentRow.get(3).toString());
                currentForm.setStrTipFor(currentRow.get(4).toString());
                currentForm.setStrTipo(currentRow.get(6).toString());
                currentForm.setStrJerarq(currentRow.get(10).toString());
                currentForm.setStrObliga(currentRow.get(11).toString());
                formularios.add(currentForm);
            }

            return formularios;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarFormulario(java.lang.String)
     */
    @Override
    public Formulario recuperarFormulario(String id)
        throws STORMAdminException {
        try {

            ArrayList dataRow =
                consultarFilas(
                    "SELECT * FROM str_grl_formatos WHERE strcodfor = ?", id);

            // No matching row raises AdminException with code 8 instead of returning null. If the
            // code somehow matched several rows, only the first is used.
            if (dataRow.size() == 0) {
                throw new AdminException(
                    8,
                    null);
            }
            ArrayList singleRow = (ArrayList) dataRow.get(0);

            Formulario formActual = new Formulario();
            // Uses the same positional mapping as recuperarFormulariosPorTipoBusqueda, so a change
            // to the table's column order must be mirrored in every copy of this mapping.
            formActual.setStrCodFor(singleRow.get(0).toString());
            formActual.setStrNomFor(singleRow.get(1).toString());
            formActual.setStrNumUca(singleRow.get(2).toString());
            formActual.setStrNumCol(singleRow.get(3).toString());
            formActual.setStrTipFor(singleRow.get(4).toString());
            formActual.setStrTipo(singleRow.get(6).toString());
            formActual.setStrJerarq(singleRow.get(10).toString());
            formActual.setStrObliga(singleRow.get(11).toString());
            return formActual;

        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }

    public Formulario recuperarFormularioPorNombre(String nombre)
    throws STORMAdminException {
    try {

        // The stored name is upper-cased in SQL but the argument is not, so callers must pass the
        // name already in upper case. For example, "BALANCE" matches a stored "Balance", while
        // "Balance" matches nothing and raises AdminException with code 8.
        ArrayList dataRow =
            consultarFilas(
                "SELECT * FROM str_grl_formatos WHERE UPPER(strnomfor) = ?", nombre);

        if (dataRow.size() == 0) {
            throw new AdminException(
                8,
                null);
        }
        ArrayList singleRow = (ArrayList) dataRow.get(0);

        Formulario formActual = new Formulario();
        formActual.setStrCodFor(singleRow.get(0).toString());
        formActual.setStrNomFor(singleRow.get(1).toString());
        formActual.setStrNumUca(singleRow.get(2).toString());
        formActual.setStrNumCol(singleRow.get(3).toString());
        formActual.setStrTipFor(singleRow.get(4).toString());
        formActual.setStrTipo(singleRow.get(6).toString());
        formActual.setStrJerarq(singleRow.get(10).toString());
        formActual.setStrObliga(singleRow.get(11).toString());
        
        

        return formActual;

    } catch (SQLException exc) {
        throw new STORMAdminException(
            "Error general en la DB : " + exc.getMessage());
    }

}    
    
	/* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarTodosFormulario()
     */
    @Override
    public ArrayList recuperarTodosFormulario() throws STORMAdminException {
        try {
            // Unlike the parameterised lookups, this goes through DBManager.consultar with no
            // parameters. Rows come back ordered by strcodfor and are mapped with the same
            // positions as recuperarFormulario.
            FreeResult data = manager.consultar(
                "SELECT * FROM str_grl_formatos order by strcodfor");
            ArrayList formularios = new ArrayList();

            ArrayList queryData = data.getDatosFila();
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Formulario currentForm = new Formulario();
                currentForm.setStrCodFor(currentRow.get(0).toString());
                currentForm.setStrNomFor(currentRow.get(1).toString());
                currentForm.setStrNumUca(currentRow.get(2).toString());
                currentForm.setStrNumCol(currentRow.get(3).toString());
                currentForm.setStrTipFor(currentRow.get(4).toString());
                currentForm.setStrTipo(currentRow.get(6).toString());
                currentForm.setStrJerarq(currentRow.get(10).toString());
                currentForm.setStrObliga(currentRow.get(11).toString());
                formularios.add(currentForm);
            }

            return formularios;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }

    public ArrayList recuperarFormulariosPorTipo(String idTipoFor)
        throws STORMAdminException {
        try {
            ArrayList formularios = new ArrayList();

            // The join keeps only forms whose strtipo exists in str_grl_tip_doc. Each code found
            // is then loaded again through recuperarFormulario, one extra query per form, so the
            // objects get the same mapping and the same AdminException on a missing row.
            ArrayList queryData =
                consultarFilas(
                    "SELECT fmt.* FROM str_grl_formatos as fmt,str_grl_tip_doc as tip_doc WHERE "+
                    " fmt.strtipo=tip_doc.strcodigo and strtipo = ?"
                    + " order by strcodfor", idTipoFor);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Formulario formActual =
                    recuperarFormulario(currentRow.get(0).toString());
                formularios.add(formActual);

            }

            return formularios;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarFormulariosPorInforme(java.lang.String)
     */
    @Override
    public ArrayList recuperarFormulariosPorInforme(String idInforme)
        throws STORMAdminException {
        try {
            ArrayList formularios = new ArrayList();

            // Distinct form codes come from the str_ctl_reg2_enviar rows with this strcotiin,
            // where the form code is held in strpatfor. Each code is loaded with
            // recuperarFormulario, so a code without a str_grl_formatos row raises AdminException
            // and ends the whole listing. There is no ORDER BY, so the order follows the database.
            ArrayList queryData =
                consultarFilas(
                    "SELECT DISTINCT strpatfor FROM str_ctl_reg2_enviar WHERE strcotiin = ?", idInforme);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Formulario formActual =
                    recuperarFormulario(currentRow.get(0).toString());
                formularios.add(formActual);
            }

            return formularios;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }
    
        

    public ArrayList recuperarFormulariosPorInformeFE(String idInforme)
        throws STORMAdminException {
        try {
            ArrayList formularios = new ArrayList();

            // Same as recuperarFormulariosPorInforme, but joined with str_grl_formatos and
            // restricted to forms whose strtipo is 1. Codes without a form row are therefore
            // dropped by the join instead of failing in recuperarFormulario.
            ArrayList queryData =
                consultarFilas("SELECT DISTINCT strpatfor FROM str_ctl_reg2_enviar AS "+
                		"reg,str_grl_formatos AS fmt WHERE reg.strcotiin = ?"+
                		" AND reg.strpatfor = fmt.strcodfor AND fmt.strtipo = 1", idInforme);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Formulario formActual =
                    recuperarFormulario(currentRow.get(0).toString());
                formularios.add(formActual);
            }

            return formularios;
        } catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }

    }
    
    
    public ArrayList recuperarFormulariosRecibidosActivosPorInforme(String idInforme,String strfecbal,String nit)
    throws STORMAdminException {
        try {
        	ArrayList formularios = new ArrayList();

            // Lists the distinct forms recorded in str_ctl_reg2_recibi for one strfecbal,
            // strcotiin and strnitso together. The binding order strfecbal, idInforme, nit matches
            // the placeholders, not the method's parameter order.
            ArrayList queryData =
                consultarFilas(
                    "SELECT DISTINCT strpatfor FROM str_ctl_reg2_recibi  WHERE "+
                    "strfecbal = ? and strcotiin = ? and strnitso = ?",
                    strfecbal, idInforme, nit);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Formulario formActual =
                    recuperarFormulario(currentRow.get(0).toString());
                formularios.add(formActual);
            }

            return formularios;
            
            } catch (SQLException exc) {
                // Unlike its neighbours, this method also logs the SQLException before rethrowing
                // it as STORMAdminException.
                AdminLogger.mainLogger.error(exc.getMessage(), exc);        
                throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
            }
    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarFormulariosPorNit(java.lang.String)
     */
    @Override
    public ArrayList recuperarFormulariosPorNit(String nit)
        throws STORMAdminException {
        try {
            ArrayList formularios = new ArrayList();

            // Collects the distinct strcodfor values from str_rel_ftos for one strnitso and loads
            // each through recuperarFormulario, one query per form.
            ArrayList queryData =
                consultarFilas(
                    "SELECT DISTINCT strcodfor FROM str_rel_ftos WHERE strnitso = ?",
                        nit);

            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Formulario formActual =
                    recuperarFormulario(currentRow.get(0).toString());
                formularios.add(formActual);
            }

            return formularios;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarFormulariosPorArea(java.lang.String)
     */
    @Override
    public ArrayList recuperarFormulariosPorArea(String idArea)
        throws STORMAdminException {
        try {

            ArrayList formularios = new ArrayList();

            // Works like recuperarFormulariosPorNit but filters str_rel_ftos on strcodare instead
            // of strnitso.
            ArrayList queryData =
                consultarFilas(
                    "SELECT DISTINCT strcodfor FROM str_rel_ftos WHERE strcodare = ?",
                        idArea);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Formulario formActual =
                    recuperarFormulario(currentRow.get(0).toString());
                formularios.add(formActual);
            }

            return formularios;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarFormulariosPorPeriodicidad(java.lang.String)
     */
    @Override
    public ArrayList recuperarFormulariosPorPeriodicidad(String period)
        throws STORMAdminException {
        try {
            ArrayList formularios = new ArrayList();

            // Collects the distinct strpatfor values from str_ctl_reg2_enviar with the given
            // strcodper and loads each through recuperarFormulario.
            ArrayList queryData =
                consultarFilas(
                    "SELECT DISTINCT strpatfor FROM str_ctl_reg2_enviar WHERE strcodper = ?",
                        period);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Formulario formActual =
                    recuperarFormulario(currentRow.get(0).toString());
                formularios.add(formActual);
            }

            return formularios;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarBloqueFormulario(java.lang.String, java.lang.String)
     */
    @Override
    public Bloque recuperarBloqueFormulario(
        String idFormulario,
        String idBloque)
        throws STORMAdminException {
        try {
            // Looks up one block by form and block code; no match raises AdminException with code
            // 9. Positions 0 to 3 are required and converted with toString.
            ArrayList dataRow =
                consultarFilas(
                    "SELECT * FROM str_grl_ucaptura WHERE strcodfor = ?"
                        + " AND strcounca = ?",
                        idFormulario, idBloque);

            if (dataRow.size() == 0) {
                throw new AdminException(
                    9,
                    null);
            }
            ArrayList singleRow = (ArrayList) dataRow.get(0);
            Bloque bloqueActual = new Bloque();
            bloqueActual.setStrCodFor(singleRow.get(0).toString());
            bloqueActual.setStrCoUnca(singleRow.get(1).toString());
            bloqueActual.setStrNoUnca(singleRow.get(2).toString());
            bloqueActual.setStrNumRen(singleRow.get(3).toString());
            
            // Position 4 may be null and only sets StrTipUca when present, so the Bloque keeps its
            // default there otherwise.
            if(singleRow.get(4)!=null)
            	bloqueActual.setStrTipUca(singleRow.get(4).toString());

            return bloqueActual;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }

    public Bloque recuperarBloqueFormularioPorNombre(
            String idFormulario,
            String nomBloque)
            throws STORMAdminException {
            try {
                // Same lookup by name. As with recuperarFormularioPorNombre, only the stored
                // strnounca is upper-cased, so the argument must already be in upper case.
                ArrayList dataRow =
                    consultarFilas(
                        "SELECT * FROM str_grl_ucaptura WHERE strcodfor = ?"
                            + " AND UPPER(strnounca) = ?",
                            idFormulario, nomBloque);

                if (dataRow.size() == 0) {
                    throw new AdminException(
                        9,
                        null);
                }
                ArrayList singleRow = (ArrayList) dataRow.get(0);
                Bloque bloqueActual = new Bloque();
                bloqueActual.setStrCodFor(singleRow.get(0).toString());
                bloqueActual.setStrCoUnca(singleRow.get(1).toString());
                bloqueActual.setStrNoUnca(singleRow.get(2).toString());
                bloqueActual.setStrNumRen(singleRow.get(3).toString());

                if(singleRow.get(4)!=null)
                	bloqueActual.setStrTipUca(singleRow.get(4).toString());

                
                
                return bloqueActual;
            } catch (SQLException exc) {
                throw new STORMAdminException(
                    "Error general en la DB : " + exc.getMessage());
            }

        }    
    
    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarTodosBloqueFormulario(java.lang.String)
     */
    @Override
    public ArrayList recuperarTodosBloqueFormulario(String idFormulario)
        throws STORMAdminException {
        try {
            ArrayList bloques = new ArrayList();

            // Lists every block of the form without ORDER BY. Only positions 0 to 3 are read, so
            // StrTipUca stays unset on these objects. An unknown form gives an empty list rather
            // than an exception. crearColumnaFormulario uses this list to reach every row.
            ArrayList queryData =
                consultarFilas(
                    "SELECT * FROM str_grl_ucaptura WHERE strcodfor = ?",
                        idFormulario);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {

                ArrayList singleRow = (ArrayList) iter.next();

                Bloque bloqueActual = new Bloque();
                bloqueActual.setStrCodFor(singleRow.get(0).toString());
                bloqueActual.setStrCoUnca(singleRow.get(1).toString());
                bloqueActual.setStrNoUnca(singleRow.get(2).toString());
                bloqueActual.setStrNumRen(singleRow.get(3).toString());
                bloques.add(bloqueActual);
            }

            return bloques;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }
    

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarColumnaFormulario(java.lang.String, java.lang.String)
     */
    @Override
    public Columna recuperarColumnaFormulario(String idFormulario,
        String idColumna)
        throws STORMAdminException {
        try {
            // No match raises AdminException with code 9, the same code the block lookups use.
            ArrayList dataRow =
                consultarFilas(
                    "SELECT * FROM str_grl_columnas WHERE strcodfor = ?"
                        + " AND strcodcol = ?",
                        idFormulario, idColumna);

            if (dataRow.size() == 0) {
                throw new AdminException(
                    9,
                    null);
            }
            ArrayList singleRow = (ArrayList) dataRow.get(0);

            Columna columna = new Columna();
            columna.setStrCodFor(singleRow.get(0).toString());
            columna.setStrCodCol(singleRow.get(1).toString());
            columna.setStrNomCol(singleRow.get(2).toString());
            // Positions 3 (StrCodDdw) and 9 (StrColEdi) may be null and are skipped when they are.
            // Every other position from 0 to 10 is required and converted with toString.
            if (singleRow.get(3) != null)
                columna.setStrCodDdw(singleRow.get(3).toString());
            columna.setStrOrdImp(singleRow.get(4).toString());
            columna.setStrTipCol(singleRow.get(5).toString());
            columna.setStrSecTab(singleRow.get(6).toString());
            columna.setStrColSum(singleRow.get(7).toString());
            columna.setStrColObl(singleRow.get(8).toString());
            
            if (singleRow.get(9) != null)            
            	columna.setStrColEdi(singleRow.get(9).toString());
            columna.setStrColVis(singleRow.get(10).toString());
            return columna;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }


    public Columna recuperarColumnaFormularioPorNombre(String idFormulario,
            String nomColumna)
            throws STORMAdminException {
            try {
                // The argument is compared with UPPER(strnomcol), so it must be passed in upper
                // case. The mapping below is the same as in recuperarColumnaFormulario.
                String sql="SELECT * FROM str_grl_columnas WHERE strcodfor = ?"
                + " AND UPPER(strnomcol) = ?";
                
                ArrayList dataRow =
                    consultarFilas(
                        sql, idFormulario, nomColumna);

                if (dataRow.size() == 0) {
                    throw new AdminException(
                        9,
                        null);
                }
                ArrayList singleRow = (ArrayList) dataRow.get(0);

                Columna columna = new Columna();
                columna.setStrCodFor(singleRow.get(0).toString());
                columna.setStrCodCol(singleRow.get(1).toString());
                columna.setStrNomCol(singleRow.get(2).toString());
                if (singleRow.get(3) != null)
                    columna.setStrCodDdw(singleRow.get(3).toString());
                columna.setStrOrdImp(singleRow.get(4).toString());
                columna.setStrTipCol(singleRow.get(5).toString());
                columna.setStrSecTab(singleRow.get(6).toString());
                columna.setStrColSum(singleRow.get(7).toString());
                columna.setStrColObl(singleRow.get(8).toString());
                if (singleRow.get(9) != null)            
                	columna.setStrColEdi(singleRow.get(9).toString());

                columna.setStrColVis(singleRow.get(10).toString());
                return columna;
            } catch (SQLException exc) {
                throw new STORMAdminException(
                    "Error general en la DB : " + exc.getMessage());
            }

        }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarTodosColumnaFormulario(java.lang.String)
     */
    @Override
    public ArrayList recuperarTodosColumnaFormulario(String idFormulario)
        throws STORMAdminException {
        try {
            ArrayList columnas = new ArrayList();

            // Results are ordered by strcodcol, which is the order in which
            // crearFilaBloqueFormulario creates a new row's cells. Positions 3 and 9 are not read
            // here, so StrCodDdw and StrColEdi stay unset.
            ArrayList queryData =
                consultarFilas(
                    "SELECT * FROM str_grl_columnas WHERE strcodfor = ?"
                        + " ORDER BY strcodcol", idFormulario);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {

                ArrayList singleRow = (ArrayList) iter.next();

                Columna columna = new Columna();
                columna.setStrCodFor(singleRow.get(0).toString());
                columna.setStrCodCol(singleRow.get(1).toString());
                columna.setStrNomCol(singleRow.get(2).toString());
                columna.setStrOrdImp(singleRow.get(4).toString());
                columna.setStrTipCol(singleRow.get(5).toString());
                columna.setStrSecTab(singleRow.get(6).toString());
                columna.setStrColSum(singleRow.get(7).toString());
                columna.setStrColObl(singleRow.get(8).toString());
                columna.setStrColVis(singleRow.get(10).toString());
                columnas.add(columna);
            }

            return columnas;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarRenglonBloqueFormulario(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public Renglon recuperarRenglonBloqueFormulario(
        String idFormulario,
        String idBloque,
        String idRenglon)
        throws STORMAdminException {
        try {
            // Loads one row by form, block and row code; no match raises AdminException with code
            // 11. Position 4 (StrTipRen) must be present. Position 5 is optional and sets StrSigno
            // only when non-null.
            ArrayList dataRow =
                consultarFilas(
                    "SELECT * FROM str_grl_renglones WHERE strcodfor = ?"
                        + " AND strcounca = ?"
                        + " AND strcodren = ?",
                        idFormulario, idBloque, idRenglon);

            if (dataRow.size() == 0) {
                throw new AdminException(
                    11,
                    null);
            }
            ArrayList singleRow = (ArrayList) dataRow.get(0);

            Renglon renglon = new Renglon();
            renglon.setStrCodFor(singleRow.get(0).toString());
            renglon.setStrCoUnca(singleRow.get(1).toString());
            renglon.setStrCodRen(singleRow.get(2).toString());
            renglon.setStrNomRen(singleRow.get(3).toString());
            renglon.setStrTipRen(singleRow.get(4).toString());
            if(singleRow.get(5)!=null)
            	renglon.setStrSigno(singleRow.get(5).toString());

            return renglon;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarTodosRenglonBloqueFormulario(java.lang.String, java.lang.String)
     */
    @Override
    public ArrayList recuperarTodosRenglonBloqueFormulario(
        String idFormulario,
        String idBloque)
        throws STORMAdminException {
        try {
            ArrayList renglones = new ArrayList();

            // Lists the rows of one block without ORDER BY. Position 5 is not read, so StrSigno
            // stays unset. crearColumnaFormulario uses this list to place one cell per row.
            ArrayList queryData =
                consultarFilas(
                    "SELECT * FROM str_grl_renglones WHERE strcodfor = ?"
                        + " AND strcounca = ?",
                        idFormulario, idBloque);
            ListIterator iter = queryData.listIterator();

            while (iter.hasNext()) {

                ArrayList singleRow = (ArrayList) iter.next();

                Renglon renglon = new Renglon();
                renglon.setStrCodFor(singleRow.get(0).toString());
                renglon.setStrCoUnca(singleRow.get(1).toString());
                renglon.setStrCodRen(singleRow.get(2).toString());
                renglon.setStrNomRen(singleRow.get(3).toString());
                renglon.setStrTipRen(singleRow.get(4).toString());
                renglones.add(renglon);

            }
            return renglones;
        } catch (SQLException exc) {
            throw new STORMAdminException(
                "Error general en la DB : " + exc.getMessage());
        }

    }   
    public Celda recuperarCeldaFormato(String formato,String bloque,String columna,String renglon)
    throws STORMAdminException {

try {
    // Parameters arrive as formato, bloque, columna, renglon, but the SQL expects the column
    // before the block, so they are bound as formato, columna, bloque, renglon.
    // verificarCeldaFormato and eliminarCeldaFormato instead take columna before bloque in their
    // own signatures.
    String sql="SELECT * FROM str_grl_celdas_fto WHERE strcodfor = ?" +
    " AND strcodcol = ? AND strcounca = ? AND strcodren = ?";
    
ArrayList dataRow = consultarFilas(sql, formato, columna, bloque, renglon);

// No matching cell raises AdminException with code 12.
if (dataRow.size() == 0) {
throw new AdminException(
    12,
    null);
}

ArrayList actualRow = (ArrayList) dataRow.get(0);

Celda celda = new Celda();
// Positions 0 to 3 hold the form, column, block and row codes, 5 the start date and 7 the sign;
// all of these are required. Position 11 (StrCodLis) is optional.
celda.setStrCodFor(actualRow.get(0).toString());
celda.setStrCodCol(actualRow.get(1).toString());
celda.setStrCoUnca(actualRow.get(2).toString());
celda.setStrCodRen(actualRow.get(3).toString());
celda.setStrFecIni(actualRow.get(5).toString());
celda.setStrSigno(actualRow.get(7).toString());

if (actualRow.get(11) != null)
    celda.setStrCodLis(actualRow.get(11).toString());                

return celda;

} catch (SQLException exc) {
throw new STORMAdminException(
"Error general en la DB : " + exc.getMessage());
}

}
    /**
     * Returns 0 when the form already has at least one cell, 1 when it has none, and -1 after a
     * logged SQLException. So 1, not 0, is the answer for a form with no cells.
     */
    public int verificarCeldasFormato(String idFormulario) {
        try {
            String sql =
                "SELECT strcodfor FROM str_grl_celdas_fto WHERE strcodfor = ?";
            if (consultarFilas(sql, idFormulario).size() != 0)
                return 0;
            else
                return 1;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return -1;
        }

    }

    /**
     * Uses the same 0, 1 and -1 convention for a single cell. Its arguments follow the SQL order:
     * form, column, block, row.
     */
    public int verificarCeldaFormato(String formato,String columna,String bloque,String renglon) {
        try {
            String sql =
                "SELECT strcodfor FROM str_grl_celdas_fto WHERE strcodfor = ?"
                + " AND strcodcol = ? AND strcounca = ?"
                + " AND strcodren = ?";
            if (consultarFilas(sql, formato, columna, bloque, renglon).size() != 0)
                return 0;
            else
                return 1;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return -1;
        }

    }

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#editarCeldaFormato(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean editarCeldaFormato(
        String idFormulario,
        String idColumna,
        String idBloque,
        String idRenglon,
        String tipoDato)
        throws STORMAdminException {
        try {
            // Writes tipoDato into strsigno of the cell identified by form, column, block and row.
            // No other cell field changes, and a missing cell still returns true.
            String sql =
                "UPDATE str_grl_celdas_fto SET strsigno = ?"
                + " WHERE strcodfor = ? AND strcodcol = ? AND strcounca = ? AND strcodren = ?";
            PreparedStatement prepared =
                getManager().getConexion().prepareStatement(sql);
            prepared.setString(1, tipoDato);
            prepared.setString(2, idFormulario);
            prepared.setString(3, idColumna);
            prepared.setString(4, idBloque);
            prepared.setString(5, idRenglon);

            prepared.execute();
            prepared.close();
            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }
    
    public boolean editarCeldaFormato(Celda celda)
    throws STORMAdminException {
    try {
        // This overload takes the key and the new values from a Celda and overwrites both strsigno
        // and strcodlis in one statement.
        String sql =
            "UPDATE str_grl_celdas_fto SET strsigno = ?, strcodlis = ?"
            + " WHERE strcodfor = ? AND strcodcol = ? AND strcounca = ? AND strcodren = ?";
        PreparedStatement prepared =
            getManager().getConexion().prepareStatement(sql);

        prepared.setString(1, celda.getStrSigno());
        prepared.setString(2, celda.getStrCodLis());
        prepared.setString(3, celda.getStrCodFor());
        prepared.setString(4, celda.getStrCodCol());
        prepared.setString(5, celda.getStrCoUnca());
        prepared.setString(6, celda.getStrCodRen());

        prepared.execute();
        prepared.close();
        return true;
    } catch (SQLException exc) {
        AdminLogger.mainLogger.error(exc.getMessage(), exc);
        return false;
    }

}    

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#crearCelda(com.bellavel.storm.admin.entidades.Celda)
     */
    @Override
    public boolean crearCelda(Celda celda) throws STORMAdminException {
        try {
            // Inserts only the four key codes, the start date and the sign. The other columns read
            // back by recuperarTodosCelda (positions 8 to 11 and 15 to 17) get whatever the table
            // gives unnamed columns. Both creation cascades call this with today's date and "+". A
            // duplicate or failed insert is logged and returned as false.
            String sql =
                "INSERT INTO str_grl_celdas_fto "
                    + "(strcodfor,strcodcol,strcounca,strcodren,strfecini,strsigno)"
                    + " VALUES (?,?,?,?,?,?)";
            PreparedStatement prepared =
                manager.getConexion().prepareStatement(sql);

            prepared.setString(1, celda.getStrCodFor());
            prepared.setString(2, celda.getStrCodCol());
            prepared.setString(3, celda.getStrCoUnca());
            prepared.setString(4, celda.getStrCodRen());
            prepared.setString(5, celda.getStrFecIni());
            prepared.setString(6, celda.getStrSigno());

            prepared.execute();
            prepared.close();
            return true;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    public boolean eliminarCeldaFormato(String formato,String columna,String bloque,String renglon)
    throws STORMAdminException {
    try {
    	//Borrar primero de evento_celda
    	
    	String sql1=
            "DELETE FROM str_grl_evento_celda WHERE strcodfor = ?" +
            " AND strcodcol = ? AND strcounca = ?" +
            " AND strcodren = ?";
        ejecutarActualizacion(sql1, formato, columna, bloque, renglon);
        
        
        String sql =
            "DELETE FROM str_grl_celdas_fto WHERE strcodfor = ?" +
            " AND strcodcol = ? AND strcounca = ?" +
            " AND strcodren = ?";
        ejecutarActualizacion(sql, formato, columna, bloque, renglon);
        return true;
    } catch (SQLException exc) {
        AdminLogger.mainLogger.error(exc.getMessage(), exc);
        return false;
    }

}

    /* (non-Javadoc)
     * @see com.bellavel.storm.admin.formularios.FormularioFacade#recuperarTodosCelda(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public ArrayList recuperarTodosCelda(
        String idFormulario,
        String idBloque,
        String idRenglon)
        throws STORMAdminException {
        try {
            ArrayList cellList = new ArrayList();

            // Lists the cells of one row in one block, ordered by strcodcol, which gives the row's
            // cells by column code.
            String sql =
                "SELECT * FROM str_grl_celdas_fto WHERE strcodfor = ?"
                    + " AND "
                    + "strcounca = ?"
                    + " AND "
                    + "strcodren = ?"
                    + " ORDER BY strcodcol";

            // Unlike most retrieval methods, a SQLException here is logged and returned as null
            // rather than thrown, so callers must check for null as well as for an empty list.
            ArrayList renglones =
                consultarFilas(sql, idFormulario, idBloque, idRenglon);

            ListIterator iter = renglones.listIterator();

            while (iter.hasNext()) {
                ArrayList actualRow = (ArrayList) iter.next();
                Celda celda = new Celda();
                // Positions 0 to 3 and 5 are required. Positions 7 to 11 and 15 to 17 are optional
                // and copied only when non-null. Positions 4, 6 and 12 to 14 are never read.
                celda.setStrCodFor(actualRow.get(0).toString());
                celda.setStrCodCol(actualRow.get(1).toString());
                celda.setStrCoUnca(actualRow.get(2).toString());
                celda.setStrCodRen(actualRow.get(3).toString());
                celda.setStrFecIni(actualRow.get(5).toString());
                if (actualRow.get(7) != null)
                    celda.setStrSigno(actualRow.get(7).toString());
                if (actualRow.get(8) != null)
                    celda.setStrPUC(actualRow.get(8).toString());
                if (actualRow.get(9) != null)
                    celda.setStrTabla(actualRow.get(9).toString());
                if (actualRow.get(10) != null)
                    celda.setStrRubro(actualRow.get(10).toString());
                if (actualRow.get(11) != null)
                    celda.setStrCodLis(actualRow.get(11).toString());                
                if (actualRow.get(15) != null)
                    celda.setStrMaxCar(actualRow.get(15).toString());                
                if (actualRow.get(16) != null)
                    celda.setStrFormat(actualRow.get(16).toString());                
                if (actualRow.get(17) != null)
                    celda.setStrCarPer(actualRow.get(17).toString());                
                

                cellList.add(celda);

            }

            return cellList;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }

    }
    
    public ArrayList recuperarTodosCeldaPorFormato(
            String idFormato)
    {
        try {
            // Applies the same cell mapping to every cell of a form, regardless of block or row,
            // with no ORDER BY. It has no throws clause and returns null after logging a
            // SQLException.
            ArrayList cellList = new ArrayList();

            String sql =
                "SELECT * FROM str_grl_celdas_fto WHERE strcodfor = ?";

            ArrayList renglones = consultarFilas(sql, idFormato);

            ListIterator iter = renglones.listIterator();

            while (iter.hasNext()) {
                ArrayList actualRow = (ArrayList) iter.next();
                Celda celda = new Celda();
                celda.setStrCodFor(actualRow.get(0).toString());
                celda.setStrCodCol(actualRow.get(1).toString());
                celda.setStrCoUnca(actualRow.get(2).toString());
                celda.setStrCodRen(actualRow.get(3).toString());
                celda.setStrFecIni(actualRow.get(5).toString());
                if (actualRow.get(7) != null)
                    celda.setStrSigno(actualRow.get(7).toString());
                if (actualRow.get(8) != null)
                    celda.setStrPUC(actualRow.get(8).toString());
                if (actualRow.get(9) != null)
                    celda.setStrTabla(actualRow.get(9).toString());
                if (actualRow.get(10) != null)
                    celda.setStrRubro(actualRow.get(10).toString());
                if (actualRow.get(11) != null)
                    celda.setStrCodLis(actualRow.get(11).toString());
                if (actualRow.get(15) != null)
                    celda.setStrMaxCar(actualRow.get(15).toString());  
                if (actualRow.get(16) != null)
                    celda.setStrFormat(actualRow.get(16).toString());
                if (actualRow.get(17) != null)
                    celda.setStrCarPer(actualRow.get(17).toString());                                

                cellList.add(celda);

            }

            return cellList;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
        

    }
    
    public ArrayList
    recuperarTodosCeldaPorFormatoPorFecha(String idFormato,String fecBal)
    {
        try {
            ArrayList cellList = new ArrayList();
            // Keeps the cells in force on fecBal: those whose strfecini is on or before it and
            // whose strfecfin is null or on or after it. The same value is bound twice, once for
            // each comparison.
            String sql =
            	"SELECT * FROM str_grl_celdas_fto WHERE strcodfor = ? and "+
            	"strfecini <= ?"+
            	" and (strfecfin is null OR strfecfin >= ?)";
            
            
            ArrayList renglones =
                consultarFilas(sql, idFormato, fecBal, fecBal);

            ListIterator iter = renglones.listIterator();

            while (iter.hasNext()) {
                ArrayList actualRow = (ArrayList) iter.next();
                Celda celda = new Celda();
                celda.setStrCodFor(actualRow.get(0).toString());
                celda.setStrCodCol(actualRow.get(1).toString());
                celda.setStrCoUnca(actualRow.get(2).toString());
                celda.setStrCodRen(actualRow.get(3).toString());
                celda.setStrFecIni(actualRow.get(5).toString());
                if (actualRow.get(7) != null)
                    celda.setStrSigno(actualRow.get(7).toString());
                if (actualRow.get(8) != null)
                    celda.setStrPUC(actualRow.get(8).toString());
                if (actualRow.get(9) != null)
                    celda.setStrTabla(actualRow.get(9).toString());
                if (actualRow.get(10) != null)
                    celda.setStrRubro(actualRow.get(10).toString());
                if (actualRow.get(11) != null)
                    celda.setStrCodLis(actualRow.get(11).toString());
                if (actualRow.get(15) != null)
                    celda.setStrMaxCar(actualRow.get(15).toString());                
                if (actualRow.get(16) != null)
                    celda.setStrFormat(actualRow.get(16).toString());
                if (actualRow.get(17) != null)
                    celda.setStrCarPer(actualRow.get(17).toString());                                
            
                cellList.add(celda);

            }

            // An empty list means no cell of the form is in force on fecBal; null means the query
            // failed and was logged, as in recuperarTodosCeldaPorFormato.
            return cellList;
        } catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
        

    }    
    

}
