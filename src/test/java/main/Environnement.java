package main;

import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Outils des tests : parametres dans un dossier temporaire (jamais le vrai dossier utilisateur),
 * fichiers .odt ecrits comme LibreOffice, fenetres et dialogues modaux fermes par le test.
 */
public class Environnement {

	public static final String TITRE = "<text:p text:style-name=\"P1\">%s</text:p>";

	/**
	 * Parametres dont chaque chemin existe : dossier des .odt vide, modele du depot, sortie et
	 * sauvegarde vides, presentation, recommandation et avatar .ico.
	 */
	public static Parametre parametre(Path racine) throws IOException {
		System.setProperty("user.home", racine.resolve("home").toString());
		Parametre parametre = new Parametre();
		Path general = Files.createDirectories(racine.resolve("general"));
		parametre.setPathQuabeMex(Files.createDirectories(racine.resolve("odt")).toString());
		parametre.setPathDossierGerationBlog(Files.createDirectories(racine.resolve("www")).toString());
		parametre.setPathSave(Files.createDirectories(racine.resolve("save")).toString());
		parametre.setCheminBlogVide(Paths.get("donnee_technique_programme_gestionBlog", "blog vide").toAbsolutePath().toString());
		parametre.setPathPresentation(creerOdt(general.resolve("presentation.odt"), String.format(TITRE, "A propos") + "<text:p>qui je suis</text:p>", Map.of()).toString());
		parametre.setPathRecomendation(creerOdt(general.resolve("recomendation.odt"), "<text:h text:outline-level=\"1\">Livres</text:h><text:p>a lire</text:p>", Map.of()).toString());
		parametre.setPathImageAvatar(Files.write(general.resolve("favicon.ico"), new byte[] {0, 0, 1, 0}).toString());
		return parametre;
	}

	/**
	 * Un .odt dont le corps est le contenu de office:text, avec les styles automatiques que
	 * LibreOffice ecrit : P1 de parent Title, P2 de parent Subtitle, T1 en gras.
	 */
	public static Path creerOdt(Path fichier, String corps, Map<String, byte[]> images) throws IOException {
		String contenu = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<office:document-content xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
				+ " xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\""
				+ " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\""
				+ " xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\""
				+ " xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\""
				+ " xmlns:xlink=\"http://www.w3.org/1999/xlink\" office:version=\"1.3\"><office:automatic-styles>"
				+ "<style:style style:name=\"P1\" style:family=\"paragraph\" style:parent-style-name=\"Title\"/>"
				+ "<style:style style:name=\"P2\" style:family=\"paragraph\" style:parent-style-name=\"Subtitle\"/>"
				+ "<style:style style:name=\"T1\" style:family=\"text\"><style:text-properties fo:font-weight=\"bold\"/></style:style>"
				+ "</office:automatic-styles><office:body><office:text>"
				+ "<text:sequence-decls><text:sequence-decl text:display-outline-level=\"0\" text:name=\"Figure\"/></text:sequence-decls>"
				+ corps + "</office:text></office:body></office:document-content>";
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(octets)) {
			zip.putNextEntry(new ZipEntry("mimetype"));
			zip.write("application/vnd.oasis.opendocument.text".getBytes(StandardCharsets.US_ASCII));
			zip.putNextEntry(new ZipEntry("content.xml"));
			zip.write(contenu.getBytes(StandardCharsets.UTF_8));
			for (Map.Entry<String, byte[]> image : images.entrySet()) {
				zip.putNextEntry(new ZipEntry(image.getKey()));
				zip.write(image.getValue());
			}
		}
		Files.createDirectories(fichier.getParent());
		return Files.write(fichier, octets.toByteArray());
	}

	public interface Action {
		void executer() throws Exception;
	}

	/**
	 * Execute l'action dans le fil de Swing et en rend l'erreur ; un dialogue modal fait echouer.
	 */
	public static void edt(Action action) throws Exception {
		String message = fermerDialogue(action);
		if (message != null) {
			throw new AssertionError("dialogue inattendu : " + message);
		}
	}

	/**
	 * Execute l'action dans le fil de Swing ; le dialogue modal qu'elle ouvre est ferme et son
	 * message rendu (null sans dialogue).
	 */
	public static String fermerDialogue(Action action) throws Exception {
		CountDownLatch fini = new CountDownLatch(1);
		Throwable[] erreur = new Throwable[1];
		SwingUtilities.invokeLater(() -> {
			try {
				action.executer();
			} catch (Throwable e) {
				erreur[0] = e;
			} finally {
				fini.countDown();
			}
		});
		String message = null;
		long fin = System.currentTimeMillis() + 30000;
		while (!fini.await(50, TimeUnit.MILLISECONDS)) {
			if (System.currentTimeMillis() > fin) {
				throw new AssertionError("l'action ne finit pas");
			}
			for (Window fenetre : Window.getWindows()) {
				if (fenetre instanceof JDialog && fenetre.isShowing()) {
					message = String.valueOf(((JOptionPane) ((JDialog) fenetre).getContentPane().getComponent(0)).getMessage());
					SwingUtilities.invokeLater(fenetre::dispose);
				}
			}
		}
		if (erreur[0] instanceof Error) {
			throw (Error) erreur[0];
		}
		if (erreur[0] != null) {
			throw (Exception) erreur[0];
		}
		return message;
	}

	/**
	 * La fenetre visible de cette classe, ou null.
	 */
	public static <T extends Frame> T fenetre(Class<T> classe) {
		T retour = null;
		for (Frame fenetre : Frame.getFrames()) {
			if (classe.isInstance(fenetre) && fenetre.isVisible()) {
				retour = classe.cast(fenetre);
			}
		}
		return retour;
	}

	public static void fermerFenetres() throws Exception {
		edt(() -> {
			for (Frame fenetre : Frame.getFrames()) {
				fenetre.dispose();
			}
		});
	}

	/**
	 * Lit un champ prive, cherche aussi dans les classes parentes.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T champ(Object objet, String nom) throws ReflectiveOperationException {
		for (Class<?> classe = objet.getClass(); classe != null; classe = classe.getSuperclass()) {
			try {
				Field champ = classe.getDeclaredField(nom);
				champ.setAccessible(true);
				return (T) champ.get(objet);
			} catch (NoSuchFieldException e) {
				// champ d'une classe parente
			}
		}
		throw new NoSuchFieldException(nom);
	}
}
