/*
 * Reads the generated contact frame, puts the configured mail address right after the first
 * opening of a mailto link, and writes the result back to the same file.
 */
package main.Global.generationBlog;

import main.Parametre;

public class FichierContact extends FichierBlog {

    public FichierContact(Parametre parametre) {
        String chemin = parametre.getpathDossierFrameContactBlogGenere();
        String oldContenueTexte = lireFichierTexte(chemin);
        String NewContenueTexte = insererApres(oldContenueTexte, parametre.getMail(), "<a href=\"mailto:");
        remplacerContenuFichier( NewContenueTexte, chemin);
    }
}
