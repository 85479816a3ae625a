package dorlaNo.interfaceGraphique.odt;

import dorlaNo.donee.OdtAfichage;
import dorlaNo.donee.RaportControlAfichage;
import dorlaNo.interfaceGraphique.ModeleFiltreDonnee;
import dorlaNo.interfaceGraphique.PannelModficationReferentiel;

import java.util.ArrayList;

import main.Parametre;

public class PannelModficationReferentielOdt extends PannelModficationReferentiel{
	
	/**
	 * Static because model() sets it while still inside the super(...) call. Each new panel
	 * replaces it, so the panel keeps its own in modelPannel.
	 */
	static ModeleModfifReferentielOdt model;
	private final ModeleModfifReferentielOdt modelPannel;

	private static final long serialVersionUID = -3488126447708011815L;

	
	/**
	 * Constructeur
	 * @param tabraportControlAfichage liste des message d'erreur
	 * @param list list a modifer
	 */
	public PannelModficationReferentielOdt(RaportControlAfichage tabraportControlAfichage, ArrayList <OdtAfichage> list, Parametre parametre){
		super(tabraportControlAfichage,model(tabraportControlAfichage, list), new ModeleFiltreDonnee(new OdtAfichage()),parametre);
		modelPannel = model;
		
		// With both buttons hidden, the empty ajout() and suprimer() below are never reached from
		// them.
		ajout.setVisible(false);
		suprimer.setVisible(false);
	}

	/**
	 * getter
	 * @param tabraportControlAfichage liste des message d'erreur
	 * @param list list a modifer
	 * @return the model
	 */
	private static ModeleModfifReferentielOdt model(RaportControlAfichage tabraportControlAfichage, ArrayList <OdtAfichage> list) {
		model=new ModeleModfifReferentielOdt(tabraportControlAfichage, list);
		return model;
	}

	/**
	 * getter
	 * @return liste des data mise a jour
	 */
	public OdtAfichage[] getTabAfichable() {
		ArrayList<OdtAfichage> list=modelPannel.getList();
		// Copies the references in list order, and the objects are the ones edited in the table.
		OdtAfichage[] retour= new OdtAfichage[list.size()];
		for (int i=0; i<retour.length; i++) {
			retour[i]=list.get(i);
		}
		return retour;
	}
	

	/**
	 * methode inutile ici elle ne doit jamai etre utiliser
	 */
	protected void ajout() {
	}

	/**
	 * methode inutile ici elle ne doit jamai etre utiliser
	 */
	protected void suprimer() {
	}

}
