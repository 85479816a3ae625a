/*
 * Tests the article window built from the ODT files on disk merged with the saved list. It covers
 * sorting, the no-title flag, which articles need an update, how edits to a date or category reach
 * the CSV, refusal when an article has no title, and the option button. Each test writes its own
 * files under a temporary root.
 */
package dorlaNo.interfaceGraphique.odt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import braraDor.ServiceBraraDor;
import dorlaNo.ServiceDorlaNo;
import dorlaNo.donee.CategorieAfichage;
import dorlaNo.donee.OdtAfichage;
import fenraVio.FenetreChoixCHemin;
import main.Environnement;
import main.Global.ResultatControl;
import main.Global.billetBlog.BilletBlog;
import main.Parametre;
import main.donnee.Categorie;
import main.donnee.Odt;

class FenetreModifReferentielOdtTest {

	static final SimpleDateFormat FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	@AfterEach
	void fermer() throws Exception {
		Environnement.fermerFenetres();
	}

	static Path article(Parametre parametre, String nom, String titre) throws Exception {
		// An empty title leaves out the Title paragraph, so the article has no title. Every
		// article gets one body paragraph.
		String corps = titre.isEmpty() ? "" : String.format(Environnement.TITRE, titre);
		return Environnement.creerOdt(Path.of(parametre.getPathQuabeMex(), nom), corps + "<text:p>texte de " + nom + "</text:p>", Map.of());
	}

	/**
	 * Referentiel : categories inconu (1) et Legumes (2), l'article de ce titre en Legumes.
	 */
	static void referentiel(Parametre parametre, String titre, Date modifOdt, Date premierePublication) {
		// Saves one article named after its title plus ".odt". Its first and last publication
		// dates are both premierePublication, and its modification date is modifOdt.
		ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
		Categorie legumes = new Categorie("Legumes", 2);
		serviceBraraDor.setTabCategorie(new Categorie[] {new Categorie("inconu", 1), legumes});
		serviceBraraDor.setTabOdt(new Odt[] {new Odt(titre + ".odt", premierePublication, modifOdt, premierePublication, false, legumes, new BilletBlog(titre))});
	}

	static FenetreModifReferentielOdt ouvrir(Parametre parametre) throws Exception {
		Environnement.edt(() -> new ServiceDorlaNo(parametre).fenetreListeArticle());
		return Environnement.fenetre(FenetreModifReferentielOdt.class);
	}

	static OdtAfichage ligne(FenetreModifReferentielOdt fenetre, String titre) {
		// Returns null when no row has this title.
		for (OdtAfichage odt : fenetre.pannel.getTabAfichable()) {
			if (odt.getTitreArticle().equals(titre)) {
				return odt;
			}
		}
		return null;
	}

	static JButton bouton(Object fenetre, String nom) throws Exception {
		return Environnement.champ(fenetre, nom);
	}

	@Test
	void listeFusionneeAvecLeReferentielEtTriee(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		Date ancienne = FORMAT.parse("02/03/2024 10:00:00");
		Date recente = FORMAT.parse("05/06/2025 08:30:00");
		// Writes a.odt, b.odt and c.odt first, then rewrites them in the folder's listing order.
		// This makes the expected positions hold whatever order the file system lists them in.
		for (String nom : new String[] {"a.odt", "b.odt", "c.odt"}) {
			article(parametre, nom, nom);
		}
		// dans l'ordre du dossier, l'article sans titre vient en dernier, et en premier apres le tri
		File[] ordre = new File(parametre.getPathQuabeMex()).listFiles();
		Path semis = article(parametre, ordre[0].getName(), "Semis");
		// Semis's file time equals the saved modification date, so the article counts as
		// unchanged.
		Files.setLastModifiedTime(semis, FileTime.fromMillis(recente.getTime()));
		Path tailler = article(parametre, ordre[1].getName(), "Tailler");
		article(parametre, ordre[2].getName(), "");
		referentiel(parametre, "Semis", recente, ancienne);
		ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
		Odt[] tab = serviceBraraDor.getTabOdt();
		// Tailler is saved with the older modification date, and the assert below checks that its
		// file is newer. The saved entries do not share the files' names, yet the assertions
		// expect their category and dates to carry over.
		Odt taillerCSV = new Odt("tailler.odt", recente, ancienne, recente, false, tab[0].getCategorieArticle(), new BilletBlog("Tailler"));
		serviceBraraDor.setTabOdt(new Odt[] {tab[0], taillerCSV});
		assertTrue(Files.getLastModifiedTime(tailler).toMillis() > ancienne.getTime());

		FenetreModifReferentielOdt fenetre = ouvrir(parametre);
		// la plus recente premiere publication d'abord, la ligne sans titre seule signalee
		OdtAfichage[] lignes = fenetre.pannel.getTabAfichable();
		// The untitled article is new, so its first publication is today and it sorts ahead of
		// Tailler (recent) and Semis (old).
		assertEquals("", lignes[0].getTitreArticle());
		assertEquals("Tailler", lignes[1].getTitreArticle());
		assertEquals("Semis", lignes[2].getTitreArticle());
		assertEquals(ResultatControl.ResultatPastitre, lignes[0].getResultatControl());
		assertEquals(ResultatControl.ResultatOK, lignes[1].getResultatControl());
		assertEquals(ResultatControl.ResultatOK, lignes[2].getResultatControl());

		// connu et inchange : categorie et premiere publication du csv, rien a mettre a jour
		assertEquals("Legumes", lignes[2].getCategorieArticle().getName());
		assertEquals(ancienne, lignes[2].getdatePremierePublication());
		assertFalse(lignes[2].isAMetreAjour());
		// connu mais modifie : a mettre a jour, premiere publication gardee
		assertTrue(lignes[1].isAMetreAjour());
		assertEquals(recente, lignes[1].getdatePremierePublication());

		// nouveau : a publier, dates du jour
		article(parametre, "nouveau.odt", "Nouveau");
		Environnement.fermerFenetres();
		// The window is closed and reopened, so the new file is picked up by a fresh listing.
		OdtAfichage ligneNouveau = ligne(ouvrir(parametre), "Nouveau");
		assertTrue(ligneNouveau.isAMetreAjour());
		// "Today" means within 60000 ms, one minute, of the check.
		assertTrue(System.currentTimeMillis() - ligneNouveau.getdatePremierePublication().getTime() < 60000);
		assertTrue(System.currentTimeMillis() - ligneNouveau.getdateDernierePublication().getTime() < 60000);
		assertEquals(ResultatControl.ResultatOK, ligneNouveau.getResultatControl());
	}

