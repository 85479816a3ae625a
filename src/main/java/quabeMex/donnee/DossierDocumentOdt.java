/*
 * Lists the .odt files of one folder at construction and wraps each absolute path in an
 * OdtQuabeMex built with the flag true. The array stays fixed until a new instance is made.
 */
package quabeMex.donnee;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class DossierDocumentOdt {
	private String pathQuabeMex = "";
	private ArrayList<String> listFichiersOdt;
	private OdtQuabeMex[] tabOdtDossier;

	public DossierDocumentOdt(String pathQuabeMex) {
		this.pathQuabeMex = pathQuabeMex;
		listFichiersOdt = new ArrayList<String>();
		listFichiersOdt = listerFichiersOdt(this.pathQuabeMex);
		tabOdtDossier = new OdtQuabeMex[listFichiersOdt.size()];
		for (int i = 0; i < listFichiersOdt.size(); i++) {
			tabOdtDossier[i] = new OdtQuabeMex(listFichiersOdt.get(i),true);
		}
	}

	private ArrayList<String> listerFichiersOdt(String cheminDossier) {
		ArrayList<String> cheminsOdt = new ArrayList<>();
		File dossier = new File(cheminDossier);

		// A missing path or a plain file shows a dialog and yields an empty list, so the array is
		// empty rather than null. The extension test ignores case, so "A.ODT" counts, and
		// listFiles gives no set order.
		if (dossier.exists() && dossier.isDirectory()) {
			File[] fichiers = dossier.listFiles();
			if (fichiers != null) {
				for (File fichier : fichiers) {
					if (fichier.isFile() && fichier.getName().toLowerCase().endsWith(".odt")) {
						cheminsOdt.add(fichier.getAbsolutePath());
					}
				}
			}
		} else {
			JOptionPane.showConfirmDialog(null, "Le chemin : " + cheminDossier + " n'est pas un dossier valide.", "ko",
					JOptionPane.DEFAULT_OPTION);
		}
		return cheminsOdt;
	}

	public OdtQuabeMex[] getTabOdtDossier() {
		return tabOdtDossier;
	}

}
