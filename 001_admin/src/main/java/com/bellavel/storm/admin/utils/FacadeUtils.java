/*
 * Turns query results into XML text and parses XML from a string or a file into JDOM documents.
 * genericQueryToXML walks the query's iterator row by row and writes one field element per header,
 * escaping names and values. Both parsers share one entity resolver. Every method logs its failure
 * to the main admin logger and returns null instead of throwing.
 */
package com.bellavel.storm.admin.utils;

import com.bellavel.storm.admin.logger.AdminLogger;
import com.bellavel.storm.admin.transfer.GenericQuery;
import com.bellavel.storm.admin.transfer.QueryIterator;
import com.bellavel.storm.admin.transfer.QueryIteratorException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.ListIterator;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class FacadeUtils {

    // Resolves every external entity and DTD to empty content so parsing never reads external resources
    private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }
    };

    // Escapes the markup characters of column names and values
    private static final XMLOutputter ESCAPAR = new XMLOutputter();

    public static String genericQueryToXML(GenericQuery query){
        try {
            StringBuffer xmlText = new StringBuffer();
            QueryIterator iterador = query.iterator();

            ArrayList headers = query.getEncabezados();
            // The total attribute is read once, before goNext starts advancing the iterator.
            xmlText.append("<results total=\"" + iterador.getRowNumber() + "\">");
            while (iterador.goNext()) {
                xmlText.append("<row>");

                // The header list is walked again for every row, so each row lists its fields in
                // the same order as the headers.
                for (ListIterator iterator = headers.listIterator(); iterator.hasNext();) {
                    String nomCol = iterator.next().toString();
                    // Escaping keeps a quote in a column name from closing the attribute, so a"b
                    // is written as name="a&quot;b".
                    xmlText.append("<field name=\"" + ESCAPAR.escapeAttributeEntities(nomCol) + "\">");
                    // The value is looked up by column name, and a null value is written as the
                    // text null.
                    xmlText.append(ESCAPAR.escapeElementEntities(String.valueOf(iterador.getColumnData(nomCol))));
                    xmlText.append("</field>");
                }
                xmlText.append("</row>");
            }
            xmlText.append("</results>");
            return xmlText.toString();
        }
        catch (QueryIteratorException ex) {
            AdminLogger.mainLogger.error(ex.getMessage(),ex);
            // Callers get null rather than partial XML and must check for it.
            return null;
        }
    }

    public static Document xmlStringToDOM(String xml){
        SAXBuilder builder;
        try {
            builder = new SAXBuilder();
            builder.setEntityResolver(NO_EXTERNAL_ENTITIES);
            // Malformed XML yields null, but a null xml string is not caught here, because
            // StringReader throws on it.
            return builder.build(new BufferedReader(new StringReader(xml)));
        }
        catch (IOException ex) {
            AdminLogger.mainLogger.error(ex.getMessage(),ex);
        }
        catch (JDOMException ex) {
            AdminLogger.mainLogger.error(ex.getMessage(),ex);
        }
        return null;
    }

    public static Document loadDOMFromXML(String path){
        SAXBuilder builder;
        try {
            builder = new SAXBuilder();
            builder.setEntityResolver(NO_EXTERNAL_ENTITIES);
            // A missing file raises FileNotFoundException, an IOException, so it is logged and
            // null is returned.
            return builder.build(new BufferedReader(new FileReader(path)));
        }
        catch (IOException ex) {
            AdminLogger.mainLogger.error(ex.getMessage(),ex);
        }
        catch (JDOMException ex) {
            AdminLogger.mainLogger.error(ex.getMessage(),ex);
        }
        return null;
    }


}