	@Test
	void dateEtCategorieModifieesArriventAuCsv(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		article(parametre, "semis.odt", "Semis");
		referentiel(parametre, "Autre", new Date(), new Date());
		FenetreModifReferentielOdt fenetre = ouvrir(parametre);

		Date date = FORMAT.parse("14/07/2023 09:15:00");
		CategorieAfichage legumes = new CategorieAfichage("Legumes", 2, true);
		Environnement.edt(() -> {
			// Column 1 holds the first-publication date and column 2 the category.
			fenetre.pannel.jTableReferentiel.setValueAt(date, 0, 1);
			fenetre.pannel.jTableReferentiel.setValueAt(legumes, 0, 2);
		});
		// Validating shows a dialog. fermerDialogue closes it and returns its text.
		assertEquals("la generation est finit au revoir", Environnement.fermerDialogue(() -> bouton(fenetre, "ok").doClick()));

		ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
		Odt[] tabOdt = serviceBraraDor.getTabOdt();
		assertEquals(1, tabOdt.length);
		assertEquals("Semis", tabOdt[0].getTitreArticle());
		assertEquals(date, tabOdt[0].getdatePremierePublication());
		assertEquals(2, tabOdt[0].getCategorieArticle().getIdentifant());
		Categorie[] categories = serviceBraraDor.getTabCategorie();
		// After the save, inconu can be deleted and Legumes cannot, because Semis now uses it.
		assertTrue(categories[0].isSuprimable());
		assertFalse(categories[1].isSuprimable());
	}

	@Test
	void uneFenetreValideeRendSesModificationsMemeSiUneAutreEstOuverte(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		article(parametre, "semis.odt", "Semis");
		FenetreModifReferentielOdt premiere = ouvrir(parametre);
		// A second window on the same settings stays open while the first one is validated.
		ouvrir(parametre);

		Date date = FORMAT.parse("14/07/2023 09:15:00");
		Environnement.edt(() -> premiere.pannel.jTableReferentiel.setValueAt(date, 0, 1));
		assertEquals("la generation est finit au revoir", Environnement.fermerDialogue(() -> bouton(premiere, "ok").doClick()));
		assertEquals(date, new ServiceBraraDor(parametre).getTabOdt()[0].getdatePremierePublication());
	}

	@Test
	void articleSansTitreRouvreLaFenetreSansRienEcrire(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		article(parametre, "semis.odt", "Semis");
		article(parametre, "sanstitre.odt", "");
		FenetreModifReferentielOdt fenetre = ouvrir(parametre);

		// No dialog appears: the window is replaced by a reopened one and nothing is written.
		// There is no saved article and the generation folder stays empty.
		assertNull(Environnement.fermerDialogue(() -> bouton(fenetre, "ok").doClick()));

		FenetreModifReferentielOdt rouverte = Environnement.fenetre(FenetreModifReferentielOdt.class);
		assertNotNull(rouverte);
		assertFalse(fenetre.isDisplayable());
		// The reopened window still flags the untitled row and shows the Ko message.
		assertEquals(ResultatControl.ResultatPastitre, ligne(rouverte, "").getResultatControl());
		assertEquals(ResultatControl.ResultatKo.getmessageErreur(),
				((javax.swing.JTextField) Environnement.champ(rouverte.pannel, "AffichageErreurRef")).getText());
		assertEquals(0, new ServiceBraraDor(parametre).getTabOdt().length);
		assertEquals(0, new File(parametre.getPathDossierGerationBlog()).list().length);
	}

	@Test
	void boutonOptionOuvreLesParametres(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		article(parametre, "semis.odt", "Semis");
		FenetreModifReferentielOdt fenetre = ouvrir(parametre);

		// The option button closes the article window and opens the path settings window.
		Environnement.edt(() -> bouton(fenetre, "boutonChangerChemin").doClick());

		assertFalse(fenetre.isDisplayable());
		assertNotNull(Environnement.fenetre(FenetreChoixCHemin.class));
	}
}
