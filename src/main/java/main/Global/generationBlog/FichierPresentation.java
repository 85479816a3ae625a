/*
 * Overwrites the generated presentation page with the presentation article's text, rendered by
 * getTexteInHTML(false), whereas the recommendation page passes true.
 */
package main.Global.generationBlog;

import main.Parametre;
import main.donnee.Odt;

public class FichierPresentation extends FichierBlog {

    String pathDossierPresentation = "";
    Odt odtEc = null;

    public FichierPresentation(Parametre parametre,Odt odtEc ) {
        pathDossierPresentation= parametre.getPathFichierPresentationGenere();
        this.odtEc = odtEc;

        String NewContenuePresentation = odtEc.getBilletBlog().getTexteInHTML(false);
        remplacerContenuFichier( NewContenuePresentation, pathDossierPresentation);
    }
}
