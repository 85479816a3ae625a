/*
 * Holds one global control result and one result per checked object, by index. Marking any object
 * with a result other than OK turns the global result KO.
 */
package dorlaNo.donee;

import main.Global.ResultatControl;

public class RaportControlAfichage {

	private ResultatControl resultatControlGlobal;
	private ResultatControl[] tabResultatControlParObjet;
			
		/*--------------------------------methode-------------------------------*/
	
	public RaportControlAfichage(int nbObjectControle) {
		// Everything starts OK; a count of 0 gives an empty array whose global result stays OK.
		this.resultatControlGlobal=ResultatControl.ResultatOK;
		tabResultatControlParObjet = new ResultatControl[nbObjectControle];
		for (int i=0;i<tabResultatControlParObjet.length;i++) {
			tabResultatControlParObjet[i] = ResultatControl.ResultatOK;
		}
	}


	public RaportControlAfichage(ResultatControl resultatControlGlobal,
			ResultatControl[] tabResultatControlParObjet) {
		super();
		// The given array is kept by reference, so later changes made through any other holder of
		// it are seen here too.
		this.setResultatControlGlobal(resultatControlGlobal);
		this.setTabResultatControlParObjet(tabResultatControlParObjet);
	}

	/*--------------------------------get/set---------------------------------*/
	
	public ResultatControl getResultatControlGlobal() {
		return resultatControlGlobal;
	}

	public void setResultatControlGlobal(ResultatControl resultatControlGlobal) {
		this.resultatControlGlobal = resultatControlGlobal;
	}

	public ResultatControl[] getTabResultatControlParObjet() {
		return tabResultatControlParObjet;
	}

	public void setTabResultatControlParObjet(ResultatControl[] tabResultatControlParObjet) {
		this.tabResultatControlParObjet = tabResultatControlParObjet;
	}

	public ResultatControl getResultatControlObjet(int indexObject) {
		return this.tabResultatControlParObjet[indexObject];
	}

	public void setResultatObjet(ResultatControl resultatControlObjet, int indexObject) {
		this.tabResultatControlParObjet[indexObject] = resultatControlObjet;
		// The global result only moves to KO here, never back: with 3 objects, setting index 1 to
		// ResultatPastitre and then back to OK leaves the global result KO.
		if (!resultatControlObjet.equals(ResultatControl.ResultatOK)) {
			this.setResultatControlGlobal(ResultatControl.ResultatKo);
		}
	}

	
}
