/*
 * Checks LigneCSV in both directions. Fields are joined with ";", any field containing a separator
 * or a quote is put in quotes with its inner quotes doubled, and the line splits back into the
 * same fields. The same round trip is checked for a whole OdtBraraDor line.
 */
package braraDor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import braraDor.donnee.CategorieBraraDor;
import braraDor.donnee.OdtBraraDor;
import braraDor.fichier.type.LigneCSV;

class LigneCSVTest {

	@Test
	void separateurEtGuillemetsDansLesDeuxSens() {
		String[] champs = {"a", "b;c", "x\"y", ""};
		LigneCSV ecrite = new LigneCSV(champs);
		// "b;c" is quoted because of its separator, and x"y becomes "x""y". The empty last field
		// leaves only a trailing ";".
		assertEquals("a;\"b;c\";\"x\"\"y\";", ecrite.getLigneCSV());
		// Reading the written line gives the original array back, including the empty last field.
		assertArrayEquals(champs, new LigneCSV(ecrite.getLigneCSV()).getListString());
	}

	@Test
	void ligneDArticleAvecSaCategorieDansLesDeuxSens() throws Exception {
		Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse("14/07/2023 09:15:30");
		// The title and the category name both contain a separator, so the written line has to
		// quote them.
		OdtBraraDor odt = new OdtBraraDor("semis.odt", date, date, date, "Semer; \"vite\"", true, new CategorieBraraDor("Legumes;verts", 4, false));

		String ligne = odt.toLigneCSV().getLigneCSV();
		assertEquals("semis.odt;14/07/2023 09:15:30;14/07/2023 09:15:30;14/07/2023 09:15:30;\"Semer; \"\"vite\"\"\";true;8;11;\"Legumes;verts\";4;false", ligne);

		OdtBraraDor relu = new OdtBraraDor(new LigneCSV(ligne));
		assertEquals("Semer; \"vite\"", relu.getTitreArticle());
		// Dates can be compared for equality because the parsed date has no milliseconds and the
		// line format keeps the seconds.
		assertEquals(date, relu.getdatePremierePublication());
		assertEquals(true, relu.isAMetreAjour());
		assertEquals("Legumes;verts", relu.getCategorieArticle().getName());
		assertEquals(4, relu.getCategorieArticle().getIdentifant());
		assertEquals(false, relu.getCategorieArticle().isSuprimable());
	}
}
