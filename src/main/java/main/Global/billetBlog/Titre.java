package main.Global.billetBlog;

/**
 * Texte d'un titre de chapitre et sa numerotation. Sans numerotation donnee, elle reste vide
 * (niveau 0).
 */
public class Titre {
	private String texte="";
	private Numerotation numerotation=new Numerotation();

	public Titre(String texte) {
		super();
		this.texte = texte;
	}

	public Titre(String texte, Numerotation numerotation) {
		super();
		this.texte = texte;
		this.numerotation = numerotation;
	}

	public String getTexte() {
		return texte;
	}

	public Numerotation getNumerotation() {
		return numerotation;
	}
}
