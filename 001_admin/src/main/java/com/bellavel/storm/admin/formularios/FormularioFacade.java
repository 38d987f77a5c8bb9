package com.bellavel.storm.admin.formularios;

import com.bellavel.storm.admin.entidades.Bloque;
import com.bellavel.storm.admin.entidades.Celda;
import com.bellavel.storm.admin.entidades.Columna;
import com.bellavel.storm.admin.entidades.Formulario;
import com.bellavel.storm.admin.entidades.Renglon;
import com.bellavel.storm.admin.exception.STORMAdminException;

import java.util.ArrayList;

/**
 * Interfaz que presenta los metodos que se deben de implementar en 
 * todo Facade para Formularios
 * 
 */
public interface FormularioFacade {

    /**
     * Crea un formulario
     * @param formulario
     * @param codInf
     * @param codFor
     * @param nomAtr
     * @param tipo
     * @return false si no se pudo crear el formulario
     * @throws STORMAdminException
     */
    public boolean crearFormulario(Formulario formulario, String codInf, String codFor, String nomAtr, String tipo)
            throws STORMAdminException;

    /**
     * Elimina un formulario
     *
     * @param codFor
     * @return false si no se pudo eliminar el formulario
     * @throws STORMAdminException
     */
    public boolean eliminarFormulario(String codFor)
            throws STORMAdminException;

    /**
     * Edita un formulario segun llave primaria
     *
     * @param formulario
     * @return false si no se pudo editar el formulario
     * @throws STORMAdminException
     */
    public boolean editarFormulario(Formulario formulario)
            throws STORMAdminException;

    /**
     * Crea una columna para el formulario
     *
     * @param columna
     * @return false si no se pudo crear la columna
     * @throws STORMAdminException
     */
    public boolean crearColumnaFormulario(Columna columna)
            throws STORMAdminException;

    /**
     * Elimina una columna para el formulario segun la llave primaria
     *
     * @param strCodFor
     * @param strNumCol
     * @return false si no se puede eliminar la columna
     * @throws STORMAdminException
     */
    public boolean eliminarColumnaFormulario(String strCodFor, String strNumCol)
            throws STORMAdminException;

    /**
     * Edita una columna para formulario segun la llave primaria
     *
     * @param columna
     * @return false si no se puede editar la columna
     * @throws STORMAdminException
     */
    public boolean editarColumnaFormulario(Columna columna)
            throws STORMAdminException;

    /**
     * Crea un nuevo bloque para el formulario
     *
     * @param bloque
     * @return false si no se puede crear el bloque
     * @throws STORMAdminException
     */
    public boolean crearBloqueFormulario(Bloque bloque)
            throws STORMAdminException;

    /**
     * Elimina un bloque para el formulario segun la llave primaria
     *
     * @param strCodFor
     * @param strCodBlo
     * @return false si no se puede eliminar el bloque
     * @throws STORMAdminException
     */
    public boolean eliminarBloqueFormulario(String strCodFor, String strCodBlo)
            throws STORMAdminException;

    /**
     * Edita un bloque para el formulario segun la llave primaria
     *
     * @param strCodFor
     * @param strCodBlo
     * @param strNomBlo
     * @return false si no se puede editar el bloque
     * @throws STORMAdminException
     */
    public boolean editarBloqueFormulario(String strCodFor, String strCodBlo, String strNomBlo)
            throws STORMAdminException;

    /**
     * Crea una fila(renglon) para el bloque
     *
     * @param renglon
     * @return false si no se puede crear el renglon
     * @throws STORMAdminException
     */
    public boolean crearFilaBloqueFormulario(Renglon renglon)
            throws STORMAdminException;

    /**
     * Elimina una fila(renglon) para el bloque segun a la llave primaria
     *
     * @param strCodFor
     * @param strCodBlo
     * @param strCodRen
     * @return false si no se puede eliminar el renglon
     * @throws STORMAdminException
     */
    public boolean eliminarFilaBloqueFormulario(String strCodFor, String strCodBlo, String strCodRen)
            throws STORMAdminException;

    /**
     * Edita la fila(renglon) para el bloque segun a la llave primaria
     *
     * @param strCodFor
     * @param strCodBlo
     * @param strCoUnca
     * @param strCodRen
     * @return false si no se puede editar el renglon
     * @throws STORMAdminException
     */
    public boolean editarFilaBloqueFormulario(String strCodFor, String strCodBlo, String strCoUnca, String strCodRen)
            throws STORMAdminException;

    /**
     * Crea una celda con formato para la fila
     *
     * @param celda
     * @return false si no se puede crear la celda
     * @throws STORMAdminException
     */
    public boolean crearCelda(Celda celda)
            throws STORMAdminException;

