/*
 * Converts between the display-side types used by the editing windows and the main data types,
 * either one object or one array at a time. Each article conversion also converts its nested
 * category through the matching category method. Each array method builds a new array of the same
 * length and fills index i from input index i, so order is preserved and an empty array gives an
 * empty array.
 */
package dorlaNo;

import dorlaNo.donee.CategorieAfichage;
import dorlaNo.donee.OdtAfichage;
import dorlaNo.donee.RaportControlAfichage;

import main.RaportControl;
import main.donnee.Categorie;
import main.donnee.Odt;

public class MapperDorlaNo {

	public static RaportControl getRaportControl(RaportControlAfichage raportControlAfichage) {
		RaportControl retour = new RaportControl(raportControlAfichage.getResultatControlGlobal(),raportControlAfichage.getTabResultatControlParObjet());
		return retour;
	}

	public static RaportControlAfichage getRaportControlAfichage(RaportControl raportControl) {
		RaportControlAfichage retour = new RaportControlAfichage(raportControl.getResultatControlGlobal(),raportControl.getTabResultatControlParObjet());
		return retour;
	}
	
	/**
	 * The category is converted here rather than passed through, because the two article types
	 * hold different category types.
	 */
	public static Odt getOdt(OdtAfichage odtAfichage) {
		Odt retour = new Odt(
			odtAfichage.getodtName(),
			odtAfichage.getdateDernierePublication(),
			odtAfichage.getdateDerniereModifOdt(), 
			odtAfichage.getdatePremierePublication(),
			odtAfichage.isAMetreAjour(),
			MapperDorlaNo.getCategorie(odtAfichage.getCategorieArticle()),
			odtAfichage.getBilletBlog());
		return retour;
	}
	
	public static OdtAfichage getOdtAfichable(Odt odt) {
		OdtAfichage retour = new OdtAfichage(
				odt.getodtName(),
				odt.getdateDernierePublication(),
				odt.getdateDerniereModifOdt(),
				odt.getdatePremierePublication(),
				odt.isAMetreAjour(),
				MapperDorlaNo.getCategorieAfichage(odt.getCategorieArticle()),
				odt.getBilletBlog());
		return retour;
	}
	
	/**
	 * A null element reaches the single-object method, which calls its getters and so throws
	 * NullPointerException.
	 */
	public static Odt[] getOdt(OdtAfichage[] tabOdtAfichable) {
		Odt[] retour = new Odt[tabOdtAfichable.length];
		for (int i=0;i<tabOdtAfichable.length;i++) {
			retour[i]=MapperDorlaNo.getOdt(tabOdtAfichable[i]);
		}
		return retour;
	}
	
	public static OdtAfichage[] getOdtAfichable(Odt[] tabOdt) {
		OdtAfichage[] retour = new OdtAfichage[tabOdt.length];
		for (int i=0;i<tabOdt.length;i++) {
			retour[i]=MapperDorlaNo.getOdtAfichable(tabOdt[i]);
		}
		return retour;
	}
	 
	/**
	 * Only the name, identifier and deletable flag are carried over; the display object's control
	 * result and edit state are not. In the reverse direction they start from their constructor
	 * defaults, OK and unchanged.
	 */
	public static Categorie getCategorie(CategorieAfichage catAfichage) {
		return new Categorie(catAfichage.getName(),catAfichage.getIdentifant(),catAfichage.isSuprimable());
	}
	
	public static CategorieAfichage getCategorieAfichage(Categorie cat) {
		return new CategorieAfichage(cat.getName(),cat.getIdentifant(),cat.isSuprimable());
	}
	
	public static Categorie[] getCategorie(CategorieAfichage[] tabCatAfichage ) {
		Categorie[] retour = new Categorie[tabCatAfichage.length];
		for (int i=0;i<tabCatAfichage.length;i++) {
			retour[i]=getCategorie(tabCatAfichage[i]);
		}
		return retour;
	}
	public static CategorieAfichage[] getCategorieAfichage(Categorie[] tabCat) {
		CategorieAfichage[] retour = new CategorieAfichage[tabCat.length];
		for (int i=0;i<tabCat.length;i++) {
			retour[i]=getCategorieAfichage(tabCat[i]);
		}
		return retour;
	}
}
