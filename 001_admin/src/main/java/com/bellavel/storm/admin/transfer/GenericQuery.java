package com.bellavel.storm.admin.transfer;

import com.bellavel.storm.admin.db.FreeResult;

/**
 * Clase GenericQuery
 * <p> Clase que define un resultado de consulta a base de datos de manera amorfa. Al ser
 * amorfo y no estar vinculado a ninguna tabla espec&iacute;fica, proporciona acceso
 * generalizado a cualquier valor de cualquier fila retornada por una consulta</p>
 * <p>Puede ser utilizado como un DTO dentro de los procesos de negocio</p>
 * <p>La forma de uso de los valores retornados puede ser de dos maneras diferentes
 * (dependiendo del caso y de las necesidades espec&iacute;ficas) a saber:</p>
 * <ul>
 * <li>Acceso por &iacute;ndice de posici&oacute;n: cuando la consulta es devuelta se
 * puede indicar su n&uacute;mero de fila (partiendo de 0 como base) y obtener cualquiera
 * de sus valores ingresando el &iacute;ndice de posici&oacute;n en que se encuentra el
 * valor deseado</li>
 * <li>Acceso por nombre de columna: partiendo de la misma posici&oacute;n, se puede
 * obtener un valor determinado utilizando el nombre de columna del valor. El nombre de
 * columna debe ser el mismo que aparece en la tabla de donde proviene la consulta</li>
 * </ul>
 */
public class GenericQuery extends FreeResult {

    /**
     * Constructor vac&iacute;o de la clase
     */
    public GenericQuery() {
    }

    /**
     * Constructor que toma como parametro el resultado de una consulta
     */
    public GenericQuery(FreeResult result) {
        setTableName(result.getTableName());
        setEncabezados(result.getEncabezados());
        setDatosFila(result.getDatosFila());
    }

    /**
     * Permite recuperar un iterador de consulta con el que se recorren los
     * valores del resultado
     * @return Un QueryIterator <code>QueryIterator</code> con el que se pueden
     * recorrer los resultados devueltos, o <code>null</code> si el resultado no
     * tiene encabezados
     */
    public QueryIterator iterator() {
        if (getEncabezados().size() == 0) {
            return null;
        } else {
            QueryIterator iterator = new QueryIterator(this);
            return iterator;
        }
    }
}
