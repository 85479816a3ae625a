/*
 * Runs a whole generation from start to finish. The test builds parameters in a temporary folder
 * and writes two articles. It opens the article list on the Swing thread, clicks its ok button and
 * checks what is written under the output folder: the header, the JSON data, the RSS feed, one
 * folder per article, the shared pages and the favicon.
 */
package main.Global.generationBlog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

import braraDor.ServiceBraraDor;
import dorlaNo.ServiceDorlaNo;
import dorlaNo.interfaceGraphique.odt.FenetreModifReferentielOdt;
import main.Environnement;
import main.Parametre;
import quabeMex.donnee.OdtQuabeMexTest;

class BlogTest {

	@AfterEach
	void fermer() throws Exception {
		// Frames are disposed after each test, so a window left open cannot be found by
		// Environnement.fenetre in a later test.
		Environnement.fermerFenetres();
	}

	@Test
	void validerGenereToutLeSite(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		OdtQuabeMexTest.article(Path.of(parametre.getPathQuabeMex(), "jardin.odt"), "L'Été au jardin");
		// The first article is complete, with headings, a list and images. This second one has
		// only a title, a subtitle and one paragraph.
		Environnement.creerOdt(Path.of(parametre.getPathQuabeMex(), "tailler.odt"), String.format(Environnement.TITRE, "Tailler")
				+ "<text:p text:style-name=\"P2\">Quand tailler</text:p><text:p>en hiver</text:p>", Map.of());
		// The window has to be opened on the Swing thread. edt makes the test fail if a dialog
		// appears at that point.
		Environnement.edt(() -> new ServiceDorlaNo(parametre).fenetreListeArticle());
		FenetreModifReferentielOdt fenetre = Environnement.fenetre(FenetreModifReferentielOdt.class);

		// The ok button is a private field, so it is read by reflection. Clicking it runs the
		// generation, which ends with a modal message. fermerDialogue closes that message and
		// returns its text.
		String message = Environnement.fermerDialogue(() -> ((javax.swing.JButton) Environnement.champ(fenetre, "ok")).doClick());

		assertEquals("la generation est finit au revoir", message);
		assertEquals(2, new ServiceBraraDor(parametre).getTabOdt().length);
		Path www = Path.of(parametre.getPathDossierGerationBlog());
		String entete = Files.readString(www.resolve("fichier-commun/frame/header.html"));
		assertTrue(entete.contains("<h1>Blog</h1>"), entete);
		assertTrue(entete.contains("<p class=\"subtitle\">mes cours de jardinage</p>"), entete);
		assertTrue(entete.contains("<a href=\"mailto:test@mail.example\">"), entete);

		// All whitespace is stripped so that layout does not matter. This also removes the spaces
		// inside values, which is why the expected values below read L'Étéaujardin and
		// Quandtailler.
		String articles = Files.readString(www.resolve("fichier-commun/data/articles.json")).replaceAll("\\s", "");
		// Articles are listed by id from highest to lowest. Either article may get id 2, so the
		// regex allows both titles.
		assertTrue(articles.matches("\\[\\{\"id\":2,\"titre\":\"(L'Étéaujardin|Tailler)\".*\\},\\{\"id\":1,.*\\}\\]"), articles);
		assertTrue(articles.contains("\"nomDossier\":\"lete-au-jardin\"") && articles.contains("\"resumeCourPourAcueil\":\"Quandtailler\""), articles);
		String categories = Files.readString(www.resolve("fichier-commun/data/categories.json")).replaceAll("\\s", "");
		// With no category in the articles, a single category named inconu is written.
		assertEquals("[{\"nom\":\"inconu\",\"valeur\":\"inconu\"}]", categories);

		Document rss = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(www.resolve("fichier-commun/rss/Rss.xml").toFile());
		assertEquals("Blog", rss.getElementsByTagName("title").item(0).getTextContent());
		assertEquals("https://www.test.example/favicon.ico", rss.getElementsByTagName("url").item(0).getTextContent());
		assertEquals(2, rss.getElementsByTagName("item").getLength());
		// The first link element belongs to the channel, so the items start at index 1, and they
		// run in the same descending id order as articles.json.
		assertEquals("https://www.test.example/article.html?idarticle=2", rss.getElementsByTagName("link").item(1).getTextContent());
		assertEquals("https://www.test.example/article.html?idarticle=1", rss.getElementsByTagName("link").item(2).getTextContent());

		Path jardin = www.resolve("article-de-blog/lete-au-jardin");
		assertTrue(Files.exists(jardin.resolve("lete-au-jardin.odt")));
		assertTrue(Files.readString(jardin.resolve("chapitre.json")).contains("{\"id\": 1,\"titre\": \"L'Été au jardin\"}"));
		String texte = Files.readString(jardin.resolve("texte_1.html"));
		// The headings keep the numbering and anchor ids from the .odt: Semer is 1) and Arroser is
		// 1) 1).
		assertTrue(texte.contains("<h1 id=\"1000000\">1) Semer</h1>") && texte.contains("<h2 id=\"1100000\">1) 1) Arroser</h2>"), texte);
		assertEquals("document.write(`Un resume court`);", Files.readString(jardin.resolve("resume.js")).trim());
		assertTrue(ImageIO.read(jardin.resolve(OdtQuabeMexTest.PNG).toFile()) != null);
		try (ImageInputStream gif = ImageIO.createImageInputStream(jardin.resolve(OdtQuabeMexTest.GIF).toFile())) {
			ImageReader lecteur = ImageIO.getImageReaders(gif).next();
			lecteur.setInput(gif);
			// The GIF is still animated after generation, with both of its frames.
			assertEquals(2, lecteur.getNumImages(true));
		}
		assertEquals("document.write(`Quand tailler`);", Files.readString(www.resolve("article-de-blog/tailler/resume.js")).trim());
		assertTrue(Files.exists(www.resolve("article-de-blog/vide/resume.js")));

		assertTrue(Files.readString(www.resolve("fichier-commun/frame/presentation.html")).contains("qui je suis"));
		// Headings on the recommendation page are numbered as well, so the level 1 heading Livres
		// becomes 1) Livres.
		assertTrue(Files.readString(www.resolve("fichier-commun/frame/recomendation.html")).contains("1) Livres"));
		assertTrue(Files.exists(www.resolve("favicon.ico")));
	}
}
