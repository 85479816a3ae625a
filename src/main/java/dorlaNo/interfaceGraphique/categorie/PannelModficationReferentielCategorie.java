package dorlaNo.interfaceGraphique.categorie;

import dorlaNo.donee.CategorieAfichage;
import dorlaNo.donee.RaportControlAfichage;
import dorlaNo.interfaceGraphique.ModeleFiltreDonnee;
import dorlaNo.interfaceGraphique.PannelModficationReferentiel;

import java.util.ArrayList;

import main.Parametre;

/**
 * PannelModficationReferentielCategorie
 * This class manage a jpannel witch contain
 *- model
 *- and panel with bouton  ok / anule /suprim /add
 */
public class PannelModficationReferentielCategorie extends PannelModficationReferentiel{
	
	/**
	 * Static because it is set inside the static model() call made within the super(...)
	 * arguments, where instance fields can't be written yet. Each new panel replaces it, so the
	 * panel keeps its own in modelPannel.
	 */
	static ModeleModfifReferentielCategorie model;
	private final ModeleModfifReferentielCategorie modelPannel;

	private static final long serialVersionUID = -3488126447708011815L;

	/**
	 * Constructor
	 * @param tabraportControlAfichage rapport d'erreur
	 * @param list list a modifer
	 */
	public PannelModficationReferentielCategorie(RaportControlAfichage tabraportControlAfichage, ArrayList <CategorieAfichage> list,Parametre parametre){
		// model(...) stores the model in the static field and also hands it to the parent.
		super(tabraportControlAfichage,model(tabraportControlAfichage, list),new ModeleFiltreDonnee(new CategorieAfichage()),parametre);
		modelPannel = model;
	}
	
	/**
	 * return the ModeleModfifReferentielCategorie of this class
	 * @param tabraportControlAfichage rapport d'erreur
	 * @param   list list a modifer
	 * @return ModeleModfifReferentielCategorie of this class
	 */
	private static ModeleModfifReferentielCategorie model(RaportControlAfichage tabraportControlAfichage, ArrayList <CategorieAfichage> list) {
		model=new ModeleModfifReferentielCategorie(tabraportControlAfichage, list);
		return model;
	}
	
	/**
	 * getter
	 * @return list of categori
	 */
	public CategorieAfichage[] getTabAfichable() {
		// Copies the references in list order, new rows included, so the objects are the ones
		// edited in the table.
		ArrayList<CategorieAfichage> list=modelPannel.getList();
		CategorieAfichage[] retour= new CategorieAfichage[list.size()];
		for (int i=0; i<retour.length; i++) {
			retour[i]=list.get(i);
		}
		return retour;
	}
		
	/**
	 * permet d'ajouter un elment dand la liste des categories
	 */
	protected void ajout() {
		modelPannel.ajout();
		// Selects the first row, not the new one, which was added at the end.
		jTableReferentiel.setRowSelectionInterval(0, 0);
	}


	/**
	 * permet de suprimer un elment dand la liste des categories
	 */
	protected void suprimer() {
		modelPannel.supprimer(jTableReferentiel.getSelectedRow());
		selectionnerPremiereLigne();
		// Shows the global report message, which is KO when the row could not be removed.
		AffichageErreurRef.setText(tabraportControlAfichage.getResultatControlGlobal().getmessageErreur());
		repaint();
	}
	
	/**
	 * permet d'evité d'avoir des elment identique dand la liste des categories
	 */
	protected boolean doublon() {
		boolean retour =modelPannel.doublon();
		// Refreshes the message after the check, because doublon() may have set the global result
		// to KO.
		AffichageErreurRef.setText(tabraportControlAfichage.getResultatControlGlobal().getmessageErreur());
		repaint();
		return retour;
	}
}
