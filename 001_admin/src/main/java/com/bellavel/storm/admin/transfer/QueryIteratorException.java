package com.bellavel.storm.admin.transfer;

/**
 * Clase QueryIteratorException
 * <p> Clase Exception particular para los iteradores de consulta. Se lanzan cuando
 * hay alg&uacute;n error en los procesos iteradores lo que impide continuar de manera
 * normal las iteraciones</p>
 *
 * @see QueryIterator
 */
public class QueryIteratorException extends Exception {

    /**
     * Constructor vac&iacute;o de la clase. Simplemente llama a super (Exception)
     */
    public QueryIteratorException() {
    }

    /**
     * Constructor que toma un mensaje en forma de texto para mostrar
     * cuando ocurre el error. Simplemente llama a super(msg) (Exception)
     */
    public QueryIteratorException(String msg) {
        super(msg);
    }
}
