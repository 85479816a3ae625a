/*
 * Converts between the BraraDor CSV records and the shared main Odt and Categorie types, in both
 * directions, one item or a whole array at a time. Odt conversion calls the category conversion
 * for the nested category, so both directions stay in step. The array forms return an array of the
 * same length and order, and a null element would throw because its getters are called.
 */
package braraDor;

import braraDor.donnee.CategorieBraraDor;
import braraDor.donnee.OdtBraraDor;

import main.Global.billetBlog.BilletBlog;
import main.donnee.Categorie;
import main.donnee.Odt;

public class MapperBraraDor {
	/**
	 * Only the article title is read to build the BilletBlog here, and getOdtBraraDor writes back
	 * only odt.getTitreArticle().
	 */
	public static Odt getOdt(OdtBraraDor odtCSV) {
		Odt retour = new Odt(odtCSV.getodtName(), odtCSV.getdateDernierePublication(),
				odtCSV.getdateDerniereModifOdt(), odtCSV.getdatePremierePublication(), odtCSV.isAMetreAjour(),getCategorie(odtCSV.getCategorieArticle()),new BilletBlog(odtCSV.getTitreArticle()));
		return retour;
	}

	public static OdtBraraDor getOdtBraraDor(Odt odt) {
		OdtBraraDor retour = new OdtBraraDor(odt.getodtName(), odt.getdateDernierePublication(),
				odt.getdateDerniereModifOdt(), odt.getdatePremierePublication(),odt.getTitreArticle(), odt.isAMetreAjour(),getCategorieBraraDor(odt.getCategorieArticle()) );
		return retour;
	}
	
	public static Odt[] getOdt(OdtBraraDor[] tabOdtBraraDor) {
		Odt[] retour = new Odt[tabOdtBraraDor.length];
		for (int i = 0;i < tabOdtBraraDor.length;i++) {
			retour[i] = getOdt(tabOdtBraraDor[i]);
		}
		return retour;
	}
	
	public static OdtBraraDor[] getOdtBraraDor(Odt[] tabOdt) {
		OdtBraraDor[] retour = new OdtBraraDor[tabOdt.length];
		for (int i = 0;i < tabOdt.length;i++) {
			retour[i] = getOdtBraraDor(tabOdt[i]);
		}
		return retour;
	}
	
	/**
	 * Name, identifier and deletable flag are copied field by field, and getCategorieBraraDor does
	 * the reverse with the same three values.
	 */
	public static Categorie getCategorie(CategorieBraraDor categorieCSV) {
		return new Categorie(categorieCSV.getName(), categorieCSV.getIdentifant(), categorieCSV.isSuprimable());
	}
	
	public static CategorieBraraDor getCategorieBraraDor(Categorie categorie) {
		return new CategorieBraraDor(categorie.getName(), categorie.getIdentifant(), categorie.isSuprimable());
	}
	
	public static Categorie[] getCategorie(CategorieBraraDor[] tabCategorieCSV) {
		Categorie[] retour = new Categorie[tabCategorieCSV.length];
		for (int i = 0;i < tabCategorieCSV.length;i++) {
			retour[i] = getCategorie(tabCategorieCSV[i]);
		}
		return retour;
	}
	
	public static CategorieBraraDor[] getCategorieBraraDor(Categorie[] tabCategorie) {
		CategorieBraraDor[] retour = new CategorieBraraDor[tabCategorie.length];
		for (int i = 0;i < tabCategorie.length;i++) {
			retour[i] = getCategorieBraraDor(tabCategorie[i]);
		}
		return retour;
	}
}
