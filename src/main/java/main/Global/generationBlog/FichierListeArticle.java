/*
 * Fills the article-list script with one JSON-like object per article, inserted right after the
 * first "[" of the file. Objects are separated by commas, with none after the last.
 */
package main.Global.generationBlog;

import main.Parametre;
import main.donnee.Odt;

public class FichierListeArticle extends FichierBlog{
    
    String cheminListeArticle = "";

    public FichierListeArticle(Parametre parametre) 
    {
        cheminListeArticle = parametre.getpathListeArticleJS();
    }

    public void genererNewListeArticle(Odt[] tabOdt) 
    {
        //ajoute la liste des articles


        String oldContenueArticle = lireFichierTexte(cheminListeArticle);
        String NewListeArticle = "";

        for (int i = 0; i < tabOdt.length; i++) {

            Odt odtEc=tabOdt[i];
        
                // Ids count down, so with 3 articles index 0 gets id 3 and index 2 gets id 1. Only
                // the summary is escaped, and both dates are formatted as yyyy-MM-dd by
                // formaterDate.
                NewListeArticle+=  "\n{"+
                "\"id\": "+String.valueOf(tabOdt.length-i)+","+
                "\"titre\": \""+odtEc.getTitreArticle()+"\","+
                "\"nomDossier\": \""+odtEc.getBilletBlog().getNomDossier()+"\","+
                "\"categorie\": \""+odtEc.getCategorieArticle().getName()+"\","+
                "\"resumeCourPourAcueil\": \""+escapeBackslashesAndRemoveNewlines(odtEc.getBilletBlog().getResume())+"\","+
                "\"datePublication\": \""+formaterDate(odtEc.getdatePremierePublication())+"\","+
                "\"dateModification\": \""+formaterDate(odtEc.getdateDernierePublication())+"\"}";
        

                if(i<tabOdt.length-1)
                    {NewListeArticle+=",";}
                NewListeArticle+="\n";
        }

        
        // An empty array inserts an empty string, which leaves the file's text unchanged.
        String NewContenueArticle = insererApres( oldContenueArticle,  NewListeArticle, "[");
        remplacerContenuFichier( NewContenueArticle, cheminListeArticle);
    }
}
