package dorlaNo;

import dorlaNo.donee.CategorieAfichage;
import dorlaNo.donee.OdtAfichage;
import dorlaNo.donee.RaportControlAfichage;
import dorlaNo.interfaceGraphique.odt.FenetreModifReferentielOdt;

import quabeMex.ServiceQuabeMex;

import braraDor.ServiceBraraDor;

import javax.swing.JOptionPane;

import main.Global.ResultatControl;
import main.Global.generationBlog.Blog;
import main.Parametre;
import main.RaportControl;
import main.donnee.Odt;

/**
 * Drives the article window. It merges the csv referential with the .odt folder and checks titles.
 * When the user validates, it writes the csv and generates the blog.
 */
public class ServiceDorlaNo {

	Parametre parametre;
	
	public ServiceDorlaNo(Parametre parametre) {
		super();
		this.parametre = parametre;
	}
	
	/**
	 * Reads both lists and enriches each folder entry from the csv. Entries without a title are
	 * flagged, then the list is sorted. Either the editing window opens, or a message says the
	 * folder holds no .odt.
	 */
	public void fenetreListeArticle() {
		ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
		Odt[] tabOdtCSV =  serviceBraraDor.getTabOdt();
		OdtAfichage[] tabOdtCSVAfichage = MapperDorlaNo.getOdtAfichable(tabOdtCSV);
		
		//lire les fichers odt
		ServiceQuabeMex serviceQuabeMex = new ServiceQuabeMex(parametre);
		OdtAfichage[] tabOdtDossierAfichage = MapperDorlaNo.getOdtAfichable(serviceQuabeMex.getTabOdt());
		
		// There is one control slot per entry, indexed in the sorted order the window shows.
		RaportControl raportControl = new RaportControl(tabOdtDossierAfichage.length);
		RaportControlAfichage tabraportControlAfichage = MapperDorlaNo.getRaportControlAfichage(raportControl);
		//comparaison des deux listes pour defroi qui doit etre ajouté a la liste des fichier e publier
		for (int i=0; i<tabOdtDossierAfichage.length;i++) {
			// Enrichment runs before the sort, which uses the first publication date from the csv.
			tabOdtDossierAfichage[i].ComparerEtEnrichir(tabOdtCSVAfichage);
		}
		//tri du tableau
		tabOdtDossierAfichage = OdtAfichage.trierParDatePremierePublication(tabOdtDossierAfichage);
		for (int i=0; i<tabOdtDossierAfichage.length;i++) {
			//control
			if (tabOdtDossierAfichage[i].getBilletBlog().getTitre().equals("")) {
				// An empty title marks both slot i of the report and the entry itself, which the
				// window pairs by index.
				tabraportControlAfichage.setResultatControlGlobal(ResultatControl.ResultatKo);
				tabraportControlAfichage.setResultatObjet(ResultatControl.ResultatPastitre, i);
				tabOdtDossierAfichage[i].setResultatControl(ResultatControl.ResultatPastitre);
			}
			
		}	
		//gestion grafique (attention possible de recupere une liste vide)
		if (tabOdtDossierAfichage.length == 0) {
			// This is the only case where no window opens: the folder gave no entries.
			JOptionPane.showConfirmDialog(null, "pas de billet de blog en .odt dans le dossier : "+this.parametre.getPathQuabeMex(), "ok",JOptionPane.DEFAULT_OPTION);
		}
		else {
			FenetreModifReferentielOdt fenetreModifReferentielOdt = new FenetreModifReferentielOdt(this,tabraportControlAfichage, tabOdtDossierAfichage,parametre);
			fenetreModifReferentielOdt.setVisible(true);
		}
	}
	
	/**
	 * Called when the odt window is validated. If the report is OK, it writes the csv and then
	 * generates the blog. Otherwise it reopens the window with the same, now sorted, entries.
	 */
	public void retourAfichageOdt(OdtAfichage[] tabOdtAfichage) {
		//on tri les donné par date de publication
		tabOdtAfichage = OdtAfichage.trierParDatePremierePublication(tabOdtAfichage);
		
		Odt[] tabOdt = MapperDorlaNo.getOdt(tabOdtAfichage);		
		// Each entry brings its own control result, so an untitled article makes the report KO.
		RaportControl raportControl = new RaportControl(tabOdt.length);
		RaportControlAfichage tabraportControlAfichage = MapperDorlaNo.getRaportControlAfichage(raportControl);
		for (int i=0; i<tabOdtAfichage.length;i++) {
			tabraportControlAfichage.setResultatObjet(tabOdtAfichage[i].getResultatControl(), i);
		}
		if (tabraportControlAfichage.getResultatControlGlobal().isOk()) {
			//ecriture de ce qui a été configurer
			ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
			// The csv is written before generation, and the categories for the blog are read back
			// through the same service.
			serviceBraraDor.setTabOdt(tabOdt);
			//generation des dossiers et du blog en fonction de ce qui a été configurer
			Blog blog = new Blog(parametre);
			blog.genererBlog(tabOdt, serviceBraraDor.getTabCategorie());
			JOptionPane.showConfirmDialog(null, "la generation est finit au revoir", "ok",JOptionPane.DEFAULT_OPTION);
		}
		else {
			//pb il faut corriger
			FenetreModifReferentielOdt fenetreModifReferentielOdt = new FenetreModifReferentielOdt(this, tabraportControlAfichage, tabOdtAfichage, parametre);
			fenetreModifReferentielOdt.setVisible(true);
		}
	}
	
	/**
	 * Saves the edited categories to the csv, then rebuilds the whole article window from the
	 * files again.
	 */
	public void retourAfichageCategorie(CategorieAfichage[] tabAfichable) {
		//ecriture dans le fichier csv
		ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
		serviceBraraDor.setTabCategorie(MapperDorlaNo.getCategorie(tabAfichable));
		/*relancer la fenetre d'afichage*/
		fenetreListeArticle();
	}
}
