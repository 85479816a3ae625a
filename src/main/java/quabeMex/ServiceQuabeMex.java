/*
 * Returns QuabeMex documents as shared Odt objects, and every call builds fresh records from the
 * configured paths, so the folder is rescanned each time.
 */
package quabeMex;

import quabeMex.donnee.DossierDocumentOdt;
import quabeMex.donnee.OdtQuabeMex;

import main.Parametre;
import main.donnee.Odt;

public class ServiceQuabeMex {
private DossierDocumentOdt dossierDocumentOdt;
private OdtQuabeMex PresentationOdt;
private OdtQuabeMex RecomendationOdt;
private Parametre parametre;

	public ServiceQuabeMex(Parametre parametre) {
		this.parametre = parametre;
	}
	
	public Odt[] getTabOdt() {
		dossierDocumentOdt = new DossierDocumentOdt(parametre.getPathQuabeMex());
		return MapperQuabeMex.getOdt(dossierDocumentOdt.getTabOdtDossier());
	}
	
	public Odt getPresentationOdt() {
		// Single files are built with false as the second argument, whereas the folder scan passes
		// true.
		PresentationOdt = new OdtQuabeMex(parametre.getPathPresentation(), false);
		return MapperQuabeMex.getOdt(PresentationOdt);
	}
	
	public Odt getRecomendationOdt() {
		RecomendationOdt = new OdtQuabeMex(parametre.getPathRecomendation(), false);
		return MapperQuabeMex.getOdt(RecomendationOdt);
	}
}
