/*
 * Writes an article's body as HTML pages. Each page starts as a copy of the article folder's
 * texte.html template, and its whole content is then replaced. When the chapter count reaches the
 * limit, each chapter gets its own page texte_N.html, numbered from 1. Otherwise the full text
 * goes into the single page texte_1.html.
 */
package main.Global.generationBlog;

import java.io.IOException;
import java.util.ArrayList;

import main.Global.billetBlog.Chapitre;
import main.donnee.Odt;

public class FichierCorpsArticle extends FichierBlog{
   //genere les fichier texte
    String pathDossierArticleBlogEC = "";
    Odt odtEc = null;
    
    public FichierCorpsArticle(String pathDossierArticleBlogEC,Odt odtEc,int limiteChapitrageTexte ) 
    {
        this.pathDossierArticleBlogEC=pathDossierArticleBlogEC;
        this.odtEc=odtEc;

        //un fichier texte par chapitre au-dela de la limite, sinon un seul fichier
            ArrayList<Chapitre> listeChapitres =  odtEc.getBilletBlog().getListeChapitres();
            // With the limit of 21 passed by Blog, a 25-chapter article yields texte_1.html to
            // texte_25.html, and a 5-chapter article yields only texte_1.html.
            if(listeChapitres.size()>=limiteChapitrageTexte)
            {
                for (int i = 0; i < listeChapitres.size(); i++) 
                {
                    String nameTexteEc="texte_"+String.valueOf(i+1)+".html";
                    try {
                        // The copy only creates the page. Its content is overwritten just below,
                        // and remplacerContenuFichier opens with CREATE, so the page is still
                        // written if this copy fails and its error is only printed.
                        copierEtRenommerFichier( pathDossierArticleBlogEC+ "/texte.html", pathDossierArticleBlogEC,nameTexteEc);
                    } 
                    catch (IOException e) {e.printStackTrace();}
                    String cheminTexte= pathDossierArticleBlogEC+"/"+nameTexteEc;
                    String NewContenueTexte =  listeChapitres.get(i).toHTML(true);
                    remplacerContenuFichier( NewContenueTexte, cheminTexte );
                    
                }
                
            }
            else
            {
                try
                {
                    copierEtRenommerFichier( pathDossierArticleBlogEC+ "/texte.html", pathDossierArticleBlogEC,"texte_1.html");
                } 
                catch (IOException e) {e.printStackTrace();}
                String cheminTexte= pathDossierArticleBlogEC+"/texte_1.html";
                String NewContenueTexte =  odtEc.getBilletBlog().getTexteInHTML(true);
                remplacerContenuFichier( NewContenueTexte, cheminTexte );
            }

        
    }
}
