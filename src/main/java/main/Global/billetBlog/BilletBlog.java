/*
 * Holds a blog post built from a document: title, summary, cover image, still and animated images,
 * and ordered chapters, plus a table of contents listing each chapter's Titre. MettreAJourSommaire
 * rebuilds that table whenever chapters go through the full constructor, setListeChapitres or
 * addChapitres. Adding to the list from getListeChapitres, or calling setSommaire, skips that
 * rebuild and can leave the two out of step. getSommaireInHTML links point at the heading ids that
 * Chapitre.toHTML writes, both taken from Numerotation.toAncre, and getNomDossier turns the title
 * into a folder name.
 */
package main.Global.billetBlog;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;

public class BilletBlog {

	private String titre="";
	private String resume="";
	private ImageOdt imageCouverture=new ImageOdt();
	private ArrayList<ImageOdt> listImage= new ArrayList<ImageOdt>();
	private ArrayList<GifOdt> listGif= new ArrayList<GifOdt>();
	private ArrayList<Chapitre> listeChapitres=new ArrayList<Chapitre>();
	private ArrayList<Titre> sommaire= new ArrayList<Titre>();
	
	
	public BilletBlog(String titre, String resume, ImageOdt imageCouverture, ArrayList<Chapitre> listeChapitres,ArrayList<ImageOdt> listImage,ArrayList<GifOdt> listGif) {
		super();
		this.titre = titre;
		this.resume = resume;
		this.imageCouverture = imageCouverture;
		this.listImage = listImage;
		this.listeChapitres = listeChapitres;
		MettreAJourSommaire();
		this.listGif = listGif;
	}
	
	
	public BilletBlog() {
		super();
	}
	
	

	public BilletBlog(String titre) {
		super();
		this.titre = titre;
	}


	/**
	 * Adds the chapters' own Titre objects, not copies, so a later edit to a chapter title also
	 * shows in the table.
	 */
	private void MettreAJourSommaire() {
		sommaire.clear();
		for(int i=0;i<listeChapitres.size();i++) {
			sommaire.add(listeChapitres.get(i).getTitre());
		}
		
	}
	
	
	public ArrayList<GifOdt> getListGif() {
		return listGif;
	}
	public void setListGif(ArrayList<GifOdt> listGif) {
		this.listGif = listGif;
	}


	public ImageOdt getImageCouverture() {
		return imageCouverture;
	}

	public String getTitre() {
		return titre;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public ArrayList<ImageOdt> getListImage() {
		return listImage;
	}


	public void setListImage(ArrayList<ImageOdt> listImage) {
		this.listImage = listImage;
	}



	public ArrayList<Titre> getSommaire() {
		return sommaire;
	}



	public void setSommaire(ArrayList<Titre> sommaire) {
		this.sommaire = sommaire;
	}



	public void setImageCouverture(ImageOdt imageCouverture) {
		this.imageCouverture = imageCouverture;
	}



	public ArrayList<Titre> getSomaire() {
		return sommaire;
	}



	public ArrayList<Chapitre> getListeChapitres() {
		return listeChapitres;
	}


	public void setListeChapitres(ArrayList<Chapitre> listeChapitres) {
		this.listeChapitres = listeChapitres;
		MettreAJourSommaire();
	}


	public void addChapitres(Chapitre chapitres) {
		listeChapitres.add(chapitres);
		MettreAJourSommaire();
	}

	
	//enleve les caractere inutiles et remplace par des '-'
	public String getNomDossier() {
		return nettoyerPourUrl(titre);
	}
	
	
	/**
	 * Each entry is a paragraph linking to its chapter's anchor, indented by six non-breaking
	 * spaces per level below the first: a level-3 title gets twelve.
	 */
	public String getSommaireInHTML() {
		String retour="";
		char cote = '"';
		for (int i = 0; i < sommaire.size(); i++) {
			Titre ti = sommaire.get(i);
			 retour=retour+"<p>";
			String titreEc = ti.getNumerotation().toString() + ti.getTexte();

			for (int j = 1; j < ti.getNumerotation().getNiveau(); j++) {
				 retour=retour+"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
			}
			 retour=retour+"<a href=" + cote + "#" + ti.getNumerotation().toAncre() + cote + ">" + titreEc + "</a>\n";
			 retour=retour+"</p>";
		}
		return retour;
	}
	
	/**
	 * Concatenates each chapter's heading and body in list order; the flag chooses whether
	 * headings show their numbering prefix.
	 */
	public String getTexteInHTML(boolean AvecTitreNumeroté) {
		String retour="" ;
		for (int i = 0; i < listeChapitres.size(); i++) {
			retour= retour+listeChapitres.get(i).toHTML(AvecTitreNumeroté);
		}
		return retour;
	}

	/**
	 * Example: "L'Été à Paris!" is lower-cased, loses its accents after NFD splitting and drops
	 * the apostrophe. Each run of other characters then becomes one '-', and the edge dashes are
	 * trimmed, giving "lete-a-paris"; null gives an empty string.
	 */
	public String nettoyerPourUrl(String input) {
	    if (input == null) return "";
	    
	    String result = input.toLowerCase(Locale.ROOT);

	    result = Normalizer.normalize(result, Normalizer.Form.NFD);
	    result = result.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

	    // Supprimer les apostrophes
	    result = result.replaceAll("[’'`]", "");

	    result = result.replaceAll("[^a-z0-9]+", "-");
	    result = result.replaceAll("^-+|-+$", "");

	    return result;
	}
	
}
