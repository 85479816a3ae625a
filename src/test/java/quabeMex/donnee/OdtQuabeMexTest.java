/*
 * Builds .odt files the way LibreOffice writes them and checks how OdtQuabeMex turns them into a
 * BilletBlog. The checks cover the title and summary taken from the Title and Subtitle styles,
 * chapters split at headings, their HTML and numbering, the PNG and the GIF with its frame delays,
 * a read without images, a file with no headings and a file that is not a zip. BlogTest reuses
 * article() and the two image paths.
 */
package quabeMex.donnee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import main.Environnement;
import main.Global.billetBlog.BilletBlog;
import main.Global.billetBlog.Chapitre;
import main.Global.billetBlog.FrameWithDelay;
import main.Global.billetBlog.GifOdt;

public class OdtQuabeMexTest {

	/**
	 * These are entry paths inside the zip. They appear again as img src values and as file names
	 * in the generated article folder.
	 */
	public static final String PNG = "Pictures/rouge.png";
	public static final String GIF = "Pictures/anime.gif";

	/**
	 * Un article comme LibreOffice l'ecrit : titre, sous-titre, titres a deux niveaux, gras, liste,
	 * un PNG, un GIF anime et un titre enveloppe dans une liste.
	 */
	public static Path article(Path fichier, String titre) throws Exception {
		// Style P1 gives the post title and P2 the summary. Text before the first heading becomes
		// a chapter with an empty title.
		String corps = String.format(Environnement.TITRE, titre)
				+ "<text:p text:style-name=\"P2\">Un resume court</text:p>"
				+ "<text:p>Introduction</text:p>"
				+ "<text:h text:outline-level=\"1\">Semer</text:h>"
				+ "<text:p>Du texte <text:span text:style-name=\"T1\">en gras</text:span></text:p>"
				+ "<text:list><text:list-item><text:p>un</text:p></text:list-item><text:list-item><text:p>deux</text:p></text:list-item></text:list>"
				+ "<text:p>apres</text:p>"
				+ "<text:h text:outline-level=\"2\">Arroser</text:h>"
				+ "<text:p><draw:frame><draw:image xlink:href=\"" + PNG + "\"/></draw:frame></text:p>"
				+ "<text:p><draw:frame><draw:image xlink:href=\"" + GIF + "\"/></draw:frame></text:p>"
				+ "<text:list><text:list-item><text:h text:outline-level=\"1\">Recolter</text:h></text:list-item></text:list>"
				+ "<text:p>Fin</text:p>";
		return Environnement.creerOdt(fichier, corps, Map.of(PNG, png(), GIF, gif(fichier.getParent())));
	}

	static byte[] png() throws Exception {
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		// The image is 4 pixels wide, which is the width checked on the image that is read back.
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", octets);
		return octets.toByteArray();
	}

