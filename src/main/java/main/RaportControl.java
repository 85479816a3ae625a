/*
 * Bundles an overall control result with one result per checked object. Both the constructor and
 * the setters store the given array itself, with no copy.
 */
package main;

import main.Global.ResultatControl;

public class RaportControl {
	private ResultatControl resultatControlGlobal;
	private ResultatControl[] tabResultatControlParObjet;

	public RaportControl(ResultatControl resultatControlGlobal,ResultatControl[] tabResultatControlParObjet) {
		super();
		setResultatControlGlobal(resultatControlGlobal);
		setTabResultatControlParObjet(tabResultatControlParObjet);
	}

	/**
	 * Starts every entry, and the overall result, at ResultatOK, so callers only need to record
	 * failures. A count of zero gives an empty array, and a negative count throws
	 * NegativeArraySizeException.
	 */
	public RaportControl(int nbObjectControle) {
		super();
		resultatControlGlobal=ResultatControl.ResultatOK;
		tabResultatControlParObjet=new ResultatControl[nbObjectControle];
		for (int i = 0; i < tabResultatControlParObjet.length; i++) {
			tabResultatControlParObjet[i]=ResultatControl.ResultatOK;
		}
		
	}

	public ResultatControl getResultatControlGlobal() {
		return resultatControlGlobal;
	}

	public void setResultatControlGlobal(ResultatControl resultatControlGlobal) {
		this.resultatControlGlobal = resultatControlGlobal;
	}

	public ResultatControl[] getTabResultatControlParObjet() {
		return tabResultatControlParObjet;
	}

	/**
	 * Later writes to the caller's array show through getTabResultatControlParObjet.
	 */
	public void setTabResultatControlParObjet(ResultatControl[] tabResultatControlParObjet) {
		this.tabResultatControlParObjet = tabResultatControlParObjet;
	}
	

}
