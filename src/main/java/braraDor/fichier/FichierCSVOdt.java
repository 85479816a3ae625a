/*
 * Stores the article list in "sauvegarde liste billet Blog.csv" in the save folder. Each
 * getTabDonnee call parses fresh OdtBraraDor objects from the stored rows, so edits to them are
 * kept only after being passed back through setTabDonnee, which rewrites the file.
 */
package braraDor.fichier;

import braraDor.donnee.OdtBraraDor;

import java.util.ArrayList;

import main.Parametre;

public class FichierCSVOdt extends FichierCSV{

	/**
	 * Written as the first line only when the file was new or empty; otherwise the header read
	 * from the file is kept.
	 */
	static String[] entete= {"name odt", 
			"dateDernierPublication",
			"dateDerniermodifodt",
			"datePremierePublication",
			"titre",
			"a mettre a jour",
			" categorie article"};
	
	private static String dossierPath= "";
	
	public FichierCSVOdt(Parametre parametre) {
		
		super("sauvegarde liste billet Blog", entete,dossierPath,parametre);
		
	}
	
	public OdtBraraDor[] getTabDonnee(){
		OdtBraraDor[] retour =new OdtBraraDor[this.tabDonnee.size()];
		for(int i=0;i<this.tabDonnee.size();i++) {
			retour[i]= new OdtBraraDor(this.tabDonnee.get(i));
		}
		
		return retour;
	}
	
	public void setTabDonnee(OdtBraraDor[] TabOdtBraraDor) {
		this.tabDonnee= new ArrayList<>(); 
		for(int i=0;i<TabOdtBraraDor.length;i++) {
			this.tabDonnee.add(TabOdtBraraDor[i].toLigneCSV());
		}
		super.EcrireCSV();
	}
}
