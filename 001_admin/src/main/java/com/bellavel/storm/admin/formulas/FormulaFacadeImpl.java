package com.bellavel.storm.admin.formulas;

import com.bellavel.storm.admin.db.DBData;
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.db.FreeResult;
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
 * Clase que implementa el manejador de acceso hacia la informacion de la tabla
 * de Formula.
 */
public class FormulaFacadeImpl implements FormulaFacade
{

    private DBManager manager;

    // Constructores
    /**
     * Constructor del manejador de acceso a la tabla de Formula.
     */
    public FormulaFacadeImpl()
    {
        inicializarDB();
    }

    /**
     * Metodo para inicializar la conexion con la base de datos.
     *
     * @return true si la conexion fue satisfactoria.
     */
    public boolean inicializarDB()
    {
        try
        {
            DBData conn = new DBData();
            manager = new DBManager(conn);
            return true;
        }
        catch (Exception exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }

    }

    /**
     * Metodo para crear un objeto Formula en la base de datos.
     * @param formula objeto de tipo Formula con todos sus atributos.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public void crearFormula(Formula formula) throws STORMAdminException
    {

        try
        {
            String sql =
                    "INSERT INTO str_grl_formulas (strcotifo, strcodefo, strdedefo, strdeffor, strestfor, "
                    + "strexdefo, straplsrv, straplvar,strcodfor,strcounca) " + "VALUES (?,?,?,?,?,?,?,?,?,?)";

            PreparedStatement pstmt = manager.getConexion().prepareStatement(sql);
            pstmt.setString(1, formula.getStrCoTiFo());
            pstmt.setString(2, formula.getStrCoDeFo());
            pstmt.setString(3, formula.getStrDeDeFo());
            pstmt.setString(4, formula.getStrDefFor());
            pstmt.setString(5, formula.getStrEstFor());
            pstmt.setString(6, formula.getStrExDeFo());
            pstmt.setString(7, formula.getStrAplSrv());
            pstmt.setString(8, formula.getStrAplVar());
            pstmt.setString(9, formula.getStrCodFor());
            pstmt.setString(10, formula.getStrCoUnCa());

            pstmt.execute();
            pstmt.close();

        }
        catch (SQLException exc)
        {
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Metodo para editar un objeto Formula existente en la base de datos.
     * @param formula objeto de tipo Formula con los nuevos valores a modificar.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public void editarFormula(Formula formula) throws STORMAdminException
    {
        try
        {
            String sql =
                    "UPDATE str_grl_formulas SET strdedefo = ?, strdeffor = ?, strestfor=?, strexdefo=?, straplsrv=?, "
                    + "straplvar=?, strcodfor=?,strcounca=? "
                    + "WHERE strcotifo = ? AND strcodefo = ?";
            PreparedStatement pstmt = manager.getConexion().prepareStatement(sql);
            pstmt.setString(1, formula.getStrDeDeFo());
            pstmt.setString(2, formula.getStrDefFor());
            pstmt.setString(3, formula.getStrEstFor());
            pstmt.setString(4, formula.getStrExDeFo());
            pstmt.setString(5, formula.getStrAplSrv());
            pstmt.setString(6, formula.getStrAplVar());
            pstmt.setString(7, formula.getStrCodFor());
            pstmt.setString(8, formula.getStrCoUnCa());
            pstmt.setString(9, formula.getStrCoTiFo());
            pstmt.setString(10, formula.getStrCoDeFo());
            pstmt.execute();
            pstmt.close();

        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Metodo para elimminar un objeto Formula en la base de datos.
     * @param formula objeto de tipo Formula a eliminar.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public void eliminarFormula(Formula formula) throws STORMAdminException
    {
        try
        {
            String sql = "DELETE FROM str_rel_formula WHERE strcotifo = ? AND strcodefo = ?";
            PreparedStatement pstmt = manager.getConexion().prepareStatement(sql);
            pstmt.setString(1, formula.getStrCoTiFo());
            pstmt.setString(2, formula.getStrCoDeFo());
            pstmt.execute();
            pstmt.close();

            sql = "DELETE FROM str_grl_formulas WHERE strcotifo = ? AND strcodefo = ?";
            pstmt = manager.getConexion().prepareStatement(sql);
            pstmt.setString(1, formula.getStrCoTiFo());
            pstmt.setString(2, formula.getStrCoDeFo());
            pstmt.execute();
            pstmt.close();

        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Metodo para recuperar un objeto Formula por un identificador compuesto
     * de tipo de formula y identificador del mismo objeto.
     * @param formula objeto de tipo Formula con los valores de tipo de formula y identificador del mismo objeto.
     * @return El objeto Formula encontrado.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public Formula recuperarFormula(Formula formula) throws STORMAdminException
    {
        try
        {

            String sql = "SELECT * " + "FROM str_grl_formulas " + "WHERE strcotifo = ? " + "AND strcodefo = ?";

            ArrayList rows = consultarFilas(sql, new String[] { formula.getStrCoTiFo(), formula.getStrCoDeFo() });
            if (rows.size() == 0)
                throw new AdminException(7, null);

            ArrayList singleRow = (ArrayList) rows.get(0);
            Formula f = new Formula();
            f.setStrCoTiFo(singleRow.get(0).toString());
            f.setStrCoDeFo(singleRow.get(1).toString());
            if (singleRow.get(2) != null)
                f.setStrTipInd(singleRow.get(2).toString());
            f.setStrDeDeFo(singleRow.get(3).toString());
            f.setStrDefFor(singleRow.get(4).toString());
            f.setStrEstFor(singleRow.get(6).toString());
            try
            {
                f.setStrExDeFo(singleRow.get(7).toString());
            }
            catch (NullPointerException exc)
            {
                f.setStrExDeFo("No hay descripci\u00f3n");
            }
            f.setStrAplSrv(singleRow.get(8).toString());
            f.setStrAplVar(singleRow.get(9).toString());
            if (singleRow.get(10) != null)
                f.setStrCodFor(singleRow.get(10).toString());
            if (singleRow.get(11) != null)
                f.setStrCoUnCa(singleRow.get(11).toString());
            f.setStrAplBl(singleRow.get(12).toString());
            return f;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Metodo para verificar la existencia de un objeto Formula en un evento
     * por un identificador compuesto de tipo de formula y identificador del
     * mismo objeto.
     * @param coTiFo objeto de tipo String con el tipo de formula.
     * @param coDeFo objeto de tipo String con el identificador del mimso objeto.
     * @return True si el objeto Formula si existe.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public boolean existeFormulaEventoCelda(String coTiFo, String coDeFo) throws STORMAdminException
    {
        try
        {

            String sql = "SELECT * " + "FROM str_grl_evento_celda " + "WHERE strcotifo = ? " + "AND strcodefo = ?";

            ArrayList rows = consultarFilas(sql, new String[] { coTiFo, coDeFo });
            if (rows.size() != 0)
                return true;
            else
                return false;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return true;
        }
    }

    /**
     * Metodo para recuperar todos los objetos Formula.
     * @return El ArrayList de todos los objetos Formula existente en la base de datos.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public ArrayList recuperarTodosFormula() throws STORMAdminException
    {
        try
        {
            ArrayList formulas = new ArrayList();
            String sql = "SELECT * " + "FROM str_grl_formulas";

            FreeResult result = manager.consultar(sql);

            ArrayList rows = result.getDatosFila();
            ListIterator iter = rows.listIterator();
            while (iter.hasNext())
            {
                ArrayList singleRow = (ArrayList) iter.next();
                Formula f = new Formula();
                f.setStrCoTiFo(singleRow.get(0).toString());
                f.setStrCoDeFo(singleRow.get(1).toString());
                f.setStrDeDeFo(singleRow.get(3).toString());
                f.setStrDefFor(singleRow.get(4).toString());
                f.setStrEstFor(singleRow.get(6).toString());
                try
                {
                    f.setStrExDeFo(singleRow.get(7).toString());
                }
                catch (NullPointerException exc)
                {
                    f.setStrExDeFo("No hay descripcion");
                }
                f.setStrAplSrv(singleRow.get(8).toString());
                f.setStrAplVar(singleRow.get(9).toString());
                if (singleRow.get(10) != null)
                    f.setStrCodFor(singleRow.get(10).toString());
                if (singleRow.get(11) != null)
                    f.setStrCoUnCa(singleRow.get(11).toString());
                f.setStrAplBl(singleRow.get(12).toString());
                formulas.add(f);
            }
            return formulas;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Metodo para recuperar todos los objetos Formula bajo una condicion.
     * @param where objeto de tipo String con la condicion.
     * @return El ArrayList de todos los objetos Formula existente en la base de datos.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public ArrayList recuperarTodosFormulaGenerica(String where) throws STORMAdminException
    {
        try
        {
            ArrayList formulas = new ArrayList();
            String sql = "SELECT * FROM str_grl_formulas " + where;

            FreeResult result = manager.consultar(sql);

            ArrayList rows = result.getDatosFila();
            ListIterator iter = rows.listIterator();
            while (iter.hasNext())
            {
                ArrayList singleRow = (ArrayList) iter.next();
                Formula f = new Formula();
                f.setStrCoTiFo(singleRow.get(0).toString());
                f.setStrCoDeFo(singleRow.get(1).toString());
                f.setStrDeDeFo(singleRow.get(3).toString());
                f.setStrDefFor(singleRow.get(4).toString());
                f.setStrEstFor(singleRow.get(6).toString());
                try
                {
                    f.setStrExDeFo(singleRow.get(7).toString());
                }
                catch (NullPointerException exc)
                {
                    f.setStrExDeFo("No hay descripcion");
                }
                f.setStrAplSrv(singleRow.get(8).toString());
                f.setStrAplVar(singleRow.get(9).toString());
                if (singleRow.get(10) != null)
                    f.setStrCodFor(singleRow.get(10).toString());
                if (singleRow.get(11) != null)
                    f.setStrCoUnCa(singleRow.get(11).toString());
                f.setStrAplBl(singleRow.get(12).toString());
                formulas.add(f);
            }
            return formulas;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Metodo para recuperar todos los objetos Formula por tipo de formula.
     * @param tipoFormula tipo de formula.
     * @return El ArrayList de todos los objetos Formula filtrado por el tipo de formula.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public ArrayList recuperarFormulasPorTipo(String tipoFormula) throws STORMAdminException
    {
        try
        {
            ArrayList formulas = new ArrayList();
            String sql = "SELECT * " + "FROM str_grl_formulas " + "WHERE strcotifo = ?";

            ArrayList rows = consultarFilas(sql, new String[] { tipoFormula });
            ListIterator iter = rows.listIterator();
            while (iter.hasNext())
            {
                ArrayList singleRow = (ArrayList) iter.next();
                Formula f = new Formula();
                f.setStrCoTiFo(singleRow.get(0).toString());
                f.setStrCoDeFo(singleRow.get(1).toString());
                f.setStrDeDeFo(singleRow.get(3).toString());
                f.setStrDefFor(singleRow.get(4).toString());
                f.setStrEstFor(singleRow.get(6).toString());
                try
                {
                    f.setStrExDeFo(singleRow.get(7).toString());
                }
                catch (NullPointerException exc)
                {
                    f.setStrExDeFo("No hay descripcion");
                }
                f.setStrAplSrv(singleRow.get(8).toString());
                f.setStrAplVar(singleRow.get(9).toString());
                if (singleRow.get(10) != null)
                    f.setStrCodFor(singleRow.get(10).toString());
                if (singleRow.get(11) != null)
                    f.setStrCoUnCa(singleRow.get(11).toString());
                f.setStrAplBl(singleRow.get(12).toString());
                formulas.add(f);
            }
            return formulas;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Metodo para recuperar todos los objetos Formula por el nombre.
     * @param nomFormula Nombre del objeto Formula.
     * @return El objeto Formula filtrado por el nombre.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public Formula recuperarFormulaPorNombre(String nomFormula) throws STORMAdminException
    {
        try
        {
            String sql = "SELECT * " + "FROM str_grl_formulas " + "WHERE UPPER(strdedefo) = ?";

            ArrayList rows = consultarFilas(sql, new String[] { nomFormula });
            if (rows.size() == 0)
                throw new AdminException(7, null);

            ArrayList singleRow = (ArrayList) rows.get(0);
            Formula f = new Formula();
            f.setStrCoTiFo(singleRow.get(0).toString());
            f.setStrCoDeFo(singleRow.get(1).toString());
            f.setStrDeDeFo(singleRow.get(3).toString());
            f.setStrDefFor(singleRow.get(4).toString());
            f.setStrEstFor(singleRow.get(6).toString());
            try
            {
                f.setStrExDeFo(singleRow.get(7).toString());
            }
            catch (NullPointerException exc)
            {
                f.setStrExDeFo("No hay descripcion");
            }
            f.setStrAplSrv(singleRow.get(8).toString());
            f.setStrAplVar(singleRow.get(9).toString());
            if (singleRow.get(10) != null)
                f.setStrCodFor(singleRow.get(10).toString());
            if (singleRow.get(11) != null)
                f.setStrCoUnCa(singleRow.get(11).toString());

            f.setStrAplBl(singleRow.get(12).toString());
            return f;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Metodo para recuperar todos los objetos Formula por un tipo de formula aplicando una busqueda textual.
     * @param tipoFormula tipo de formula.
     * @param where objeto de tipo String con la condicion para la busqueda tecto.
     * @return El ArrayList de todos los objetos Formula filtrado por el tipo de formula.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public ArrayList recuperarFormulasPorTipoBusqueda(String tipoFormula, String where) throws STORMAdminException
    {
        try
        {
            ArrayList formulas = new ArrayList();
            String sql;
            if (where != null && where.trim().length() > 0)
                sql = "SELECT * " + "FROM str_grl_formulas " + "WHERE strcotifo = ? AND " + where;
            else
                sql = "SELECT * " + "FROM str_grl_formulas " + "WHERE strcotifo = ?";

            ArrayList rows = consultarFilas(sql, new String[] { tipoFormula });
            ListIterator iter = rows.listIterator();
            while (iter.hasNext())
            {
                ArrayList singleRow = (ArrayList) iter.next();
                Formula f = new Formula();
                f.setStrCoTiFo(singleRow.get(0).toString());
                f.setStrCoDeFo(singleRow.get(1).toString());
                f.setStrDeDeFo(singleRow.get(3).toString());
                f.setStrDefFor(singleRow.get(4).toString());
                f.setStrEstFor(singleRow.get(6).toString());
                try
                {
                    f.setStrExDeFo(singleRow.get(7).toString());
                }
                catch (NullPointerException exc)
                {
                    f.setStrExDeFo("No hay descripcion");
                }
                f.setStrAplSrv(singleRow.get(8).toString());
                f.setStrAplVar(singleRow.get(9).toString());
                if (singleRow.get(10) != null)
                    f.setStrCodFor(singleRow.get(10).toString());
                if (singleRow.get(11) != null)
                    f.setStrCoUnCa(singleRow.get(11).toString());

                f.setStrAplBl(singleRow.get(12).toString());
                formulas.add(f);
            }
            return formulas;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Metodo para recuperar las formulas asociadas a un area especifica.
     * @param idArea identificador del area.
     * @return El ArrayList de todos los objetos Formula del area seleccionada.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public ArrayList recuperarFormulasPorArea(String idArea) throws STORMAdminException
    {
        try
        {
            ArrayList formulas = new ArrayList();
            String sql =
                    "SELECT SGF.* "
                    + "FROM str_grl_formulas SGF, str_rel_formula SRF "
                    + "WHERE SGF.strcotifo = SRF.strcotifo AND SGF.strcodefo = SRF.strcodefo "
                    + "AND SRF.strcodare = ?";

            ArrayList rows = consultarFilas(sql, new String[] { idArea });
            ListIterator iter = rows.listIterator();
            while (iter.hasNext())
            {
                ArrayList singleRow = (ArrayList) iter.next();
                Formula f = new Formula();
                f.setStrCoTiFo(singleRow.get(0).toString());
                f.setStrCoDeFo(singleRow.get(1).toString());
                f.setStrDeDeFo(singleRow.get(3).toString());
                f.setStrDefFor(singleRow.get(4).toString());
                f.setStrEstFor(singleRow.get(6).toString());
                if (singleRow.get(7) != null)
                    f.setStrExDeFo(singleRow.get(7).toString());
                f.setStrAplSrv(singleRow.get(8).toString());
                f.setStrAplVar(singleRow.get(9).toString());
                if (singleRow.get(10) != null)
                    f.setStrCodFor(singleRow.get(10).toString());
                if (singleRow.get(11) != null)
                    f.setStrCoUnCa(singleRow.get(11).toString());
                f.setStrAplBl(singleRow.get(12).toString());
                formulas.add(f);
            }
            return formulas;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Metodo para recuperar las formulas asociadas a un informe especifica.
     * @param idInforme identificador del informe.
     * @return El ArrayList de todos los objetos Formula del informe seleccionado.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public ArrayList recuperarFormulasPorInforme(String idInforme) throws STORMAdminException
    {
        try
        {
            ArrayList formulas = new ArrayList();
            String sql =
                    "SELECT SGF.* "
                    + "FROM str_grl_formulas SGF, str_rel_formula SRF "
                    + "WHERE SGF.strcotifo = SRF.strcotifo AND SGF.strcodefo = SRF.strcodefo "
                    + "AND SRF.strcotiin = ?";
            ArrayList rows = consultarFilas(sql, new String[] { idInforme });
            ListIterator iter = rows.listIterator();
            while (iter.hasNext())
            {
                ArrayList singleRow = (ArrayList) iter.next();
                Formula f = new Formula();
                f.setStrCoTiFo(singleRow.get(0).toString());
                f.setStrCoDeFo(singleRow.get(1).toString());
                f.setStrDeDeFo(singleRow.get(3).toString());
                f.setStrDefFor(singleRow.get(4).toString());
                f.setStrEstFor(singleRow.get(6).toString());
                if (singleRow.get(7) != null)
                    f.setStrExDeFo(singleRow.get(7).toString());
                f.setStrAplSrv(singleRow.get(8).toString());
                f.setStrAplVar(singleRow.get(9).toString());
                if (singleRow.get(10) != null)
                    f.setStrCodFor(singleRow.get(10).toString());
                if (singleRow.get(11) != null)
                    f.setStrCoUnCa(singleRow.get(11).toString());
                f.setStrAplBl(singleRow.get(12).toString());
                formulas.add(f);
            }
            return formulas;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Metodo para recuperar las formulas a traves del estado de formula.
     * @param idEstado identificador del estado.
     * @return El ArrayList de todos los objetos Formula del estado seleccionado.
     * @throws STORMAdminException genera un STORMAdminException al ocurrir un error.
     */
    public ArrayList recuperarFormulasPorEstado(String idEstado) throws STORMAdminException
    {
        try
        {
            ArrayList formulas = new ArrayList();
            String sql =
                    "SELECT * " + "FROM str_grl_formulas " + "WHERE strestfor = ?";
            ArrayList rows = consultarFilas(sql, new String[] { idEstado });
            ListIterator iter = rows.listIterator();
            while (iter.hasNext())
            {
                ArrayList singleRow = (ArrayList) iter.next();
                Formula f = new Formula();
                f.setStrCoTiFo(singleRow.get(0).toString());
                f.setStrCoDeFo(singleRow.get(1).toString());
                f.setStrDeDeFo(singleRow.get(3).toString());
                f.setStrDefFor(singleRow.get(4).toString());
                f.setStrEstFor(singleRow.get(6).toString());
                if (singleRow.get(7) != null)
                    f.setStrExDeFo(singleRow.get(7).toString());
                f.setStrAplSrv(singleRow.get(8).toString());
                f.setStrAplVar(singleRow.get(9).toString());
                if (singleRow.get(10) != null)
                    f.setStrCodFor(singleRow.get(10).toString());
                if (singleRow.get(11) != null)
                    f.setStrCoUnCa(singleRow.get(11).toString());

                f.setStrAplBl(singleRow.get(12).toString());
                formulas.add(f);
            }
            return formulas;
        }
        catch (SQLException exc)
        {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Metodo para verificar la existencia de una formula.
     * @param id identificador de la formula.
     * @param tipo identificador del tipo de formula.
     * @return true si existe alguna formula para el identificador y tipo de formula.
     * @throws SQLException al ocurrir un error en la consulta.
     */
    public boolean existeFormula(String id, String tipo) throws SQLException
    {
        String sql = "SELECT * FROM str_grl_formulas WHERE strcodefo = ? and strcotifo = ?";

        ArrayList rows = consultarFilas(sql, new String[] { id, tipo });
        if (rows != null && rows.size() > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Ejecuta una consulta con parametros y retorna las filas como listas de valores por columna.
     */
    private ArrayList consultarFilas(String sql, String[] params) throws SQLException
    {
        ArrayList rows = new ArrayList();
        PreparedStatement pstmt = manager.getConexion().prepareStatement(sql);
        try
        {
            for (int i = 0; i < params.length; i++)
                pstmt.setString(i + 1, params[i]);
            ResultSet rs = pstmt.executeQuery();
            ResultSetMetaData meta = rs.getMetaData();
            int columnas = meta.getColumnCount();
            while (rs.next())
            {
                ArrayList fila = new ArrayList();
                for (int i = 1; i <= columnas; i++)
                    fila.add(rs.getObject(i));
                rows.add(fila);
            }
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return rows;
    }

    /**
     * Metodo para retornar el objeto que permite realizar operaciones contra el objeto DBManager.
     * @return objeto DBManager.
     */
    public DBManager getManager()
    {
        return manager;
    }
}
