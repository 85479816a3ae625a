/*
 * Stores the category list in "sauvegarde liste Categorie.csv" in the save folder. getTabDonnee
 * rebuilds categories from the stored rows on every call, and setTabDonnee replaces every row with
 * the given categories and rewrites the file immediately.
 */
package braraDor.fichier;

import braraDor.donnee.CategorieBraraDor;

import java.util.ArrayList;

import main.Parametre;

public class FichierCSVCategorie extends FichierCSV{
	static String[] entete= {"name ","identifiant","suprimable"};
	private static String dossierPath= "";
	public FichierCSVCategorie(Parametre parametre) {
		super("sauvegarde liste Categorie", entete,dossierPath,parametre);
	}
	
	public CategorieBraraDor[] getTabDonnee(){
		CategorieBraraDor[] retour =new CategorieBraraDor[this.tabDonnee.size()];
		for(int i=0;i<this.tabDonnee.size();i++) {
			retour[i]= new CategorieBraraDor(this.tabDonnee.get(i));
		}
		
		return retour;
	}

	public void setTabDonnee(CategorieBraraDor[] TabCategorieBraraDor) {
		this.tabDonnee= new ArrayList<>(); 
		for(int i=0;i<TabCategorieBraraDor.length;i++) {
			this.tabDonnee.add(TabCategorieBraraDor[i].toLigneCSV());
		}
		super.EcrireCSV();
	}
}
