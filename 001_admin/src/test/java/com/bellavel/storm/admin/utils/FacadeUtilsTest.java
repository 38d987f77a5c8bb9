/*
 * Checks the XML helpers in FacadeUtils. The test turns a query result into an XML string, parses
 * strings and files into JDOM documents, and checks that malformed or missing input returns null
 * instead of throwing.
 */
package com.bellavel.storm.admin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bellavel.storm.admin.db.DBData;
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.transfer.GenericQuery;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FacadeUtilsTest {

	@Test
	public void consultaComoXmlYXmlComoDocumento() throws Exception {
		DBManager manager = new DBManager(new DBData());
		manager.getComandos().execute("INSERT INTO str_grl_monedas VALUES ('1', 'Peso')");
		// The output has a results element with a total row count. Each row holds field elements
		// named after the upper-case column names.
		String xml = FacadeUtils.genericQueryToXML(new GenericQuery(manager.consultar("SELECT * FROM str_grl_monedas")));
		assertEquals("<results total=\"1\"><row><field name=\"STRCODMON\">1</field>"
				+ "<field name=\"STRNOMMON\">Peso</field></row></results>", xml);

		org.jdom.Element fila = FacadeUtils.xmlStringToDOM(xml).getRootElement().getChild("row");
		// The fields follow the column order, so index 1 is STRNOMMON.
		assertEquals("Peso", ((org.jdom.Element) fila.getChildren().get(1)).getText());
		File archivo = File.createTempFile("consulta", ".xml");
		Files.write(archivo.toPath(), xml.getBytes());
		assertEquals("1", FacadeUtils.loadDOMFromXML(archivo.getPath()).getRootElement().getAttributeValue("total"));
		// An unclosed element returns null.
		assertNull(FacadeUtils.xmlStringToDOM("<results>"));
		// A path that does not exist also returns null.
		assertNull(FacadeUtils.loadDOMFromXML(archivo.getPath() + ".no"));

		// los caracteres de marcado se escapan
		manager.getComandos().execute("INSERT INTO str_grl_monedas VALUES ('2', 'Dolar & <Cia>')");
		xml = FacadeUtils.genericQueryToXML(new GenericQuery(manager.consultar("SELECT strnommon FROM str_grl_monedas WHERE strcodmon = '2'")));
		// The ampersand and angle brackets are escaped in the output, so the parsed text matches
		// the stored value exactly.
		assertEquals("Dolar & <Cia>", FacadeUtils.xmlStringToDOM(xml).getRootElement().getChild("row").getChildText("field"));
	}
}
