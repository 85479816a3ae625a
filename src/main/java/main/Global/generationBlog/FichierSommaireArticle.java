/*
 * Builds an article's chapitre.json by inserting entries right after the first "[" of the template
 * copied into the article folder. Above the limit, each heading of the summary becomes an entry
 * numbered from 1. Otherwise a single entry with id 1 holds the article title.
 */
package main.Global.generationBlog;

import java.util.ArrayList;

import main.Global.billetBlog.Titre;
import main.donnee.Odt;

public class FichierSommaireArticle extends FichierBlog{


    String pathDossierArticleBlogEC = "";
    Odt odtEc = null;
    
    public FichierSommaireArticle(String pathDossierArticleBlogEC,Odt odtEc,int limiteChapitrageTexte ) 
    {
        this.pathDossierArticleBlogEC=pathDossierArticleBlogEC;
        this.odtEc=odtEc;

        String cheminSommaire= pathDossierArticleBlogEC+"/chapitre.json";
        String oldContenueSommaire = lireFichierTexte(cheminSommaire);
        
        //cree le sommaire
        String NewSommaire="";
            ArrayList<Titre> sommaire =  odtEc.getBilletBlog().getSommaire();
            // The test is strictly greater than the limit. With limit 21, 22 headings give 22
            // entries, while exactly 21 headings give only the title entry.
            if(sommaire.size()>limiteChapitrageTexte)
            {
                for (int i = 0; i < sommaire.size(); i++) 
                {

                    Titre titreEc=sommaire.get(i);
                        
                    NewSommaire+=  "\n{"+
                    "\"id\": "+String.valueOf(i+1)+","+
                    "\"titre\": \""+titreEc.getTexte()+"\"}";
            

                    // Commas go between entries only, never after the last one.
                    if(i<sommaire.size()-1)
                        {NewSommaire+=",";}
                    NewSommaire+="\n";
                }
            }
            else
            {
                NewSommaire+= "\n{\"id\": 1,\"titre\": \""+odtEc.getTitreArticle()+"\"}";
            }

        String NewContenueSommaire = insererApres( oldContenueSommaire,  NewSommaire, "[");

        remplacerContenuFichier( NewContenueSommaire, cheminSommaire);

        
    }
}
