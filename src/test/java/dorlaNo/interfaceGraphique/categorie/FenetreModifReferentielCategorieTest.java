/*
 * Tests the category window. It is opened from the article window, starting from saved categories
 * inconu (1) and Legumes (2), with Legumes used by the article Semis. The tests add, rename,
 * delete and validate rows, then read the categories back from disk through a new ServiceBraraDor,
 * or compare the categories CSV to show nothing was written.
 */
package dorlaNo.interfaceGraphique.categorie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import braraDor.ServiceBraraDor;
import dorlaNo.ServiceDorlaNo;
import dorlaNo.donee.CategorieAfichage;
import dorlaNo.interfaceGraphique.odt.FenetreModifReferentielOdt;
import main.Environnement;
import main.Global.ResultatControl;
import main.Global.billetBlog.BilletBlog;
import main.Parametre;
import main.donnee.Categorie;
import main.donnee.Odt;

class FenetreModifReferentielCategorieTest {

	Parametre parametre;
	FenetreModifReferentielCategorie fenetre;
	Path csvCategorie;

	/**
	 * Categories inconu (1) et Legumes (2), Legumes utilisee par l'article Semis ; la fenetre
	 * s'ouvre par le bouton de la fenetre des articles.
	 */
	@BeforeEach
	void ouvrir(@TempDir Path racine) throws Exception {
		parametre = Environnement.parametre(racine);
		Environnement.creerOdt(Path.of(parametre.getPathQuabeMex(), "semis.odt"), String.format(Environnement.TITRE, "Semis"), Map.of());
		ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
		Categorie legumes = new Categorie("Legumes", 2);
		serviceBraraDor.setTabCategorie(new Categorie[] {new Categorie("inconu", 1), legumes});
		serviceBraraDor.setTabOdt(new Odt[] {new Odt("semis.odt", new Date(), new Date(), new Date(), false, legumes, new BilletBlog("Semis"))});
		// The saved categories file. Its text before and after a failed or abandoned edit proves
		// that nothing was written.
		csvCategorie = Path.of(parametre.getPathSave(), "sauvegarde liste Categorie.csv");
		Environnement.edt(() -> {
			new ServiceDorlaNo(parametre).fenetreListeArticle();
			// The category window is opened by clicking the button on the article window, as a
			// user would.
			bouton(Environnement.fenetre(FenetreModifReferentielOdt.class), "boutonModifierCategorie").doClick();
		});
		fenetre = Environnement.fenetre(FenetreModifReferentielCategorie.class);
	}

	@AfterEach
	void fermer() throws Exception {
		Environnement.fermerFenetres();
	}

	/**
	 * Looks up a button by its field name.
	 */
	static JButton bouton(Object fenetre, String nom) throws Exception {
		return Environnement.champ(fenetre, nom);
	}

	@Test
	void ajouterRenommerEtValider() throws Exception {
		Environnement.edt(() -> {
			// The added row is index 2, after the two existing ones.
			bouton(fenetre.pannel, "ajout").doClick();
			fenetre.pannel.jTableReferentiel.setValueAt("Fleurs", 2, 0);
			// Validation closes this window and leaves the article window open.
			bouton(fenetre, "ok").doClick();
		});

		assertFalse(fenetre.isDisplayable());
		assertNotNull(Environnement.fenetre(FenetreModifReferentielOdt.class));
		Categorie[] categories = new ServiceBraraDor(parametre).getTabCategorie();
		assertEquals(3, categories.length);
		assertEquals("Fleurs", categories[2].getName());
		// The new category gets identifier 3, following 1 and 2.
		assertEquals(3, categories[2].getIdentifant());
	}

	@Test
	void supprimerRefuseUneCategorieUtilisee() throws Exception {
		Environnement.edt(() -> {
			// Row 1 is Legumes, which Semis uses. Deleting it is refused: the row stays and is
			// marked ResultatPasSuprimable, and the error field shows the Ko message.
			fenetre.pannel.jTableReferentiel.setRowSelectionInterval(1, 1);
			bouton(fenetre.pannel, "suprimer").doClick();
			assertEquals(2, fenetre.pannel.jTableReferentiel.getRowCount());
			assertEquals(ResultatControl.ResultatPasSuprimable, fenetre.pannel.jTableReferentiel.getValueAt(1, 1));
			assertEquals(ResultatControl.ResultatKo.getmessageErreur(), ((JTextField) Environnement.champ(fenetre.pannel, "AffichageErreurRef")).getText());

			// Row 0 is inconu, which no article uses. It is removed and Legumes moves up to row 0.
			fenetre.pannel.jTableReferentiel.setRowSelectionInterval(0, 0);
			bouton(fenetre.pannel, "suprimer").doClick();
			assertEquals(1, fenetre.pannel.jTableReferentiel.getRowCount());
			assertEquals("Legumes", fenetre.pannel.jTableReferentiel.getValueAt(0, 0));
		});
	}

	@Test
	void supprimerLaSeuleLigneFiltreeLaisseLaTableVide() throws Exception {
		Environnement.edt(() -> {
			// Filters column 0 on "inc" through the static model, which leaves only inconu
			// visible.
			PannelModficationReferentielCategorie.model.filtre(new Boolean[] {true, false}, new CategorieAfichage("inc", 1));
			fenetre.pannel.jTableReferentiel.setRowSelectionInterval(0, 0);
			bouton(fenetre.pannel, "suprimer").doClick();
			// Deleting the only visible row leaves an empty table and an OK message.
			assertEquals(0, fenetre.pannel.jTableReferentiel.getRowCount());
			assertEquals(ResultatControl.ResultatOK.getmessageErreur(), ((JTextField) Environnement.champ(fenetre.pannel, "AffichageErreurRef")).getText());
			bouton(fenetre, "ok").doClick();
		});
		// Only Legumes is saved. The row hidden by the filter still reaches disk.
		Categorie[] categories = new ServiceBraraDor(parametre).getTabCategorie();
		assertEquals(1, categories.length);
		assertEquals("Legumes", categories[0].getName());
	}

	@Test
	void doublonSignaleEtQuitterNeSauventRien() throws Exception {
		String avant = Files.readString(csvCategorie);
		Environnement.edt(() -> {
			bouton(fenetre.pannel, "ajout").doClick();
			// Naming the new row "Legumes" duplicates row 1.
			fenetre.pannel.jTableReferentiel.setValueAt("Legumes", 2, 0);
			bouton(fenetre, "ok").doClick();
		});
		// Both duplicate rows are marked ResultatDoublon and the window stays open. The CSV is
		// unchanged.
		assertTrue(fenetre.isDisplayable());
		assertEquals(ResultatControl.ResultatDoublon, fenetre.pannel.jTableReferentiel.getValueAt(1, 1));
		assertEquals(ResultatControl.ResultatDoublon, fenetre.pannel.jTableReferentiel.getValueAt(2, 1));
		assertEquals(ResultatControl.ResultatOK, fenetre.pannel.jTableReferentiel.getValueAt(0, 1));
		assertEquals(avant, Files.readString(csvCategorie));

		// retourMenu closes the window and returns to the article window without saving.
		Environnement.edt(() -> bouton(fenetre, "retourMenu").doClick());
		assertFalse(fenetre.isDisplayable());
		assertNotNull(Environnement.fenetre(FenetreModifReferentielOdt.class));
		assertEquals(avant, Files.readString(csvCategorie));
	}
}
