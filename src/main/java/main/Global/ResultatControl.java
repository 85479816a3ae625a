/*
 * Fixed outcomes of a check or change, each pairing a success flag, an error code and a French
 * message for the user; callers test isOk and show getmessageErreur or append detail with
 * addmessageErreur.
 */
package main.Global;

public enum ResultatControl {
	
	/**
	 * Only this constant succeeds, with code 0; every other one has isOk false and its own
	 * negative code from -1 to -4.
	 */
	ResultatOK(true,0,"OK"),
	ResultatKo(false,-1,"il y a des erreur dans la saisi"),
	ResultatPasSuprimable(false,-2,"Cette categorie ne peut pas etre supprimer car utilise par un billet de blog. Veuiller modifier les billet de blog pour ne plus"
			+ " l'utiliser avant de la suprimer"),
	ResultatPastitre(false,-3,"Cette article n'a pas de titre, veuillez utiliser le style titre sur une partiedu texte dans l'odt pour signaler que c'est un titre "),
	ResultatDoublon(false,-4,"Cette categorie est en double ");
 
	private boolean controlOk=true;
	private String messageErreur="";
	private int codeErreur=0;
	
	ResultatControl(boolean mofificationEffectueSansErreur,int codeErreur,String messageErreur) {
		this.controlOk=mofificationEffectueSansErreur;
		this.messageErreur=messageErreur;
		this.codeErreur=codeErreur;
	}
	
	public boolean isOk() {
		return controlOk;
	}
	
	public String getmessageErreur() {
		return messageErreur;
	}
	
	public int getcodeErreur() {
		return codeErreur;
	}
	
	/**
	 * The constants are shared, so the detail is added to a copy of the message, never to it.
	 */
	public String addmessageErreur(String ajout) {
		return messageErreur+ajout;
	}


	
	/**
	 * Returns the message rather than the constant name, so concatenating a constant into text
	 * shows the user message.
	 */
	@Override
	public String toString() {
		return messageErreur;
	}
}
