package main.Global.generationBlog;

import main.Parametre;
import main.donnee.Categorie;

public class FichierListeCategorie extends FichierBlog{

    String chemin = "";
    
    public FichierListeCategorie(Parametre parametre) 
    {
        chemin = parametre.getpathListeCatagoriJS();
    }

    public void genererNewListeCategorie(Categorie[] tabcategories) 
    {
        String oldContenueArticle = lireFichierTexte(chemin);
        String NewletArticle = "";

        for (int i = 0; i < tabcategories.length; i++) {

            Categorie categoriEc=tabcategories[i];
        
                // The name fills both nom and valeur and is not escaped.
                NewletArticle+=  "\n{"+
                "\"nom\": \""+categoriEc.getName()+"\","+
                "\"valeur\": \""+categoriEc.getName()+"\"}";
        

                if(i<tabcategories.length-1)
                    {NewletArticle+=",";}
                NewletArticle+="\n";
        }

        
        // Inserted after the first "[" in the file, as for the article list.
        String NewContenueArticle = insererApresListeArticle( oldContenueArticle,  NewletArticle, "[");
        remplacerContenuFichier( NewContenueArticle, chemin);
    }
}
