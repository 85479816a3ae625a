/*
 * Overwrites the generated recommendation page with the recommendation article's text from
 * getTexteInHTML(true). The file is truncated on write, so none of its previous content is kept.
 */
package main.Global.generationBlog;

import main.Parametre;
import main.donnee.Odt;

public class FichierRecomendation extends FichierBlog {

    String pathDossierRecomendation = "";
    Odt odtEc = null;

    public FichierRecomendation(Parametre parametre,Odt odtEc)
    {
        pathDossierRecomendation= parametre.getPathFichierRecomendationGenere();
        this.odtEc = odtEc;

        String NewContenueRecomendation = odtEc.getBilletBlog().getTexteInHTML(true);

        remplacerContenuFichier(NewContenueRecomendation, pathDossierRecomendation);
    }
}
