/*
 * Checks that TestMain.main exports formulas to a CSV file. It inserts a formula type and one
 * formula through FormulaFacadeImpl, runs the entry point with no arguments, and then reads
 * outFormulas.csv from the working directory. The type and formula must be stored before main
 * runs, because the file is read only after it returns.
 */
import static org.junit.Assert.assertEquals;

import com.bellavel.storm.admin.entidades.Formula;
import com.bellavel.storm.admin.formulas.FormulaFacadeImpl;
import com.bellavel.storm.admin.formulas.FormulaFacadeTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class TestMainTest {

	@Test
	public void exportaLasFormulasConSuTipoACsv() throws Exception {
		FormulaFacadeImpl facade = new FormulaFacadeImpl();
		facade.getManager().getComandos().execute("INSERT INTO str_grl_tip_formula VALUES ('1', 'Validacion')");
		Formula f = FormulaFacadeTest.formula("1", "10", "Ventas", "1");
		// The definition spans two lines inside the strformula tag, so the test covers how line
		// breaks and XML markup are handled in the output.
		f.setStrDefFor("<formula><strformula>SI VENTAS > META\nENTONCES TRUE SINO FALSE FIN_SI</strformula></formula>");
		f.setStrExDeFo("Compara las ventas");
		facade.crearFormula(f);

		TestMain.main(new String[0]);
		// The expected single line holds the type name from str_grl_tip_formula, then the code,
		// the name, the explanation and the formula text. Fields are separated by semicolons, the
		// XML tags are removed and the line break becomes a space.
		assertEquals(Arrays.asList("Validacion;10;Ventas;Compara las ventas;SI VENTAS > META ENTONCES TRUE SINO FALSE FIN_SI"),
				Files.readAllLines(new File("outFormulas.csv").toPath()));
	}
}
