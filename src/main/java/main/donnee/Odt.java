/*
 * Describes one document's publication state: first and last publication dates, last modification
 * date, an update-needed flag, its category and its linked blog post. The article title is not
 * stored here but read from and written to the BilletBlog, so the title accessors and doublon need
 * billetBlog set first.
 */
package main.donnee;

import java.util.Date;

import main.Global.billetBlog.BilletBlog;

public class Odt
{
	private String odtName = ""  ;
	/**
	 * The three dates default to the moment the object is created, unless the full constructor
	 * replaces them.
	 */
	private Date dateDernierePublication=new Date();
	private Date dateDerniereModifOdt=new Date();
	private Date datePremierePublication=new Date();
	private boolean AMetreAjour=false;
	/**
	 * The default category has identifier 1, the name "inconu" and is deletable, per the
	 * one-argument Categorie constructor.
	 */
	private Categorie categorieArticle = new Categorie(1);
	private BilletBlog billetBlog;
  
	public Odt(String odtName, Date dateDernierePublication,Date dateDerniereModifOdt, Date datePremierePublication, boolean aMetreAjour, Categorie categorieArticle, BilletBlog billetBlog) {
		this.odtName = odtName;
		this.dateDernierePublication = dateDernierePublication;
		this.dateDerniereModifOdt = dateDerniereModifOdt;
		this.datePremierePublication = datePremierePublication;
		AMetreAjour = aMetreAjour;
		this.categorieArticle = categorieArticle;
		this.billetBlog = billetBlog;
	}
	/**
	 * Leaves billetBlog null, so setBilletBlog must be called before any title access.
	 */
	public Odt()
	{
		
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
		return billetBlog.getTitre();
	}
	public void setTitreArticle(String titreArticle) {
		billetBlog.setTitre(titreArticle);
	}
	public boolean isAMetreAjour() {
		return AMetreAjour;
	}
	public void setAMetreAjour(boolean aMetreAjour) {
		AMetreAjour = aMetreAjour;
	}
	public Categorie getCategorieArticle() {
		return categorieArticle;
	}
	public void setCategorieArticle(Categorie categorieArticle) {
		this.categorieArticle = categorieArticle;
	}
	public BilletBlog getBilletBlog() {
		return billetBlog;
	}
	public void setBilletBlog(BilletBlog billetBlog) {
		this.billetBlog = billetBlog;
	}
	/**
	 * Two documents are duplicates when their blog posts have equal titles; names, dates and
	 * categories are not compared.
	 */
	public boolean doublon (Odt OdtReferentiel)
	{
		boolean retour=false;
		if (this.billetBlog.getTitre().equals(OdtReferentiel.getTitreArticle()))
		{
			retour=true;
		}
		return retour;
	}
}