	static byte[] gif(Path dossier) throws Exception {
		List<FrameWithDelay> images = new ArrayList<>();
		// The two delays differ, so the assertions can check that the frames keep their order
		// after a round trip through the file.
		images.add(new FrameWithDelay(new BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB), 20));
		images.add(new FrameWithDelay(new BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB), 35));
		// saveGifFromFrames writes to a path, so a temporary file is made next to the .odt and its
		// bytes are put in the zip. The file stays there; BlogTest still expects getTabOdt to
		// report two .odt files.
		Path fichier = Files.createTempFile(dossier, "anime", ".gif");
		new GifOdt().saveGifFromFrames(fichier.toString(), images);
		return Files.readAllBytes(fichier);
	}

	@Test
	void litUnArticleCommeLibreOfficeLEcrit(@TempDir Path dossier) throws Exception {
		Path fichier = article(dossier.resolve("jardin.odt"), "L'Été au jardin");
		// true loads the images. The second test reads the same article with false.
		OdtQuabeMex odt = new OdtQuabeMex(fichier.toString(), true);
		BilletBlog billet = odt.getBilletBlog();

		assertEquals("jardin.odt", odt.getodtName());
		// The modification date is the file's own last-modified time, to the millisecond.
		assertEquals(Files.getLastModifiedTime(fichier).toMillis(), odt.getdateDerniereModifOdt().getTime());
		assertEquals("L'Été au jardin", billet.getTitre());
		assertEquals("Un resume court", billet.getResume());

		List<Chapitre> chapitres = billet.getListeChapitres();
		// There are four chapters: the untitled introduction, then Semer, Arroser and Recolter.
		assertEquals(4, chapitres.size());
		assertEquals("", chapitres.get(0).getTitre().getTexte());
		assertEquals("<p>Introduction</p>", chapitres.get(0).getText());
		assertEquals("1) Semer", chapitres.get(1).getTitre().getNumerotation() + chapitres.get(1).getTitre().getTexte());
		// The T1 bold span becomes strong, the list becomes ul and li, and the blocks of a chapter
		// are joined by newlines.
		assertEquals("<p>Du texte <strong>en gras</strong></p>\n<ul><li><p>un</p></li><li><p>deux</p></li></ul>\n<p>apres</p>",
				chapitres.get(1).getText());
		assertEquals("1) 1) Arroser", chapitres.get(2).getTitre().getNumerotation() + chapitres.get(2).getTitre().getTexte());
		// le titre enveloppe dans une liste ne laisse rien dans le chapitre precedent
		assertEquals("<p><img src=\"" + PNG + "\" alt=\"Image\" /></p>\n<p><img src=\"" + GIF + "\" alt=\"Image\" /></p>",
				chapitres.get(2).getText());
		assertEquals("2) Recolter", chapitres.get(3).getTitre().getNumerotation() + chapitres.get(3).getTitre().getTexte());
		assertEquals(4, billet.getSommaire().size());

		// The PNG is the cover image and the only entry in the image list. The GIF is kept in its
		// own list.
		assertEquals(PNG, billet.getImageCouverture().getName());
		assertEquals(1, billet.getListImage().size());
		assertEquals(4, billet.getListImage().get(0).getContent().getWidth());
		assertEquals(1, billet.getListGif().size());
		assertEquals(GIF, billet.getListGif().get(0).getName());
		// The frames are a private field of GifOdt, so they are read by reflection.
		List<FrameWithDelay> images = Environnement.champ(billet.getListGif().get(0), "content");
		assertEquals(2, images.size());
		assertEquals(20, images.get(0).delayTimeCs);
		assertEquals(35, images.get(1).delayTimeCs);
	}

	@Test
	void sansImagesOuIlisibleOuSansTitre(@TempDir Path dossier) throws Exception {
		// false : presentation et recommandation, le texte sans les images
		BilletBlog billet = new OdtQuabeMex(article(dossier.resolve("a.odt"), "Titre").toString(), false).getBilletBlog();
		assertEquals("Titre", billet.getTitre());
		assertTrue(billet.getListImage().isEmpty());
		assertTrue(billet.getListGif().isEmpty());

		// un texte sans titre de chapitre garde son texte
		Path simple = Environnement.creerOdt(dossier.resolve("b.odt"), "<text:p>seul</text:p>", Map.of());
		billet = new OdtQuabeMex(simple.toString(), true).getBilletBlog();
		// Without a P1 paragraph the title is empty, and with no heading all the text goes into
		// one chapter.
		assertEquals("", billet.getTitre());
		assertEquals(1, billet.getListeChapitres().size());
		assertEquals("<p>seul</p>", billet.getListeChapitres().get(0).getText());

		// un fichier qui n'est pas un .odt donne un billet vide, donc sans titre
		Path faux = Files.writeString(dossier.resolve("faux.odt"), "pas un zip");
		OdtQuabeMex odt = new OdtQuabeMex(faux.toString(), true);
		// The name comes from the path even when the content cannot be read. The billet is then
		// empty, with no title and no chapters.
		assertEquals("faux.odt", odt.getodtName());
		assertEquals("", odt.getTitreArticle());
		assertFalse(odt.getBilletBlog().getListeChapitres().iterator().hasNext());
	}
}
