package dorlaNo.interfaceGraphique.categorie;

import dorlaNo.ServiceDorlaNo;
import dorlaNo.donee.CategorieAfichage;
import dorlaNo.donee.RaportControlAfichage;
import dorlaNo.interfaceGraphique.FenetreModifReferentiel;

import java.util.ArrayList;

import main.Parametre;

/**
 * FenetreModifReferentielCategorie
 * Permet de modouffier la liste des categories
 * Contains a reference a PanelModifReferentielle components.
 */
public class FenetreModifReferentielCategorie extends FenetreModifReferentiel{
	
	/**
	 * Filled in the constructor from the incoming array, and it is the same list the panel's model
	 * edits, so edits made in the table land here.
	 */
	ArrayList<CategorieAfichage>lisCategorieAfichage=new ArrayList <CategorieAfichage>();
	PannelModficationReferentielCategorie pannel;
	private static final long serialVersionUID = 1L;


	/**
	 * Constructor
	 * @param serviceAfichage permet de communiquer avec la classe gerent l'afichage
	 * @param tabraportControlAfichage message d'erreur sur les article afichable
	 * @param tabCategorieAfichage liste d'article afichable
	 */
	public FenetreModifReferentielCategorie(ServiceDorlaNo serviceAfichage,RaportControlAfichage tabraportControlAfichage, CategorieAfichage tabCategorieAfichage[], Parametre parametre) {
		
		super(serviceAfichage,parametre);
		
		// Hidden because in this window ModifierCategorie only closes it.
		boutonModifierCategorie.setVisible(false);
		boutonChangerChemin.setVisible(false);
		// Object i takes report entry i, so the report needs at least as many entries as the
		// array.
		for (int i = 0; i<tabCategorieAfichage.length; i++) {
			tabCategorieAfichage[i].setResultatControl(tabraportControlAfichage.getResultatControlObjet(i));
			lisCategorieAfichage.add(tabCategorieAfichage[i]);
		}
		pannel=new PannelModficationReferentielCategorie(tabraportControlAfichage,lisCategorieAfichage,parametre);			
		PanelModifReferentielle.add(pannel);
		finConstructeur();
	}
	
	/**
	 * permet de changer d'afichage vers la frame principal si pas de doublons et de transmetre les data
	 * au serviceAfichage
	 */
	protected void ok() {
		// The window stays open while any two names are equal, and the duplicate rows are flagged.
		if (!pannel.doublon()) {
			// Closed first, then the edited categories go back to the service.
			dispose();
			serviceAfichage.retourAfichageCategorie(pannel.getTabAfichable());
		}
	}
	
	/**
	 * permet de changer d'afichage vers la frame principal sans envoyer les data
	 */
	protected void quitter() {
		dispose();
		// A new service is built here instead of using serviceAfichage, and the edits are not
		// passed on.
		ServiceDorlaNo serviceDorlaNo=new ServiceDorlaNo(parametre);
		serviceDorlaNo.fenetreListeArticle();
	}
	
	/**
	 * ferme la fenetre
	 */
	protected void ModifierCategorie() {
		dispose();
	}
}
