/*
 * Loads reports from the str_grl_informes table through a DBManager that the constructor builds
 * once and stores. recuperarInforme looks up one row by its code, and recuperarTodosInforme maps
 * every row. Both copy columns 0, 1 and 3 of a SELECT * into an Informe, so they depend on the
 * table's column order. An SQLException from the query is rewrapped as a STORMAdminException
 * carrying the driver's message.
 */
package com.bellavel.storm.admin.informes;

import com.bellavel.storm.admin.db.DBData;
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.db.FreeResult;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.logger.AdminLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Clase InformeFacadeImpl
 * Implementaci&oacute;n de los servicios administrativos para los Informes
 */
public class InformeFacadeImpl implements InformeFacade {

    /**
     * Set only by inicializarDB or setManager; both query methods read it through getManager.
     */
    private DBManager manager;

    public InformeFacadeImpl() {
        inicializarDB();
    }

    /**
     * Inicializaci&oacute;n de la conexi&oacute;n a la base de datos
     *
     */
    public boolean inicializarDB() {
        // Any exception while building the connection is logged and turned into false, leaving
        // manager unchanged; the constructor ignores that result.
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
    public Informe recuperarInforme(String id) throws STORMAdminException {
        try {
            FreeResult data = this.getManager().consultar("SELECT * FROM str_grl_informes WHERE strcotiin = ?", id);
            ArrayList dataRow = data.getDatosFila();
            // An unknown code throws AdminException with code 13 instead of returning null.
            if (dataRow.size() == 0) {
                throw new AdminException(13, null);
            }
            // If several rows match the code, only the first is used.
            ArrayList singleRow = (ArrayList) dataRow.get(0);
            Informe informeActual = new Informe();
            informeActual.setStrCotiin(singleRow.get(0).toString());
            informeActual.setStrNotiin(singleRow.get(1).toString());
            // Column 2 is skipped; strRel comes from the fourth column.
            informeActual.setStrRel(singleRow.get(3).toString());
            return informeActual;
        } catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    @Override
    public ArrayList recuperarTodosInforme() throws STORMAdminException {
        try {
            FreeResult data = this.getManager().consultar("SELECT * FROM str_grl_informes");
            ArrayList informes = new ArrayList();
            // A query with no rows gives an empty list, not an error.
            ArrayList queryData = data.getDatosFila();
            ListIterator iter = queryData.listIterator();
            while (iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Informe currentInforme = new Informe();
                currentInforme.setStrCotiin(currentRow.get(0).toString());
                currentInforme.setStrNotiin(currentRow.get(1).toString());
                currentInforme.setStrRel(currentRow.get(3).toString());
                informes.add(currentInforme);
            }
            return informes;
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
