/*
 * Converts QuabeMex Odt records to and from the shared Odt type, singly or as arrays of the same
 * length and order.
 */
package quabeMex;

import quabeMex.donnee.OdtQuabeMex;

import main.donnee.Odt;

public class MapperQuabeMex {
	/**
	 * Unlike the BraraDor mapper, the category and blog post are passed on exactly as the getters
	 * return them, with no conversion step.
	 */
	public static Odt getOdt(OdtQuabeMex odtQuabeMex) {
		Odt retour = new Odt(odtQuabeMex.getodtName(), odtQuabeMex.getdateDernierePublication(),
				odtQuabeMex.getdateDerniereModifOdt(), odtQuabeMex.getdatePremierePublication(),
				odtQuabeMex.isAMetreAjour(),odtQuabeMex.getCategorieArticle(),odtQuabeMex.getBilletBlog());
		return retour;
	}

	public static OdtQuabeMex getOdtQuabeMex(Odt odt) {
		OdtQuabeMex retour = new OdtQuabeMex(odt.getodtName(), odt.getdateDernierePublication(),
				odt.getdateDerniereModifOdt(), odt.getdatePremierePublication(), odt.isAMetreAjour(),odt.getCategorieArticle(),odt.getBilletBlog());
		return retour;
	}
	
	public static Odt[] getOdt(OdtQuabeMex[] tabOdtQuabeMex) {
		Odt[] retour = new Odt[tabOdtQuabeMex.length];
		for (int i = 0;i < tabOdtQuabeMex.length;i++) {
			retour[i] = getOdt(tabOdtQuabeMex[i]);
		}
		return retour;
	}
	
	public static OdtQuabeMex[] getOdtQuabeMex(Odt[] tabOdt) {
		OdtQuabeMex[] retour = new OdtQuabeMex[tabOdt.length];
		for (int i = 0;i < tabOdt.length;i++) {
			retour[i] = getOdtQuabeMex(tabOdt[i]);
		}
		return retour;
	}
}
