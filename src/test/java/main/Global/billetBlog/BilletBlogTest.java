/*
 * Checks the numbering that BilletBlog and Chapitre put on headings, the anchor ids and the table
 * of contents built from those chapters, then the folder name made from a title and the escaping
 * of angle brackets in chapter text. Chapters are built by hand, with no .odt involved.
 */
package main.Global.billetBlog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class BilletBlogTest {

	@Test
	void numerotationDesChapitresEtDuSommaire() {
		Numerotation numerotation = new Numerotation();
		ArrayList<Chapitre> chapitres = new ArrayList<Chapitre>();
		String[] titres = {"A", "B", "C", "D"};
		// Levels 1, 2, 2, 1 give the numbers 1), 1) 1), 1) 2) and 2). Each Titre gets a new
		// Numerotation made from the running counter at that moment, and the expected strings show
		// that each chapter keeps the number it had when it was added.
		int[] niveaux = {1, 2, 2, 1};
		for (int i = 0; i < titres.length; i++) {
			numerotation.addAuNiveau(niveaux[i]);
			chapitres.add(new Chapitre(new Titre(titres[i], new Numerotation(numerotation)), "<p>" + titres[i] + "</p>"));
		}
		BilletBlog billet = new BilletBlog("T", "", new ImageOdt(), chapitres, new ArrayList<ImageOdt>(), new ArrayList<GifOdt>());

		// The anchor id has one digit per level, padded with zeros to seven digits: 1) 2) gives
		// 1200000 and 2) gives 2000000. Level 2 gives an h2. toHTML(true) puts the number before
		// the title, and toHTML(false) leaves it out.
		assertEquals("\n<h2 id=\"1200000\">1) 2) C</h2>\n<p>C</p>", chapitres.get(2).toHTML(true));
		assertEquals("\n<h1 id=\"2000000\">D</h1>\n<p>D</p>", chapitres.get(3).toHTML(false));
		// The table of contents links each entry to its anchor and indents level 2 entries by six
		// non-breaking spaces.
		assertEquals("<p><a href=\"#1000000\">1) A</a>\n</p>"
				+ "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<a href=\"#1100000\">1) 1) B</a>\n</p>"
				+ "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<a href=\"#1200000\">1) 2) C</a>\n</p>"
				+ "<p><a href=\"#2000000\">2) D</a>\n</p>", billet.getSommaireInHTML());
	}

	@Test
	void nomDeDossierEtEchappementDuTexte() {
		// The folder name is lowercase, with accents removed, straight and curly apostrophes and
		// punctuation dropped, and runs of spaces turned into single hyphens with no hyphen at
		// either end.
		assertEquals("lete-a-paris", new BilletBlog("L'Été à Paris!").getNomDossier());
		assertEquals("larbre-de-noel", new BilletBlog().nettoyerPourUrl(" L’arbre de   Noël "));
		// Only p, strong and a tags are kept. Every other angle bracket is escaped, including the
		// one in b.
		assertEquals("<p>a&lt;b&gt; <strong>c</strong> <a href=\"x\">d</a> &lt;script&gt;</p>",
				Chapitre.escapeHtmlChevrons("<p>a<b> <strong>c</strong> <a href=\"x\">d</a> <script></p>"));
	}
}
