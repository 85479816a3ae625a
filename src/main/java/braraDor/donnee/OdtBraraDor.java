/*
 * Represents one article document with its file name, three dates, a title, an update-needed flag
 * and a category, and maps it to and from one CSV row. The row holds six fixed fields first, then
 * at indices 6 and 7 the start and end positions of the category fields, then those category
 * fields. toLigneCSV always writes start 8 and the matching end, while the row constructor follows
 * whatever positions it reads. doublon treats two articles as the same when their titles match.
 */
package braraDor.donnee;

import braraDor.fichier.type.LigneCSV;

import java.util.Date;

public class OdtBraraDor extends DonneBraraDor{
	private String odtName="";
	private Date dateDernierePublication=new Date();
	private Date dateDerniereModifOdt=new Date();
	private Date datePremierePublication=new Date();
	private String titreArticle="";
	private boolean AMetreAjour=false;
	/**
	 * Both constructors replace this default category.
	 */
	private CategorieBraraDor categorieArticle= new CategorieBraraDor(1);
	
	public OdtBraraDor(String odtName, Date dateDernierePublication, Date dateDerniereModifOdt,
			Date datePremierePublication, String titreArticle, boolean aMetreAjour,
			CategorieBraraDor categorieArticle) {
		this.odtName = odtName;
		this.dateDernierePublication = dateDernierePublication;
		this.dateDerniereModifOdt = dateDerniereModifOdt;
		this.datePremierePublication = datePremierePublication;
		this.titreArticle = titreArticle;
		AMetreAjour = aMetreAjour;
		this.categorieArticle = categorieArticle;
	}
	
	/**
	 * The category slice runs from index listString[6] up to but not including listString[7]. For
	 * example, "8","11" copies fields 8, 9 and 10. That slice must hold at least three fields, or
	 * CategorieBraraDor throws.
	 */
	public OdtBraraDor(LigneCSV LigneCSVAconvertir) {
		
		String[] listString= LigneCSVAconvertir.getListString();
		this.odtName = listString[0];
		// Each date goes through DateCSV, so a malformed date field silently becomes the current
		// time rather than failing.
		this.dateDernierePublication =super.convertirStringEnDate(listString[1]);
		this.dateDerniereModifOdt = super.convertirStringEnDate(listString[2]);
		this.datePremierePublication = super.convertirStringEnDate(listString[3]);
		this.titreArticle = listString[4];
		this.AMetreAjour = super.convertirStringenBoolean(listString[5]);
		// The slice bounds come from the row itself rather than constants, so the category's size
		// is not fixed here.
		int posDebcategorieArticle=super.convertirStringEnInteger(listString[6]);
		int posFincategorieArticle=super.convertirStringEnInteger(listString[7]);
		
		// An end below the start throws NegativeArraySizeException; equal bounds give an empty
		// slice, which then fails inside CategorieBraraDor.
		String[] listStringcategorieArticle= new String[posFincategorieArticle-posDebcategorieArticle];
		for(int i=0;i<listStringcategorieArticle.length;i++) {
			listStringcategorieArticle[i]= listString[posDebcategorieArticle+i];
		}
		this.categorieArticle = new CategorieBraraDor(listStringcategorieArticle);
	}
	
	public LigneCSV toLigneCSV() {
		String[] listStringCategorie = this.getCategorieArticle().toTabString();
		
		// With the three category fields, the end is 11 and the row has 11 entries: 0 to 5 fixed,
		// 6 holds "8", 7 holds "11", and 8 to 10 hold the category.
		int posDebCategorie =8;
		int posFinCategorie =posDebCategorie+listStringCategorie.length;
		
		String[] listString = new String[posFinCategorie];
		listString[0]=this.getodtName();
		listString[1]=super.convertirDateEnString(this.getdateDernierePublication());
		listString[2]=super.convertirDateEnString(this.getdateDerniereModifOdt());
		listString[3]=super.convertirDateEnString(this.getdatePremierePublication());
		listString[4]=this.getTitreArticle();
		listString[5]=super.convertirBooleanEnString(this.isAMetreAjour());
		// Start minus 2 and minus 1 land on indices 6 and 7 only because the start is 8, right
		// after the six fixed fields.
		listString[posDebCategorie-2]=super.convertirIntegerEnString(posDebCategorie);
		listString[posDebCategorie-1]=super.convertirIntegerEnString(posFinCategorie);
		for(int i=0;i<listStringCategorie.length;i++) {
			listString[posDebCategorie+i]=listStringCategorie[i];
		}
		return new LigneCSV(listString);
	}
	
	public String getodtName() {
		return odtName;
	}
	public void setodtName(String odtName) {
		this.odtName = odtName;
	}
	public Date getdateDernierePublication() {
		return dateDernierePublication;
	}
	public void setdateDernierePublication(Date dateDernierePublication) {
		this.dateDernierePublication = dateDernierePublication;
	}
	public Date getdateDerniereModifOdt() {
		return dateDerniereModifOdt;
	}
	public void setdateDerniereModifOdt(Date dateDerniereModifOdt) {
		this.dateDerniereModifOdt = dateDerniereModifOdt;
	}
	public Date getdatePremierePublication() {
		return datePremierePublication;
	}
	
	public void setdatePremierePublication(Date datePremierePublication) {
		this.datePremierePublication = datePremierePublication;
	}
	
	public String getTitreArticle() {
		return titreArticle;
	}
	public void setTitreArticle(String titreArticle) {
		this.titreArticle = titreArticle;
	}
	public boolean isAMetreAjour() {
		return AMetreAjour;
	}
	public void setAMetreAjour(boolean aMetreAjour) {
		AMetreAjour = aMetreAjour;
	}
	public CategorieBraraDor getCategorieArticle() {
		return categorieArticle;
	}
	public void setCategorieArticle(CategorieBraraDor categorieArticle) {
		this.categorieArticle = categorieArticle;
	}
	
	/**
	 * The comparison is exact and case-sensitive; dates, name and category play no part.
	 */
	public boolean doublon(OdtBraraDor OdtReferentiel) {
		boolean retour=false;
		
		if(this.titreArticle.equals(OdtReferentiel.getTitreArticle())){
			retour=true;
		}

		
		return retour;
	}
	
	
	
}
