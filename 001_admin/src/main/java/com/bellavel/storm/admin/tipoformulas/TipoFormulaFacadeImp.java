/*
 * Reads formula types from str_grl_tip_formula using a DBManager built once in the constructor.
 * recuperarTipoFormula fetches the row whose strcotifo equals the id, and
 * recuperarTodosTipoFormula maps every row. Both take column 0 as strCoTiFo and column 1 as
 * strIdeFor from a SELECT *, so they follow the table's column order. An SQLException is rewrapped
 * as a STORMAdminException carrying the driver's message.
 */
package com.bellavel.storm.admin.tipoformulas;

import com.bellavel.storm.admin.db.DBData;
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.db.FreeResult;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.logger.AdminLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

public class TipoFormulaFacadeImp implements TipoFormulaFacade {

    /**
     * Package-private, unlike the private manager in InformeFacadeImpl; it is assigned by
     * inicializarDB or setManager.
     */
    DBManager manager;

    public TipoFormulaFacadeImp() {
        inicializarDB();
    }

    /**
     * Inicializaci&oacute;n de la conexi&oacute;n a la base de datos
     *
     */
    public boolean inicializarDB() {
        // A failure to create the connection is logged and reported as false, leaving the manager
        // unset; the constructor discards the result.
        try {
            DBData conn = new DBData();
            this.setManager(new DBManager(conn));
            return true;
        } catch (Exception exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }
    }

    @Override
    public TipoFormula recuperarTipoFormula(String id) throws STORMAdminException {
        try {
            FreeResult data = this.getManager().consultar("SELECT * FROM str_grl_tip_formula WHERE strcotifo = ?", id);
            ArrayList dataRow = data.getDatosFila();
            // No matching row throws AdminException with code 19 rather than returning null.
            if (dataRow.size() == 0) {
                throw new AdminException(19, null);
            }
            // With several matching rows, only the first is returned.
            ArrayList singleRow = (ArrayList) dataRow.get(0);
            TipoFormula tipoFormulaActual = new TipoFormula();
            tipoFormulaActual.setStrCoTiFo(singleRow.get(0).toString());
            tipoFormulaActual.setStrIdeFor(singleRow.get(1).toString());
            return tipoFormulaActual;
        } catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    @Override
    public ArrayList recuperarTodosTipoFormula() throws STORMAdminException {
        try {
            FreeResult data = this.getManager().consultar("SELECT * FROM str_grl_tip_formula");
            ArrayList tipoFormulas = new ArrayList();
            // An empty table yields an empty list.
            ArrayList queryData = data.getDatosFila();
            ListIterator iter = queryData.listIterator();
            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                TipoFormula currentTipoFormula = new TipoFormula();
                currentTipoFormula.setStrCoTiFo(currentRow.get(0).toString());
                currentTipoFormula.setStrIdeFor(currentRow.get(1).toString());
                // Rows are added in the order the query returns them, since the query has no ORDER
                // BY.
                tipoFormulas.add(currentTipoFormula);
            }
            return tipoFormulas;
        } catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    public DBManager getManager() {
        return manager;
    }

    public void setManager(DBManager manager) {
        this.manager = manager;
    }
}
