package com.bellavel.storm.admin.parametros;

import com.bellavel.storm.admin.db.DBData;
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.db.FreeResult;
import com.bellavel.storm.admin.entidades.Categoria;
import com.bellavel.storm.admin.entidades.ListaParams;
import com.bellavel.storm.admin.entidades.StandardParam;
import com.bellavel.storm.admin.entidades.SysParam;
import com.bellavel.storm.admin.errors.AdminException;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.logger.AdminLogger;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Clase que implementa la fachada para el manejo de parametros
 */
public class ParamsFacadeImpl implements ParamsFacade {

    /**
     * Manejador de conexiones a la DB
     */
    private DBManager manager;

/*****************************************************************************
 *******************************METODOS GENERALES*****************************
 *****************************************************************************/
    /**
     * Constructor
     */
    public ParamsFacadeImpl() {
        inicializarDB();
    }

    /**
     * Devuelve una lista con todos los nombres de las tablas de la base de datos
     * @return La lista de nombres de tablas en la base de datos.
     */
    public ArrayList obtenerTodasTablasDB() {
        try {
            ArrayList tableNames = new ArrayList();
            DatabaseMetaData metaData = manager.getConexion().getMetaData();    //Obtenemos el meta-data de la DB
            ResultSet query = metaData.getTables(null,null,null,null);          //Ejecutamos el query de obtencion de tablas
            while(query.next()) {                                               //Recorre todas las tablas
                tableNames.add(query.getString("TABLE_NAME"));                  //Anade el nombre de la tabla actual
            }
            query.close();
            return tableNames;
        }
        catch (SQLException ex) {
            AdminLogger.mainLogger.error(ex.getMessage(), ex);
            return null;
        }
    }

    /**
     * Funcion que realiza la conexion con la DB e inicializa el manejador de conexiones
     * @return boolean indicando si la conexion y la inicializacion fueron satisfactorias
     */
    public boolean inicializarDB() {
        try{
            DBData conn = new DBData();
            manager = new DBManager(conn);
            return true;
        }catch(Exception exc){
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }
    }

    /**
     * Ejecuta una consulta parametrizada y devuelve sus filas
     * @param sql La consulta con sus marcadores de parametro
     * @param params Los valores de los parametros en orden
     * @return La lista de filas, cada una como lista de valores
     */
    private ArrayList consultarFilas(String sql, String... params) throws SQLException {
        PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
        try {
            for(int i=0;i<params.length;i++)
                prepared.setString(i + 1,params[i]);
            ResultSet rs = prepared.executeQuery();
            ArrayList filas = new ArrayList();
            int cols = rs.getMetaData().getColumnCount();
            while(rs.next()) {
                ArrayList fila = new ArrayList();
                for(int c=1;c<=cols;c++)
                    fila.add(rs.getString(c));
                filas.add(fila);
            }
            rs.close();
            return filas;
        }
        finally {
            prepared.close();
        }
    }
/*****************************************************************************
 *******************************METODOS ESPECIFICOS***************************
 *****************************************************************************/
    /**
     * Calcula el numero de categorias (Cantidad de bloques en la BD)
     * @return El numero de categorias que existen
     */
    public int calcularNumeroCategorias() {
        try {
            String sqlCount = "SELECT MAX(strorden) FROM str_grl_parametros WHERE strnivel = 0";
            ResultSet queryCount = getManager().getComandos().executeQuery(sqlCount);
            int bloques = 0;
            if(queryCount.next())
                bloques = queryCount.getInt(1);
            queryCount.close();
            return bloques;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return -1;
        }
    }

