package main.Global.generationBlog;

import main.Parametre;
import main.donnee.Odt;

public class FichierRSS extends FichierBlog {

    String cheminRSS = "";
    Parametre parametre;

    public FichierRSS(Parametre parametre) 
    {
        cheminRSS = parametre.getpathRSSGenere();
        this.parametre = parametre;
    }

    public void genererNewRSS(Odt[] tabOdt) 
    {

        String oldContenueRSS = lireFichierTexte(cheminRSS);
        
        //info blog
        oldContenueRSS = insererApres( oldContenueRSS,  parametre.getTitreBlog(), "<title>");
        // Each insert targets the first occurrence of its marker, so the channel's title, link and
        // description come before the image's.
        oldContenueRSS = insererApres( oldContenueRSS,  parametre.getDomaine(), "<link>");
        oldContenueRSS = insererApres( oldContenueRSS,  parametre.getSousTitreBlog(), "<description>");
        oldContenueRSS = insererApres( oldContenueRSS,  parametre.geturlImageBlogGenere(), "<url>");
        // The trailing space makes this match a title tag other than the one filled above, as long
        // as the first title tag has no space after it.
        oldContenueRSS = insererApres( oldContenueRSS,  "icone blog", "<title> ");
        
        //ajoute la liste des articles
        String NewListeRSS = "";
        for (int i = 0; i < tabOdt.length; i++) 
        {

            Odt odtEc=tabOdt[i];
                
                // Ids count down exactly as in the article list, so idarticle matches the
                // article's id there. Links are on the configured Domaine, like the channel's. Values
                // are inserted as is, and pubDate uses Date.toString, not yyyy-MM-dd.
                NewListeRSS+=  "<item>\n "+
                "  <title>"+ odtEc.getTitreArticle()+"</title>\n"+
                "   <link>"+parametre.getDomaine()+"/article.html?idarticle="+String.valueOf(tabOdt.length-i)+"</link>\n"+
                "   <pubDate>"+ odtEc.getdatePremierePublication().toString()+"</pubDate>\n"+
                "   <description>"+ odtEc.getBilletBlog().getResume()+"</description>\n"+
                "   <author>"+parametre.getMail()+"</author>\n"+
                "   <category>"+ odtEc.getCategorieArticle().getName()+"</category>\n"+
                "</item>\n";
    
        }

        // Items go right after the first closing image tag, so they follow the channel image.
        String NewContenueRSS = insererApres( oldContenueRSS,  NewListeRSS, "</image>");
        remplacerContenuFichier( NewContenueRSS, cheminRSS);

    }

}
