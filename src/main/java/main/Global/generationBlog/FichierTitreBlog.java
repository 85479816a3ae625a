/*
 * Fills the generated title frame: the blog title goes right after the first "<h1>" and the
 * subtitle right after the first subtitle paragraph opening. The file is then rewritten in place.
 */
package main.Global.generationBlog;

import main.Parametre;

public class FichierTitreBlog extends FichierBlog {

    String chemin = "";

    public FichierTitreBlog(Parametre parametre) {
        chemin = parametre.getpathDossierFrameTitreBlogBlogGenere();

        String oldContenueTexte = lireFichierTexte(chemin);
        String NewContenueTexte = insererApres(oldContenueTexte, parametre.getTitreBlog(), "<h1>");
        NewContenueTexte = insererApres(NewContenueTexte, parametre.getSousTitreBlog(),
                "<p class=\"subtitle\">");
        remplacerContenuFichier(
                NewContenueTexte, chemin);
    }

}
