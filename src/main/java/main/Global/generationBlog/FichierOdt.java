/*
 * Copies the article's source odt file from the pathQuabeMex folder into the article folder,
 * renamed after the article's folder name plus ".odt". A failed copy is only printed.
 */
package main.Global.generationBlog;

import java.io.IOException;

import main.donnee.Odt;

public class FichierOdt extends FichierBlog
{

    String pathDossierArticleBlogEC = "";
    String pathQuabeMex="";
    Odt odtEc = null;

    
    public FichierOdt(String pathDossierArticleBlogEC,Odt odtEc, String pathQuabeMex)
    {
        this.pathDossierArticleBlogEC=pathDossierArticleBlogEC;
        this.pathQuabeMex=pathQuabeMex;
        this.odtEc=odtEc;

        try {
            copierEtRenommerFichier( pathQuabeMex+"/"+odtEc.getodtName(), pathDossierArticleBlogEC,odtEc.getBilletBlog().getNomDossier()+".odt");
        } catch (IOException e) {e.printStackTrace();}

    }
}
