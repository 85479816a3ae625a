/*
 * Keeps the BraraDor Odt and category tables in memory, loads them from their two CSV files when
 * built, and hands them out as shared main types through MapperBraraDor. Each setter replaces its
 * table and writes it to its file at once, then updates the other table. Setting Odts recomputes
 * which categories may be deleted, and setting categories assigns identifiers to new entries and
 * relinks Odts to the new category objects.
 */
package braraDor;

import braraDor.donnee.CategorieBraraDor;
import braraDor.donnee.OdtBraraDor;
import braraDor.fichier.FichierCSVCategorie;
import braraDor.fichier.FichierCSVOdt;

import main.Parametre;
import main.donnee.Categorie;
import main.donnee.Odt;

public class ServiceBraraDor {
Parametre parametre;
FichierCSVOdt fichierOdt;
FichierCSVCategorie fichierCSVCategorie;
OdtBraraDor[] tabOdtBraraDor;
CategorieBraraDor[] tabCategorieBraraDor;

	public ServiceBraraDor(Parametre parametre) {
		this.parametre = parametre;
		fichierOdt = new FichierCSVOdt(parametre);
		tabOdtBraraDor = fichierOdt.getTabDonnee();
		
		fichierCSVCategorie = new FichierCSVCategorie(parametre);
		tabCategorieBraraDor = fichierCSVCategorie.getTabDonnee();
		// An empty category file still leaves one entry, built from CategorieBraraDor(1), so the
		// table is never empty after construction.
		if (tabCategorieBraraDor.length == 0) {
			tabCategorieBraraDor = new CategorieBraraDor[1] ;
			tabCategorieBraraDor[0] = new CategorieBraraDor(1);
		}
	}

	public Odt[] getTabOdt() {
		Odt[] retour = MapperBraraDor.getOdt(tabOdtBraraDor);
		return retour;
	}

	public void setTabOdt(Odt[] tabOdt) {
		tabOdtBraraDor = MapperBraraDor.getOdtBraraDor(tabOdt);
		fichierOdt.setTabDonnee(tabOdtBraraDor);
		// The Odt field was replaced just above, so presentDansTabOdt checks against the new Odts;
		// a category is deletable only when no Odt uses its identifier.
		for (int i = 0;i < tabCategorieBraraDor.length;i++) {
			tabCategorieBraraDor[i].setSuprimable(true);
			if (presentDansTabOdt(tabCategorieBraraDor[i])) {
				tabCategorieBraraDor[i].setSuprimable(false);
			}
		}
		fichierCSVCategorie.setTabDonnee(tabCategorieBraraDor);
	}
	
	private boolean presentDansTabOdt(CategorieBraraDor categorieEc) {
		boolean retour = false;
		for (int i = 0;i < tabOdtBraraDor.length;i++) {
			if (tabOdtBraraDor[i].getCategorieArticle().getIdentifant() == categorieEc.getIdentifant()) {
				retour = true;
			}
		}
		return retour;
	}
	
	public Categorie[] getTabCategorie() {
		Categorie[] retour = MapperBraraDor.getCategorie(tabCategorieBraraDor);
		// Covers an empty array passed to setTabCategorie, because the constructor alone never
		// leaves the table empty.
		if(retour.length == 0) {
			retour = new Categorie[1];
			retour[0] = new Categorie(1);
		}
		return retour;
	}
	
	public void setTabCategorie(Categorie[] tabCategorie) {
		tabCategorieBraraDor = MapperBraraDor.getCategorieBraraDor(tabCategorie);
		// Starting at 1 means new identifiers are 2 or above: for identifiers {3, -1, -1} the
		// maximum is 3 and the new ones get 4 and 5, while {-1} alone gets 2.
		int idenfiantMax = 1;
		for (int i = 0;i < tabCategorieBraraDor.length;i++) {
			if (tabCategorieBraraDor[i].getIdentifant() > idenfiantMax ) {
				idenfiantMax = tabCategorieBraraDor[i].getIdentifant();
			}
		}
		// les catégories d'identifiant -1 reçoivent un nouvel identifiant au-delà du maximum
		for (int i = 0;i < tabCategorieBraraDor.length;i++) {
			int idenfiantEC = tabCategorieBraraDor[i].getIdentifant();
			if (idenfiantEC == -1) {
				idenfiantMax++;
				tabCategorieBraraDor[i].setIdentifant(idenfiantMax);
			}
		}
		fichierCSVCategorie.setTabDonnee(tabCategorieBraraDor);
		for (int i = 0;i < tabOdtBraraDor.length;i++) {
			// Each Odt is relinked to the category object with the same identifier. An Odt whose
			// identifier is no longer listed keeps the category it had.
			CategorieBraraDor catEc = getCategorie(tabOdtBraraDor[i].getCategorieArticle().getIdentifant());
			if (catEc != null) {
				tabOdtBraraDor[i].setCategorieArticle(catEc);
			}
		}
		fichierOdt.setTabDonnee(tabOdtBraraDor);
	}
	
	private CategorieBraraDor getCategorie(int idenfiant) {
		CategorieBraraDor retour = null;
		for (int i = 0;i < tabCategorieBraraDor.length;i++) {
			if (tabCategorieBraraDor[i].getIdentifant() == idenfiant) {
				retour =  tabCategorieBraraDor[i];
			}
		}
		return retour;
	}
}
