/*
 * Checks that ServiceBraraDor keeps categories and articles in its save folder. A new
 * ServiceBraraDor built on the same Parametre rereads them, which shows what actually reached
 * disk.
 */
package braraDor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import main.Environnement;
import main.Global.billetBlog.BilletBlog;
import main.Parametre;
import main.donnee.Categorie;
import main.donnee.Odt;

class ServiceBraraDorTest {

	@Test
	void dossierDeSauvegardeCreeOuDisparuSansPlantage(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		Path save = racine.resolve("sauvegarde");
		parametre.setPathSave(save.toString());

		ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
		serviceBraraDor.setTabCategorie(new Categorie[] {new Categorie("Legumes", 2)});
		// A second service reads Legumes back, so the first write went to the save folder.
		assertEquals("Legumes", new ServiceBraraDor(parametre).getTabCategorie()[0].getName());

		// le dossier disparait avant l'ecriture : l'erreur est affichee et le programme continue
		for (Path fichier : Files.list(save).toList()) {
			Files.delete(fichier);
		}
		Files.delete(save);
		serviceBraraDor.setTabCategorie(new Categorie[] {new Categorie("Fleurs", 3)});
	}

	@Test
	void categorieRetireeResteALArticleQuiLaPorte(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
		Categorie legumes = new Categorie("Legumes", 2);
		serviceBraraDor.setTabCategorie(new Categorie[] {new Categorie("inconu", 1), legumes});
		serviceBraraDor.setTabOdt(new Odt[] {new Odt("semis.odt", new Date(), new Date(), new Date(), false, legumes, new BilletBlog("Semis"))});

		// The new category list leaves out Legumes, which the saved article still uses.
		serviceBraraDor.setTabCategorie(new Categorie[] {new Categorie("inconu", 1)});

		Odt[] tabOdt = new ServiceBraraDor(parametre).getTabOdt();
		assertEquals(1, tabOdt.length);
		// The reread article still carries Legumes. Replacing the category list does not change or
		// drop the articles that use a category.
		assertEquals("Legumes", tabOdt[0].getCategorieArticle().getName());
	}
}
