/*
 * Starts Main with user.home pointed at a temporary folder. On a first launch, Main writes default
 * settings and opens the window for choosing paths. When valid settings are present, it opens the
 * article window instead. The second test also checks that parametreOk rejects an avatar that is
 * not .ico and a folder that does not exist.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dorlaNo.interfaceGraphique.odt.FenetreModifReferentielOdt;
import fenraVio.FenetreChoixCHemin;

class MainTest {

	@AfterEach
	void fermer() throws Exception {
		Environnement.fermerFenetres();
	}

	@Test
	void premierLancementEcritLesParametresEtOuvreLeurFenetre(@TempDir Path racine) throws Exception {
		// The settings file is read from, and written to, .save_Gestion_Blog under user.home.
		System.setProperty("user.home", racine.toString());
		Environnement.edt(() -> Main.main(new String[0]));

		String fichier = Files.readString(racine.resolve(".save_Gestion_Blog/application.properties"));
		assertTrue(fichier.contains("TitreBlog=Blog\n") && fichier.contains("Mail=test@mail.example\n"), fichier);
		// The empty-blog path is written as an absolute path. The dot in the regex matches the
		// path separator on any system.
		assertTrue(fichier.matches("(?s).*cheminBlogVide=\\S+donnee_technique_programme_gestionBlog.blog vide\n.*"), fichier);
		// The default settings written on a first launch do not pass parametreOk, which is why the
		// path window opens and the article window does not.
		assertFalse(new Parametre().parametreOk());
		assertNotNull(Environnement.fenetre(FenetreChoixCHemin.class));
		assertNull(Environnement.fenetre(FenetreModifReferentielOdt.class));
	}

	@Test
	void parametresValidesOuvrentLesArticles(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		Environnement.creerOdt(Path.of(parametre.getPathQuabeMex(), "semis.odt"), String.format(Environnement.TITRE, "Semis"), Map.of());
		// This passes only because the values set through Environnement.parametre are read back by
		// a new Parametre.
		assertTrue(new Parametre().parametreOk());
		Environnement.edt(() -> Main.main(new String[0]));
		assertNotNull(Environnement.fenetre(FenetreModifReferentielOdt.class));
		assertNull(Environnement.fenetre(FenetreChoixCHemin.class));

		// l'avatar doit etre un .ico, et chaque chemin doit exister
		Path png = Files.copy(Path.of(parametre.getPathImageAvatar()), racine.resolve("avatar.png"));
		parametre.setPathImageAvatar(png.toString());
		// The avatar is the same bytes copied to a .png name, and it is rejected for its extension
		// alone.
		assertFalse(parametre.parametreOk());
		parametre.setPathImageAvatar(racine.resolve("general/favicon.ico").toString());
		parametre.setPathSave(racine.resolve("absent").toString());
		// The .ico avatar is restored so that only the missing save folder makes this check fail.
		assertFalse(parametre.parametreOk());
	}
}