    /**
     * Calcula el numero de listas que pueden existir por categoria (Cantidad de bloques en la BD por categoria)
     * @param ordenCat El nivel de orden dentro de la categoria
     * @return El numero de listas que existen por categoria
     */
    public int calcularNumeroListasPorCategoria(String ordenCat) {
        try {
            String sqlCount = "SELECT MAX(strorden) FROM str_grl_parametros WHERE strnivel = ?";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sqlCount);
            prepared.setString(1,ordenCat);
            ResultSet queryCount = prepared.executeQuery();
            int bloques = 0;
            if(queryCount.next())
                bloques = queryCount.getInt(1);
            queryCount.close();
            prepared.close();
            return bloques;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return -1;
        }
    }

    /**
     * Calcula el numero de listas que existen en total (Cantidad de ordenes en el archivo de listas)
     * @return El numero de listas que existen
     */
    public int calcularNumeroListas() {
        try {
            String sqlCount = "SELECT MAX(strcodlis) FROM str_grl_lista";
            ResultSet queryCount = getManager().getComandos().executeQuery(sqlCount);
            int bloques = 0;
            if(queryCount.next())
                bloques = queryCount.getInt(1);
            queryCount.close();
            return bloques;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return -1;
        }
    }

    /**
     * Crea una nueva categoria en la base de datos. En la category se debe especificar sólo
     * la informacion de nombre, nivel e identificación de la lista.
     * @param categoria La informacion de la categoria que se va a crear.
     * @return Indica si la creacion fue satisfactoria
     */
    @Override
    public boolean crearCategoria(Categoria categoria) throws STORMAdminException {
        try {
            String sql = "INSERT INTO str_grl_parametros (strcategoria,strnivel,strorden,strcodlis,strestado) VALUES (?,?,?,?,?)";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,categoria.getStrCategoria());
            prepared.setString(2,categoria.getStrNivel());
            prepared.setString(3,Integer.toString(calcularNumeroCategorias() + 1));
            prepared.setString(4,categoria.getStrCodLis());
            prepared.setString(5,"1");
            prepared.execute();
            prepared.close();
            return true;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }
    }

    /**
     * Edita y actualiza la informacion de una categoria (Nombre)
     * @param categoria La categoria a editar y actualizar
     * @return Indica si la edicion fue satisfactoria
     */
    @Override
    public boolean editarCategoria(Categoria categoria) throws STORMAdminException  {
        try {
            String sql = "UPDATE str_grl_parametros SET strcategoria= ? WHERE strnivel = 0 AND strorden = ?";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,categoria.getStrCategoria());
            prepared.setString(2,categoria.getStrOrden());
            prepared.executeUpdate();
            prepared.close();
            return true;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Funcion auxiliar para verificar si una categoria contiene listas
     * @param categoria La categoria a analizar
     * @return Indica si existen sub-bloques, o listas, en la categoria analizada.
     */
    private boolean verificarExistenciaDatosCategoria(Categoria categoria) throws STORMAdminException {
        try {
            String ordenCat = categoria.getStrOrden();
            String sql = "SELECT * FROM str_grl_parametros WHERE strnivel = ?";
            if(!consultarFilas(sql, ordenCat).isEmpty())
                return true;
            return false;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Funcion que elimina una categoria en la base de datos, si esta no contiene listas
     * @param categoria La categoria que se va a eliminar.
     * @throws STORMAdminException En caso de error en la base de datos.
     * @return Si la eliminacion fue completa y satisfactoria
     */
    @Override
    public boolean eliminarCategoria(Categoria categoria) throws STORMAdminException {
        try {
            if(verificarExistenciaDatosCategoria(categoria))
                throw new AdminException(16,null);
            String sql = "DELETE FROM str_grl_parametros WHERE strnivel = 0 AND strorden = ?";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,categoria.getStrOrden());
            prepared.executeUpdate();
            prepared.close();
            return true;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Crea una nueva lista de parametros en la base de datos. Analogamente esto crea una lista.
     * @param listaParams La informacion de la lista a crear.
     * @return Indica si el procedimiento fue exitoso.
     */
    @Override
    public boolean crearListaParams(ListaParams listaParams) throws STORMAdminException {
        try {
            String nuevaLista = "" + (calcularNumeroListas() + 1);
            String nuevoOrden = "" + (calcularNumeroListasPorCategoria(listaParams.getStrNivel()) + 1);

            //Primero creamos la lista en si:
            String sql = "INSERT INTO str_grl_lista (strcodlis,strnomlis) VALUES (?,?)";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,nuevaLista);
            prepared.setString(2,listaParams.getStrCategoria());
            prepared.execute();
            prepared.close();

            //Creamos la lista de parametros
            sql = "INSERT INTO str_grl_parametros (strcategoria,strnivel,strdato,strorden,strcodlis,strestado) VALUES (?,?,?,?,?,?)";
            prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,listaParams.getStrCategoria());
            prepared.setString(2,listaParams.getStrNivel());
            prepared.setString(3,listaParams.getStrDato());
            prepared.setString(4,nuevoOrden);
            prepared.setString(5,nuevaLista);
            prepared.setString(6,"1");
            prepared.execute();
            prepared.close();
            return true;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }
    }

    /**
     * Edita y actualiza una lista dentro de la base de datos (nombre)
     * @param listaParams La lista a actualizar con sus nuevos parametros
     * @return Indica si el proceso fue exitoso
     */
    @Override
    public boolean editarListaParams(ListaParams listaParams) throws STORMAdminException {
        try {
            String nivel = listaParams.getStrNivel();
            String orden = listaParams.getStrOrden();
            String sql = "UPDATE str_grl_parametros SET strcategoria= ? WHERE strnivel = ? AND strorden = ?";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,listaParams.getStrCategoria());
            prepared.setString(2,nivel);
            prepared.setString(3,orden);
            prepared.executeUpdate();
            prepared.close();
            //Si la lista es de tipo standard, debemos actualizar el archivo de listas
            if(listaParams.getStrDato() == null) {
                sql = "UPDATE str_grl_lista SET strnomlis = ? WHERE strcodlis = ?";
                prepared = getManager().getConexion().prepareStatement(sql);
                prepared.setString(1,listaParams.getStrCategoria());
                prepared.setString(2,listaParams.getStrCodLis());
                prepared.executeUpdate();
                prepared.close();
            }
            return true;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Verifica si una lista de parametros puede eliminarse, es decir, si no contiene datos
     * (parametros standard o registros en la tabla de sistema asociada)
     * @param lista La lista a verificar
     * @return true si la lista no contiene datos y puede eliminarse, false en caso contrario.
     */
    private boolean verificarExistenciaDatosLista(ListaParams lista) throws STORMAdminException {
        try {
            String dato = lista.getStrDato();
            if(dato == null) { //La lista es de tipo Standard. Tenemos que verificar que estas no afecten.
                String sql = "SELECT * FROM str_tra_listparam WHERE strcodlis = ?";
                if(consultarFilas(sql, lista.getStrCodLis()).isEmpty()) //Si la tabla esta vacia, las listas se pueden borrar
                    return true;
                return false;
            }
            else { //La lista es de tipo SysParam
                String sql = "SELECT * FROM " + dato;
                FreeResult query = getManager().consultar(sql);
                if(!query.getDatosFila().isEmpty()) //Si la tabla no esta vacia, no se puede eliminar.
                    return false;
                return true;
            }
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /***
    * Elimina la lista de parametros correspondiente, la borra del archivo de parametros y,
    *  si es de tipo standard, tambien del archivo de listas. La operacion solo se ejecuta si
    *  la lista no contiene datos.
    *  @param listaParams La lista de parametros que se va a eliminar en la base de datos.
    *  @return Si la eliminacion de la lista fue exitosa.
    ***/
    @Override
    public boolean eliminarListaParams(ListaParams listaParams) throws STORMAdminException {
        try {
            if(!verificarExistenciaDatosLista(listaParams)) //No se puede eliminar, hay elementos que molestan
                throw new AdminException(17,null);
            String nivel = listaParams.getStrNivel();
            String orden = listaParams.getStrOrden();
            String sql = "DELETE FROM str_grl_parametros WHERE strnivel = ? AND strorden = ?";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,nivel);
            prepared.setString(2,orden);
            prepared.executeUpdate();
            prepared.close();
            //Si la lista es de tipo standard, debemos actualizar el archivo de listas
            if(listaParams.getStrDato() == null) {
                sql = "DELETE FROM str_grl_lista WHERE strcodlis = ?";
                prepared = getManager().getConexion().prepareStatement(sql);
                prepared.setString(1,listaParams.getStrCodLis());
                prepared.executeUpdate();
                prepared.close();
            }
            return true;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Crea una entrada en la tabla de sistemas dada (manejo simple)
     * @param param El parametro con toda la informacion del sys param
     * @return Indica si la creacion fue exitosa o no.
     */
    @Override
    public boolean crearParametroSistema(SysParam param) throws STORMAdminException {
        try {
            String sql = "INSERT INTO " + param.getNomTabla() + "  VALUES (?";
            int cols = param.getRowData().size();
            for(int i= 0;i<cols-1;i++)
                sql+=",?";
            sql+=")";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            for(int j=0;j<cols;j++)
                prepared.setString(j+1,param.getRowData().get(j).toString());
            prepared.execute();
            prepared.close();
            return true;
        }
        catch (SQLException exc) {
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Encuentra la llave primaria (key) de una tabla. Si dicha tabla tiene una PK
     * compuesta es encontrada y devuelta en un ArrayList. Si no encuentra llaves primarias o la tabla
     * no existe se registra el error y se devuelve null.
     * @param nomTabla El nombre de la tabla en la que se desea buscar informacion.
     * @return La lista con las llaves primarias de dicha tabla.
     */
    public ArrayList encontrarLlavePrimaria(String nomTabla) {
        try {
            ArrayList columna = new ArrayList();
            DatabaseMetaData metaData = getManager().getConexion().getMetaData();                   //Obtenemos el meta-data de la tabla
            ResultSet primary = metaData.getPrimaryKeys(null,manager.getEsquema(),nomTabla.toUpperCase());    //Buscamos todas las llaves primarias
            //Si se devolvieron llaves primarias vacias entonces la tabla NO TIENE LlAVES PRIMARIAS, con lo cual se lanza una excepcion.
            if(!primary.next())
                throw new SQLException("No hay llave primaria");
            columna.add(primary.getString("COLUMN_NAME"));                              //Anadimos la llave al ArrayList
            while(primary.next())                                                                   //Buscamos el resto de llaves
                columna.add(primary.getString("COLUMN_NAME"));
            primary.close();
            return columna;                                                                         //Devolvemos el array con las llaves primarias
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return null;
        }
    }

    /**
     * Edita y actualiza la informacion de un parametro del sistema
     * @param oldParam La copia del parametro del sistema antes de editar
     * @param newParam El sysParam actualizado (con los nuevos valores)
     * @return Indica si la edicion fue exitosa
     */
    @Override
    public boolean editarParametroSistema(SysParam oldParam, SysParam newParam) throws STORMAdminException {
        try {
            //Creamos la parte del SetColumn=Data
            String campos = "";
            String coma = "";
            for(int i=0;i<oldParam.getHeaders().size();i++) {
                campos+=coma + newParam.getHeaders().get(i) + " = ?";
                coma = ",";
            }
            //Creamos la parte del WHERE Column = Data
            String condiciones = "";
            String and = "";
            ArrayList valoresLlave = new ArrayList();
            ArrayList colNames = this.encontrarLlavePrimaria(oldParam.getNomTabla());
            Iterator pksIter = colNames.iterator();
            while(pksIter.hasNext()) {
                String colActual = pksIter.next().toString().toUpperCase();
                condiciones+=and + colActual + " = ?";
                valoresLlave.add(oldParam.getRowData().get(oldParam.getHeaders().lastIndexOf(colActual)).toString());
                and = " AND ";
            }
            //Actualizamos el parametro del sistema
            String sql = "UPDATE " + newParam.getNomTabla().toUpperCase() + " SET " + campos + " WHERE " + condiciones;
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            for(int i=0;i<oldParam.getHeaders().size();i++)
                prepared.setString(i + 1,newParam.getRowData().get(i).toString());
            for(int k=0;k<valoresLlave.size();k++)
                prepared.setString(oldParam.getHeaders().size() + k + 1,valoresLlave.get(k).toString());
            prepared.execute();
            prepared.close();
            return true;
        }
        catch (Exception exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }
    }

    /**
     * Elimina un parametro del sistema en una tabla determinada (Consulta dentro del param si existe la tabla)
     * @param param El parametro a eliminar con su informacion completa (para ser obtenido por primary key)
     * @return Indica si la eliminacion fue exitosa o no.
     */
    @Override
    public boolean eliminarParametroSistema(SysParam param) throws STORMAdminException {
        try {
            String tableName = param.getNomTabla(); //El nombre de la tabla
            ArrayList colNames = this.encontrarLlavePrimaria(param.getNomTabla()); //Obtenemos las llaves primarias
            String sql = "DELETE FROM " + tableName + " WHERE ";
            Iterator pksIter = colNames.iterator();
            String andStr = "";
            ArrayList valoresLlave = new ArrayList();
            while(pksIter.hasNext()) {
                String colActual = pksIter.next().toString().toUpperCase();
                sql+=andStr + colActual + " = ?";
                valoresLlave.add(param.getRowData().get(param.getHeaders().lastIndexOf(colActual)).toString());
                andStr = " AND ";
            }
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            for(int k=0;k<valoresLlave.size();k++)
                prepared.setString(k + 1,valoresLlave.get(k).toString());
            prepared.executeUpdate();
            prepared.close();
            return true;
        }
        catch (Exception exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return false;
        }
    }

    /**
     * Obtiene el numero maximo de parametros al interior de una lista determinada
     * @param codLis El codigo de la lista
     * @return El numero de parametros en la lista
     */
    public int calcularNumeroParametrosPorLista(String codLis) {
        try {
            String sqlCount = "SELECT MAX(strcodpar) FROM str_tra_listparam WHERE strcodlis = ?";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sqlCount);
            prepared.setString(1,codLis);
            ResultSet queryCount = prepared.executeQuery();
            int bloques = 0;
            if(queryCount.next())
                bloques = queryCount.getInt(1);
            queryCount.close();
            prepared.close();
            return bloques;
        }
        catch (SQLException exc) {
            AdminLogger.mainLogger.error(exc.getMessage(), exc);
            return -1;
        }
    }

    /**
     * Crea un nuevo parametro standard dentro de la base de datos
     * @param param El parametro con la informacion que se va a crear en la base de datos
     * @return Si la creacion fue satisfactoria
     */
    @Override
    public boolean crearParametroStandard(StandardParam param) throws STORMAdminException {
        try {
            String sql = "INSERT INTO str_tra_listparam (strcodlis,strcodpar,strnompar) VALUES (?,?,?)";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,param.getStrCodLis());
            prepared.setString(2,param.getStrCodPar());
            prepared.setString(3,param.getStrNomPar());
            prepared.execute();
            prepared.close();
            return true;
        }
        catch (SQLException exc) {
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Edita y actualiza un parametro standard en la base de datos
     * @param oldParam La copia antes de actualizar
     * @param newParam Los valores nuevos con los cuales se quiere actualizar
     * @return Si la actualizacion fue exitosa
     */
    @Override
    public boolean editarParametroStandard(StandardParam oldParam, StandardParam newParam) throws STORMAdminException {
        try {
            String sql = "UPDATE str_tra_listparam SET strnompar = ?," +
                         "strcodpar = ? WHERE strcodlis = ?" +
                         " AND strcodpar = ?";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,newParam.getStrNomPar());
            prepared.setString(2,newParam.getStrCodPar());
            prepared.setString(3,oldParam.getStrCodLis());
            prepared.setString(4,oldParam.getStrCodPar());
            prepared.executeUpdate();
            prepared.close();
            return true;
        }
        catch (Exception exc) {
            throw new STORMAdminException(exc.getMessage());
        }
    }

    /**
     * Edita y actualiza un parametro standard en la base de datos (Descrito por codigo de lista y codigo de param)
     * @param editParam El parametro actualizado
     * @return Indica si la accion fue exitosa.
     */
    public boolean editarParametroStandard(StandardParam editParam) throws STORMAdminException {
        try {
            String sql = "UPDATE str_tra_listparam SET strnompar = ? " +
                         "WHERE strcodlis = ? AND strcodpar = ?";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,editParam.getStrNomPar());
            prepared.setString(2,editParam.getStrCodLis());
            prepared.setString(3,editParam.getStrCodPar());
            prepared.executeUpdate();
            prepared.close();
            return true;
        }
        catch (SQLException exc) {
            return false;
        }
    }

    /**
     * Borra un parametro standard de la base de datos
     * @param param El parametro a eliminar (descrito por su codigo de lista y codigo de param)
     * @return Si la eliminacion fue exitosa
     */
    @Override
    public boolean eliminarParametroStandard(StandardParam param) throws STORMAdminException {
        try {
            String sql = "DELETE FROM str_tra_listparam WHERE strcodlis = ? AND strcodpar = ?";
            PreparedStatement prepared = getManager().getConexion().prepareStatement(sql);
            prepared.setString(1,param.getStrCodLis());
            prepared.setString(2,param.getStrCodPar());
            prepared.executeUpdate();
            prepared.close();
            return true;
        }
        catch (SQLException exc) {
            return false;
        }
    }
/*****************************************************************************
 **************************************BUSQUEDAS******************************
 *****************************************************************************/
    /**
     * Recupera la informacion de una categoria en la base de datos (descrita por su numero de orden)
     * @param orden El numero del orden identificador de la categoria
     * @return La informacion de la categoria
     */
    @Override
    public Categoria recuperarCategoria(String orden) throws STORMAdminException {
        try {
            String sql = "SELECT * FROM str_grl_parametros WHERE strnivel = 0 AND strorden = ?";
            ArrayList dataRow = consultarFilas(sql, orden);
            if(dataRow.size() == 0) //Reviso el tamano de la lista de datos
                throw new AdminException(14,null);
            ArrayList singleRow = (ArrayList) dataRow.get(0);
            Categoria cat = new Categoria();
            cat.setStrCategoria(singleRow.get(0).toString());
            cat.setStrOrden(singleRow.get(4).toString());
            cat.setStrCodLis(singleRow.get(5).toString());
            return cat;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera todas las categorias existentes en la base de datos. Si no existe
     * ninguna se devolvera vacio.
     * @return El ArrayList con todas las categorias existentes
     */
    @Override
    public ArrayList recuperarTodasCategorias() throws STORMAdminException {
        try {
            FreeResult data = getManager().consultar("SELECT * FROM str_grl_parametros WHERE strnivel = 0");
            ArrayList dataList = new ArrayList();
            ArrayList queryData = data.getDatosFila();
            ListIterator iter = queryData.listIterator();
            while(iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Categoria cat = new Categoria();
                cat.setStrCategoria(currentRow.get(0).toString());
                cat.setStrOrden(currentRow.get(4).toString());
                cat.setStrCodLis(currentRow.get(5).toString());
                dataList.add(cat);
            }
            return dataList;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera todas las categorias existentes en la base de datos. Si no existe
     * ninguna se devolvera vacio, con la condicion de que el nombre de la categoria no sea "sistema",
     * En BD es como SISTEMA.
     * @return El ArrayList con todas las categorias existentes
     */
    public ArrayList recuperarTodasCategoriasStandardParam() throws STORMAdminException {
        try {
            FreeResult data = getManager().consultar("SELECT * FROM str_grl_parametros WHERE strnivel = 0 AND upper(strcategoria) <> 'SISTEMA'");
            ArrayList dataList = new ArrayList();
            ArrayList queryData = data.getDatosFila();
            ListIterator iter = queryData.listIterator();
            while(iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                Categoria cat = new Categoria();
                cat.setStrCategoria(currentRow.get(0).toString());
                cat.setStrOrden(currentRow.get(4).toString());
                cat.setStrCodLis(currentRow.get(5).toString());
                dataList.add(cat);
            }
            return dataList;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera una categoria por su nombre (Busqueda puntual por nombre completo)
     * @param nombre El nombre completo de la categoria
     * @return La categoria en caso de ser encontrada
     */
    public Categoria recuperarCategoriaNombre(String nombre) throws STORMAdminException {
        try {
            String sql = "SELECT * FROM str_grl_parametros WHERE strcategoria = ? AND strnivel=0";
            ArrayList dataRow = consultarFilas(sql, nombre);
            if(dataRow.size() == 0) //Reviso el tamano de la lista de datos
                throw new AdminException(14,null);
            ArrayList singleRow = (ArrayList) dataRow.get(0);
            Categoria cat = new Categoria();
            cat.setStrCategoria(singleRow.get(0).toString());
            cat.setStrOrden(singleRow.get(4).toString());
            cat.setStrCodLis(singleRow.get(5).toString());
            return cat;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera una lista de parametros de la base de datos por su nombre
     * @param nombre El nombre, o categoria, con el parametro que se va a buscar
     * @return La lista con el nombre especificado
     */
    public ListaParams recuperarListaParamsNombre(String nombre) throws STORMAdminException {
        try {
            String sql = "SELECT * FROM str_grl_parametros WHERE upper(strcategoria) = ? AND strnivel <> 0";
            ArrayList dataRow = consultarFilas(sql, nombre);
            if(dataRow.size() == 0) //Reviso el tamano de la lista de datos
                throw new AdminException(15,null);
            ArrayList singleRow = (ArrayList) dataRow.get(0);
            ListaParams lista = new ListaParams();
            lista.setStrCategoria(singleRow.get(0).toString());
            lista.setStrNivel(singleRow.get(1).toString());
            if(singleRow.get(2) != null)
                lista.setStrDato(singleRow.get(2).toString());
            lista.setStrOrden(singleRow.get(4).toString());
            lista.setStrCodLis(singleRow.get(5).toString());
            return lista;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera una lista particular de parametros de la base de datos por su identificacion (Busqueda
     * especifica padre e hijo, no es necesario codList)
     * @param ordenCat El orden de la categoria a la que pertenece la lista
     * @param orden El numero de la lista dentro de la categoria dada (asignacion secuencial de orden)
     * @return La lista de parametros buscada
     */
    @Override
    public ListaParams recuperarListaParams(String ordenCat, String orden) throws STORMAdminException {
        try {
            String sql = "SELECT * FROM str_grl_parametros WHERE strnivel = ? AND strorden = ?";
            ArrayList dataRow = consultarFilas(sql, ordenCat, orden);
            if(dataRow.size() == 0) //Reviso el tamano de la lista de datos
                throw new AdminException(15,null);
            ArrayList singleRow = (ArrayList) dataRow.get(0);
            ListaParams lista = new ListaParams();
            lista.setStrCategoria(singleRow.get(0).toString());
            lista.setStrNivel(singleRow.get(1).toString());
            if(singleRow.get(2) != null)
                lista.setStrDato(singleRow.get(2).toString());
            lista.setStrOrden(singleRow.get(4).toString());
            lista.setStrCodLis(singleRow.get(5).toString());
            return lista;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera las listas de parametros que cumplen con dada condicion (Busqueda general solo por nivel)
     * @param ordenCat El nombre interno (al sistema) de la categoria en la cual el arreglo de listas de
     * parametros sera obtenido
     * @param where La condicion de busqueda, en SQL WHERE, a realizar. Si nulo se busca normal.
     * @return El arreglo de listas de parametros encontrado
     */
    public ArrayList recuperarListaParamsBusqueda(String ordenCat, String where) throws STORMAdminException {
        try {
            String sql;
            if(where != null && where.trim().length() > 0)
                sql = "SELECT * FROM str_grl_parametros WHERE strnivel = ? AND " + where;
            else
                sql = "SELECT * FROM str_grl_parametros WHERE strnivel = ?";
            ArrayList dataList = new ArrayList();
            ArrayList queryData = consultarFilas(sql, ordenCat);
            ListIterator iter = queryData.listIterator();
            while(iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                ListaParams lista = new ListaParams();
                lista.setStrCategoria(currentRow.get(0).toString());
                lista.setStrNivel(currentRow.get(1).toString());
                if(currentRow.get(2) != null)
                    lista.setStrDato(currentRow.get(2).toString());
                lista.setStrOrden(currentRow.get(4).toString());
                lista.setStrCodLis(currentRow.get(5).toString());
                dataList.add(lista);
            }
            return dataList;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera una lista de parametros de la base de datos por su identificacion (busqueda general por Id)
     * @param codList El codigo identificador de la lista de parametros
     * @return La lista de parametros buscada
     */
    public ListaParams recuperarListaParams(String codList) throws STORMAdminException {
        try {
            String sql = "SELECT * FROM str_grl_lista WHERE strcodlis = ? order by strnomlis";
            ArrayList dataRow = consultarFilas(sql, codList);
            if(dataRow.size() == 0) //Reviso el tamano de la lista de datos
                throw new AdminException(15,null);
            ArrayList singleRow = (ArrayList) dataRow.get(0);
            ListaParams lista = new ListaParams();
            lista.setStrCodLis(singleRow.get(0).toString());
            lista.setStrCategoria(singleRow.get(1).toString());
            return lista;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera todas las listas de parametros existentes en una cierta categoria
     * @param ordenCat La categoria de la cual se recuperaran todas las listas de parametros existentes
     * @return El listado de todas las listas de parametros en una categoria-orden dada
     */
    @Override
    public ArrayList recuperarTodasListaParams(String ordenCat) throws STORMAdminException {
        try {
            String sql = "SELECT * FROM str_grl_parametros WHERE strnivel = ?";
            ArrayList dataList = new ArrayList();
            ArrayList queryData = consultarFilas(sql, ordenCat);
            ListIterator iter = queryData.listIterator();
            while(iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                ListaParams lista = new ListaParams();
                lista.setStrCategoria(currentRow.get(0).toString());
                lista.setStrNivel(currentRow.get(1).toString());
                if(currentRow.get(2) != null)
                    lista.setStrDato(currentRow.get(2).toString());
                lista.setStrOrden(currentRow.get(4).toString());
                lista.setStrCodLis(currentRow.get(5).toString());
                dataList.add(lista);
            }
            return dataList;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera todas las listas de parametros existentes
     * @return El arreglo con todas las listas de parametros existentes en la DB
     */
    public ArrayList recuperarTodasListaParams() throws STORMAdminException {
        try {
            String sql = "SELECT * FROM str_grl_lista order by strnomlis";
            FreeResult data = getManager().consultar(sql);
            ArrayList dataList = new ArrayList();
            ArrayList queryData = data.getDatosFila();
            ListIterator iter = queryData.listIterator();
            while(iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                ListaParams lista = new ListaParams();
                lista.setStrCodLis(currentRow.get(0).toString());
                lista.setStrCategoria(currentRow.get(1).toString());
                dataList.add(lista);
            }
            return dataList;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera un parametro standard en la base de datos (Recuperacion puntual)
     * @param codLista El codigo de la lista a la cual pertenece el parametro
     * @param codParam El codigo del parametro dentro de la lista
     * @return El parametro standard encontrado
     */
    @Override
    public StandardParam recuperarStandardParam(String codLista, String codParam) throws STORMAdminException {
        try {
            String sql = "SELECT * FROM str_tra_listparam WHERE strcodlis = ? AND strcodpar = ?";
            ArrayList dataRow = consultarFilas(sql, codLista, codParam);
            if(dataRow.size() == 0)
                throw new AdminException(18,null);
            ArrayList singleRow = (ArrayList) dataRow.get(0);
            StandardParam stdParam = new StandardParam();
            stdParam.setStrCodLis(singleRow.get(0).toString());
            stdParam.setStrCodPar(singleRow.get(1).toString());
            stdParam.setStrNomPar(singleRow.get(2).toString());
            return stdParam;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera todos los parametros standard pertenecientes a una lista dada
     * @param codLista El codigo de la lista cuyos parametros van a ser recuperados
     * @return El listado con todos los parametros standard de una lista
     */
    @Override
    public ArrayList recuperarTodosStdParam(String codLista) throws STORMAdminException {
        try {
            String sql = "SELECT * FROM str_tra_listparam WHERE strcodlis = ?";
            ArrayList dataList = new ArrayList();
            ArrayList queryData = consultarFilas(sql, codLista);
            ListIterator iter = queryData.listIterator();
            while(iter.hasNext()) {
                ArrayList currentRow = (ArrayList) iter.next();
                StandardParam stdParam = new StandardParam();
                stdParam.setStrCodLis(currentRow.get(0).toString());
                stdParam.setStrCodPar(currentRow.get(1).toString());
                stdParam.setStrNomPar(currentRow.get(2).toString());
                dataList.add(stdParam);
            }
            return dataList;
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }

    /**
     * Recupera el resultset completo de una tabla correspondiente a un sysParam
     * @param lista La lista de parametros (es la misma que aparece en el nodo)
     * @return El conjunto de datos de la tabla correspondiente. Si la consulta falla se lanza una
     * STORMAdminException.
     */
    @Override
    public FreeResult recuperarTodosSysParam(ListaParams lista) throws STORMAdminException {
        try {
            String tableName = lista.getStrDato();
            return getManager().consultar("SELECT * FROM " + tableName);
        }
        catch (SQLException exc) {
            throw new STORMAdminException("Error general en la DB : " + exc.getMessage());
        }
    }
/*****************************************************************************
 ****************************METODOS GETTER Y SETTER**************************
 *****************************************************************************/
    public DBManager getManager() {
        return manager;
    }
}
