/*
 * Puts an article's summary into the resume.js copy in its folder, right after the first
 * occurrence of "document.write(`", and writes the file back.
 */
package main.Global.generationBlog;

import main.donnee.Odt;

public class FichierResumeArticle extends FichierBlog{

    String pathDossierArticleBlogEC = "";
    Odt odtEc = null;
    
    public FichierResumeArticle(String pathDossierArticleBlogEC,Odt odtEc) 
    {
        this.pathDossierArticleBlogEC=pathDossierArticleBlogEC;
        this.odtEc=odtEc;

        String cheminResume= pathDossierArticleBlogEC+"/resume.js";
        String oldContenueResume = lireFichierTexte(cheminResume);
        // Inserted as is: unlike the article list, no backslash or quote escaping is applied here.
        String NewResume=odtEc.getBilletBlog().getResume();
        String NewContenueResume = insererApres( oldContenueResume,  NewResume, "document.write(`");

        remplacerContenuFichier( NewContenueResume, cheminResume);

        
    }

}
