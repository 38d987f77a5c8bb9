package com.bellavel.storm.admin.transfer;

import java.util.ArrayList;

/**
 * Clase QueryIterator
 * <p>
 * Clase iteradora para un resultado de consulta. Se puede obtener un iterador a
 * partir de un GenericQuery <code>GenericQuery</code> y se usa para iterar las
 * filas de una consulta. Proporciona acceso individualizado a cada valor de una
 * fila</p>
 * <p>Utilizado mediante el <code>GenericQuery</code> se puede obtener un
 * iterador que permite traversar (recorrer) cada fila resultante de una consulta
 * y dentro de cada fila acceder a un valor espec&iacute;fico a traves del nombre
 * de la columna de donde proviene</p>
 * <p>El nombre de columna debe ser pasado exactamente de la misma forma que fue
 * creado en la bd y no puede diferir ninguna may&uacute;scula o min&uacute;scula
 * </p>
 * <p>El procedimiento para utilizar este iterador es mediante llamadas
 * consecutivas a goNext y con cada uno obtener el valor a procesar de la
 * columna especificada. El procedimiento es sencillo y se presenta en el
 * ejemplo de c&oacute;digo utilizado:</p>
 * <pre>
 * <code>
 *      FpsRechazo fps = new FpsRechazo();
 *      ArrayList fpsList = new ArrayList();
 *      FreeResult result = manager.consultar("SELECT * FROM FPS_RECHAZO");
 *      if(result != null) {
 *          GenericQuery query = new GenericQuery(result);
 *          QueryIterator iterator = query.iterator();
 *          while(iterator.goNext()) {
 *              fps = new FpsRechazo();
 *              fps.setCoDisp(iterator.getColumnData("CODISP"));
 *              fps.setCoRix(iterator.getColumnData("CORIX"));
 *              fps.setCoRax(iterator.getColumnData("CORAX"));
 *              fps.setEsEux(iterator.getColumnData("ESEUX"));
 *              fps.setNoEux(iterator.getColumnData("NOEUX"));
 *              fpsList.add(fps);
 *          }
 *      }
 *      return fpsList;
 * </code>
 * </pre>
 */
public class QueryIterator {

    private GenericQuery query;
    private int cursorPos = -1;
    private ArrayList rows;
    private ArrayList headers;
    private int numRows = -1;
    private ArrayList currentRow;

    /**
     * Constructor de QueryIterator. Se debe definir el query sobre el cual se iterar&aacute;
     * @param query El <code>GenericQuery</code> que se utiliza para recuperar el iterador
     */
    public QueryIterator(GenericQuery query) {
        this.query = query;
        rows = query.getDatosFila();
        headers = query.getEncabezados();
        numRows = rows.size() - 1;
    }

    /**
     * Mueve el cursor a la siguiente fila. Si ya se recorrieron todos los
     * resultados, el cursor no se mueve
     * @return El valor <code>boolean</code> indicando si el cursor se pudo desplazar
     */
    public boolean goNext() {
        if (cursorPos + 1 > numRows) {
            return false;
        } else {
            cursorPos++;
            currentRow = (ArrayList) rows.get(cursorPos);
            return true;
        }
    }

    /**
     * Mueve el cursor a la fila anterior. Si el cursor est&aacute; en la primera
     * fila, no se mueve
     * @return El valor <code>boolean</code> indicando si el cursor se pudo desplazar
     */
    public boolean goPrevious() {
        if (cursorPos - 1 < 0) {
            return false;
        } else {
            cursorPos--;
            currentRow = (ArrayList) rows.get(cursorPos);
            return true;
        }
    }

    /**
     * Permite mover el cursor de la iteraci&oacute;n a una posici&oacute;n espec&iacute;fica
     * @param pos El &iacute;ndice <code>int</code> que indica la posici&oacute;n del cursor
     * dentro del resultado de la consulta a base de datos
     * @return Un valor <code>boolean</code> utilizado para marcar si se pudo mover o no
     */
    public boolean goToIndex(int pos) {
        if (pos > numRows || pos < 0) {
            return false;
        } else {
            cursorPos = pos;
            currentRow = (ArrayList) rows.get(cursorPos);
            return true;
        }
    }

    /**
     * Devuelve el valor en forma de <code>String</code> para una columna espec&iacute;fica
     * de la iteraci&oacute;n actual
     * @param colName El nombre de la columna <code>String</code> del que queremos recuperar el
     * valor en formato <code>String</code>
     * @return El valor de la columna <code>String</code>, o <code>null</code> si el valor es nulo
     * @throws QueryIteratorException Excepcion que ocurre cuando no se encuentra la columna especificada
     */
    public String getColumnData(String colName) throws QueryIteratorException {
        int index = headers.indexOf(colName);
        if (index == -1) {
            throw new QueryIteratorException("La columna " + colName + " no existe");
        } else {
            Object dataObj = currentRow.get(index);
            if (dataObj == null) {
                return null;
            } else {
                return dataObj.toString();
            }
        }
    }

    /**
     * Devuelve el n&uacute;mero total de filas del resultado
     * @return Un valor <code>int</code> con la cantidad de filas del resultado
     */
    public int getRowNumber() {
        return numRows + 1;
    }
}
