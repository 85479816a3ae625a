package dorlaNo.interfaceGraphique.odt;

import dorlaNo.MapperDorlaNo;
import dorlaNo.ServiceDorlaNo;
import dorlaNo.donee.CategorieAfichage;
import dorlaNo.donee.OdtAfichage;
import dorlaNo.donee.RaportControlAfichage;
import dorlaNo.interfaceGraphique.FenetreModifReferentiel;
import dorlaNo.interfaceGraphique.categorie.FenetreModifReferentielCategorie;

import braraDor.ServiceBraraDor;

import java.util.ArrayList;

import main.Parametre;

/**
 * FenetreModifReferentielOdt
 */
public class FenetreModifReferentielOdt extends FenetreModifReferentiel{
	
	/**
	 * Holds the same objects as the incoming array, and the panel's model edits this list
	 * directly.
	 */
	ArrayList<OdtAfichage>lisOdtAfichage=new ArrayList <OdtAfichage>();
	PannelModficationReferentielOdt pannel;
	

	private static final long serialVersionUID = 1L;


	/**
	 * Constructeur
	 * @param serviceAfichage classe qui permet de comunicer avec la classe Afichage
	 * @param tabraportControlAfichage messge d'erreur sur la list
	 * @param tabOdtAfichage list des objects a modifier
	 */
	public FenetreModifReferentielOdt(ServiceDorlaNo serviceAfichage,RaportControlAfichage tabraportControlAfichage, OdtAfichage tabOdtAfichage[], Parametre parametre) {
		
		super(serviceAfichage,parametre);
		
		
		for (int i = 0; i<tabOdtAfichage.length; i++) {
			// Object i takes report entry i, so the report needs at least as many entries as the
			// array.
			tabOdtAfichage[i].setResultatControl(tabraportControlAfichage.getResultatControlObjet(i));
			lisOdtAfichage.add(tabOdtAfichage[i]);
		}
		pannel=new PannelModficationReferentielOdt(tabraportControlAfichage,lisOdtAfichage,parametre);		
		PanelModifReferentielle.add(pannel);
		
		finConstructeur();
	}

	/**
	 * fait le lien entre la fenetre et le controleur pour mette a jour les donnees des list suite a leur modifications
	 */
	protected void ok() {
		// Unlike categories, there is no duplicate check, so the edits are always handed back.
		dispose();
		serviceAfichage.retourAfichageOdt(pannel.getTabAfichable());
	}



	/**
	 * transmet les odt modifies a la gestion csv puis ouvre la fenetre de modification des categories
	 */
	protected void ModifierCategorie() {
		ServiceBraraDor serviceBraraDor=new ServiceBraraDor( parametre);
		// on recuper les odt modifie pour les envoyer vers la gestion csv
		
		serviceBraraDor.setTabOdt(MapperDorlaNo.getOdt(pannel.getTabAfichable()));
		//ferme la fenetre de modification de article
		quitter();
		
		//ouvre la fenetre de modification de categorie
		CategorieAfichage[] tabCategorie=MapperDorlaNo.getCategorieAfichage(serviceBraraDor.getTabCategorie());
		// Sized to the category count so that every category gets a report entry in the next
		// window's constructor.
		RaportControlAfichage tabraportControlAfichage=new RaportControlAfichage(tabCategorie.length);
		// The same serviceAfichage is passed on, so that window's ok() reports to this window's
		// service.
		FenetreModifReferentielCategorie fenetreModifierCategorie=new FenetreModifReferentielCategorie(serviceAfichage, tabraportControlAfichage,tabCategorie, parametre); 
		fenetreModifierCategorie.setVisible(true);
		
	}
	
	
}
