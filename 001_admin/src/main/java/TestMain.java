/*
 * Exports each formula row, joined with its formula type, to a semicolon-separated file named
 * outFormulas.csv with one line per row. The DBManager query result is wrapped in a GenericQuery
 * and walked with its QueryIterator. Four columns are written as plain text; the fifth holds XML,
 * and only the text of its strformula element is written.
 */
import com.bellavel.storm.admin.db.DBManager;
import com.bellavel.storm.admin.db.FreeResult;
import com.bellavel.storm.admin.exception.STORMAdminException;
import com.bellavel.storm.admin.transfer.GenericQuery;
import com.bellavel.storm.admin.transfer.QueryIterator;
import com.bellavel.storm.admin.transfer.QueryIteratorException;
import com.bellavel.storm.admin.utils.FacadeUtils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;

import org.jdom.Document;
import org.jdom.Element;

public class TestMain {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws STORMAdminException, SQLException, QueryIteratorException, IOException {

        DBManager m = new DBManager(null);
        m.inicializarConexion();
        // The inner join on strcotifo means a formula whose type code matches no type row is left
        // out of the export.
        String sql = "select fm.strcodefo, tip.stridefor, fm.strdedefo, fm.strexdefo, fm.strdeffor from "
                        + "str_grl_formulas fm, str_grl_tip_formula tip "
                        + "where fm.strcotifo = tip.strcotifo";

        FreeResult q_old = m.consultar(sql);
        GenericQuery q = new GenericQuery(q_old);

        BufferedWriter w = new BufferedWriter(new FileWriter("outFormulas.csv"));
        
        QueryIterator it = q.iterator();

        while (it.goNext()) {

            // Newlines become spaces and then the value is trimmed, so each record stays on one
            // line; for example "Total\nventas " is written as "Total ventas;".
            w.write(it.getColumnData("STRIDEFOR").replace('\n', ' ').trim() + ";");
            w.write(it.getColumnData("STRCODEFO").replace('\n', ' ').trim() + ";");
            w.write(it.getColumnData("STRDEDEFO").replace('\n', ' ').trim() + ";");

            
            w.write(it.getColumnData("STREXDEFO").replace('\n', ' ').trim() + ";");

            // The XML root must have a strformula child, or the getText call below has nothing to
            // read.
            Document doc = FacadeUtils.xmlStringToDOM(it.getColumnData("STRDEFFOR").trim());

            Element root = doc.getRootElement();

            w.write(root.getChild("strformula").getText().replace('\n', ' ').trim());

            w.newLine();
            // Flushing after every row leaves each finished row in the file even if a later row
            // stops the run.
            w.flush();

        }

        w.close();

    }

}
