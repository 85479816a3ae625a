/*
 * Tests the path settings window. Paths typed on a first launch are checked and saved when valid.
 * A missing or empty path is refused while the good saved one is kept. The advanced panels show
 * and hide, and retourMenu leaves the saved settings untouched. Valid validation and retourMenu
 * both open the article window.
 */
package fenraVio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Map;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dorlaNo.interfaceGraphique.odt.FenetreModifReferentielOdt;
import main.Environnement;
import main.Parametre;

class FenetreChoixCHeminTest {

	FenetreChoixCHemin fenetre;

	@AfterEach
	void fermer() throws Exception {
		Environnement.fermerFenetres();
	}

	static Parametre parametreAvecArticle(Path racine) throws Exception {
		// The settings include one titled article, so opening the article window has something to
		// list.
		Parametre parametre = Environnement.parametre(racine);
		Environnement.creerOdt(Path.of(parametre.getPathQuabeMex(), "semis.odt"), String.format(Environnement.TITRE, "Semis"), Map.of());
		return parametre;
	}

	void saisir(String champ, String texte) throws Exception {
		((JTextField) Environnement.champ(fenetre, champ)).setText(texte);
	}

	@Test
	void okJugeLesCheminsSaisisAuPremierLancement(@TempDir Path racine) throws Exception {
		Parametre valeurs = parametreAvecArticle(racine.resolve("valeurs"));
		// user.home points to an empty folder, so a new Parametre starts without valid settings,
		// as the next assert checks.
		System.setProperty("user.home", racine.resolve("neuf").toString());
		Parametre parametre = new Parametre();
		assertFalse(parametre.parametreOk());

		Environnement.edt(() -> {
			fenetre = new FenetreChoixCHemin(parametre, "");
			// All seven path fields are filled from a valid setup built under another folder.
			saisir("AffichageCheminDossierFichierOdt", valeurs.getPathQuabeMex());
			saisir("AffichageFichierGenerationBlog", valeurs.getPathDossierGerationBlog());
			saisir("AffichagechoixCheminBlogvide", valeurs.getCheminBlogVide());
			saisir("AffichagechoixCheminSave", valeurs.getPathSave());
			saisir("AffichagechoixPathPresentation", valeurs.getPathPresentation());
			saisir("AffichagechoixPathRecomendation", valeurs.getPathRecomendation());
			saisir("AffichagechoixPathImageAvatar", valeurs.getPathImageAvatar());
			fenetre.ok.doClick();
		});

		assertFalse(fenetre.isDisplayable());
		assertNotNull(Environnement.fenetre(FenetreModifReferentielOdt.class));
		// A fresh Parametre rereads the settings, which shows they were saved.
		Parametre relu = new Parametre();
		assertTrue(relu.parametreOk());
		assertEquals(valeurs.getPathQuabeMex(), relu.getPathQuabeMex());
	}

	@Test
	void okRefuseUnCheminFauxOuVideSaisiSurUnBon(@TempDir Path racine) throws Exception {
		Parametre parametre = parametreAvecArticle(racine);
		String bon = parametre.getPathQuabeMex();
		// Two bad entries: a folder that does not exist and an empty string. Each one keeps the
		// window open with the error message and opens no article window.
		for (String saisie : new String[] { racine.resolve("absent").toString(), "" }) {
			Environnement.edt(() -> {
				fenetre = new FenetreChoixCHemin(parametre, "");
				saisir("AffichageCheminDossierFichierOdt", saisie);
				fenetre.ok.doClick();
			});

			assertTrue(fenetre.isDisplayable(), saisie);
			assertTrue(((JTextField) Environnement.champ(fenetre, "MessageErreur")).getText().startsWith("les chemins n'exitent pas tous"));
			assertNull(Environnement.fenetre(FenetreModifReferentielOdt.class));
			// The saved path is still the good one, and the settings are still valid.
			assertEquals(bon, new Parametre().getPathQuabeMex());
			assertTrue(new Parametre().parametreOk());
			// Closing the windows between the two entries means the next check finds no leftover
			// window.
			Environnement.fermerFenetres();
		}
	}

	@Test
	void optionAvanceeEtQuitterSansRienModifier(@TempDir Path racine) throws Exception {
		Parametre parametre = parametreAvecArticle(racine);
		Environnement.edt(() -> {
			fenetre = new FenetreChoixCHemin(parametre, "");
			fenetre.setVisible(true);
			// The advanced panels are hidden at first. OptionAvance shows all three and a second
			// click hides them again.
			assertFalse(fenetre.PanelCheminBlogvide.isVisible() || fenetre.PanelCheminFichierGenerationBlog.isVisible() || fenetre.PanelCheminSave.isVisible());
			fenetre.OptionAvance.doClick();
			assertTrue(fenetre.PanelCheminBlogvide.isShowing() && fenetre.PanelCheminFichierGenerationBlog.isShowing() && fenetre.PanelCheminSave.isShowing());
			fenetre.OptionAvance.doClick();
			assertFalse(fenetre.PanelCheminBlogvide.isVisible());

			saisir("AffichagechoixMail", "autre@mail.example");
			// The mail was changed but not validated. retourMenu opens the article window, and the
			// saved mail keeps its old value.
			fenetre.retourMenu.doClick();
		});

		assertFalse(fenetre.isDisplayable());
		assertNotNull(Environnement.fenetre(FenetreModifReferentielOdt.class));
		assertEquals("test@mail.example", new Parametre().getMail());
	}
}
