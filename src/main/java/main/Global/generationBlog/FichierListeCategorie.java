/*
 * Writes the category-list file. Right after its first "[", it inserts one object per category,
 * with both nom and valeur set to the category name and commas between the objects.
 */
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
        String oldContenueCategorie = lireFichierTexte(chemin);
        String NewListeCategorie = "";

        for (int i = 0; i < tabcategories.length; i++) {

            Categorie categoriEc=tabcategories[i];
        
                NewListeCategorie+=  "\n{"+
                "\"nom\": \""+categoriEc.getName()+"\","+
                "\"valeur\": \""+categoriEc.getName()+"\"}";
        

                // With three categories, commas follow only the first two. An empty array inserts
                // nothing, so the template's content stays as it was.
                if(i<tabcategories.length-1)
                    {NewListeCategorie+=",";}
                NewListeCategorie+="\n";
        }

        
        String NewContenueCategorie = insererApres( oldContenueCategorie,  NewListeCategorie, "[");
        remplacerContenuFichier( NewContenueCategorie, chemin);
    }
}