    /**
     * Edita el formato de una celda segun la llave primaria
     *
     * @param strCodFor
     * @param strCoUnca
     * @param strCodRen
     * @param intCodCol
     * @param strNomFor
     * @return false si no se puede editar el formato de la celda
     * @throws STORMAdminException
     */
    public boolean editarCeldaFormato(String strCodFor, String strCoUnca, String strCodRen, String intCodCol, String strNomFor)
            throws STORMAdminException;

    /**
     * Obtiene un formulario en especifico
     *
     * @param id
     * @return Objeto de tipo Formulario si lo encuentra
     * @throws STORMAdminException
     */
    public Formulario recuperarFormulario(String id)
            throws STORMAdminException;

    /**
     * Obtiene todos los formularios existentes
     *
     * @return Listado de formularios
     * @throws STORMAdminException
     */
    public ArrayList recuperarTodosFormulario()
            throws STORMAdminException;

    /**
     * Recuperar todos los formularios segun el codigo de informe al que
     * pertenezca
     *
     * @param codigoInforme
     * @return Listado de formularios
     * @throws STORMAdminException
     */
    public ArrayList recuperarFormulariosPorInforme(String codigoInforme)
            throws STORMAdminException;

    /**
     * Recupera todos los formularios segun el nit de las personas que
     * pertenecen a ese informe
     *
     * @param nitPersona
     * @return Listado de formularios que pertenece a esa persona
     * @throws STORMAdminException
     */
    public ArrayList recuperarFormulariosPorNit(String nitPersona)
            throws STORMAdminException;

    /**
     * Recupera los formularios segun el listado de usuarios pertener a un Area
     *
     * @param codigoArea
     * @return Listado de formularios que pertenece a esa Area
     * @throws STORMAdminException
     */
    public ArrayList recuperarFormulariosPorArea(String codigoArea)
            throws STORMAdminException;

    /**
     * Obtiene los formularios segun a la periodicidad asociada por informe
     *
     * @param codigoPeriodicidad
     * @return Listado de formularios que estan asociados a la periodicidad
     * @throws STORMAdminException
     */
    public ArrayList recuperarFormulariosPorPeriodicidad(String codigoPeriodicidad)
            throws STORMAdminException;

    /**
     * Obtiene el bloque por codigo de formulario y codigo del bloque
     * @param codigoFormulario
     * @param codigoBloque
     * @return Bloque si lo encuentra
     * @throws STORMAdminException
     */
    public Bloque recuperarBloqueFormulario(String codigoFormulario, String codigoBloque)
            throws STORMAdminException;

    /**
     * Obtiene todos los bloques que contiene un formulario
     * @param codigoFormulario
     * @return listado de bloques que pertenecen al formulario
     * @throws STORMAdminException
     */
    public ArrayList recuperarTodosBloqueFormulario(String codigoFormulario)
            throws STORMAdminException;

    /**
     * Obtiene la columna del formulario por los campos de llave primaria
     *
     * @param strCodFor
     * @param strNumCol
     * @return Columna si se consiguio
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public Columna recuperarColumnaFormulario(String strCodFor, String strNumCol)
            throws STORMAdminException;

    /**
     * Obtiene las columnas para el formulario segun su llave primaria
     *
     * @param strCodFor
     * @return Listado de columnas que tiene el formulario
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public ArrayList recuperarTodosColumnaFormulario(String strCodFor)
            throws STORMAdminException;

    /**
     * Obtiene el renglon para la llave primaria
     *
     * @param strCodFor
     * @param strCoUnca
     * @param strCodRen
     * @return Renglon si lo consigue
     * @throws com.bellavel.storm.admin.exception.STORMAdminException
     */
    public Renglon recuperarRenglonBloqueFormulario(String strCodFor, String strCoUnca, String strCodRen)
            throws STORMAdminException;

    /**
     * Obtiene todos los renglones que pertenecen a un bloque
     *
     * @param strCodFor
     * @param strCoUnca
     * @return Lsitado de renglones que pertenecen al bloque
     * @throws STORMAdminException
     */
    public ArrayList recuperarTodosRenglonBloqueFormulario(String strCodFor, String strCoUnca)
            throws STORMAdminException;

    /**
     * Obtiene el listado de celdas que pertenecen el bloque
     *
     * @param strCodFor
     * @param strCoUnca
     * @param strCodRen
     * @return Listado de celdas
     * @throws STORMAdminException
     */
    public ArrayList recuperarTodosCelda(String strCodFor, String strCoUnca, String strCodRen)
            throws STORMAdminException;
}
