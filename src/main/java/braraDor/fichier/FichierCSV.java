/*
 * Base for lists kept in CSV files. The constructor builds the path from the save folder in
 * Parametre, the folder argument, the name and ".csv", then loads the file at once. Loaded lines
 * stay as LigneCSV objects in tabDonnee, with the first line as header. Subclasses convert those
 * rows into data objects, replace tabDonnee and call EcrireCSV to overwrite the whole file.
 */
package braraDor.fichier;

import braraDor.fichier.type.LigneCSV;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import main.Parametre;

public abstract class FichierCSV {

	protected String cheminCSV;
	protected static String extension = ".csv";
	
	/**
	 * The header passed to the constructor stays only when the file is new or empty; otherwise the
	 * file's first line replaces it.
	 */
	protected LigneCSV entete=new LigneCSV("");	
	protected List<LigneCSV> tabDonnee=new ArrayList<LigneCSV>();
	
	protected final File fichierCSV;
	protected String dossierPath;
	
	protected Parametre parametre;
	public FichierCSV(String nomCSV,String[] entete,String dossierPath,Parametre parametre) {
		this.parametre = parametre;
		// The file path uses the dossierPath argument. The folder created in LireCSV is the one
		// that holds this file.
		this.cheminCSV=parametre.getPathSave()+dossierPath+"/"+nomCSV+extension;

		fichierCSV = new File(cheminCSV);
		this.entete= new LigneCSV(entete);
		
		this.dossierPath=dossierPath;
		
		// Runs during construction, so the object starts holding whatever the file already
		// contains.
		LireCSV();

	
	}

	protected void LireCSV() {
		
		FileReader fluxReadSave = null;
		BufferedReader	 tamponRead = null;
		
		String ligneEc;
		// A missing file gets its parent folder created with mkdir, which makes one level only,
		// plus an empty file; tabDonnee then stays empty.
		if(!fichierCSV.exists()) {
			try {
				
				File dossier = fichierCSV.getParentFile();
				dossier.mkdir();
				fichierCSV.createNewFile();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else {
			try {
				
				fluxReadSave = new FileReader(fichierCSV);
				tamponRead = new BufferedReader(fluxReadSave); 
				// The first line becomes the header and every later line becomes a data row; an
				// empty file leaves both as they were.
				if((ligneEc= tamponRead.readLine()) !=null) {
					this.entete = new LigneCSV(ligneEc);
					while((ligneEc= tamponRead.readLine()) !=null) {
						this.tabDonnee.add(new LigneCSV(ligneEc));
					}
				}
			} catch (IOException e) {
				
				e.printStackTrace();
			}finally {
				try {
					tamponRead.close();
					fluxReadSave.close();
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
		}	
		
			
	}
	
	/** sauvegarde dans le CSV l'entete et les lignes de donnees*/
	protected void EcrireCSV() {
		
		FileWriter fluxEcritureSave = null;
		BufferedWriter tamponEcriture = null;
		String ligneEc;
		try {
			 // FileWriter opened without append empties the file first, so every call rewrites the
			 // header and all rows, each followed by "\n".
			 fluxEcritureSave = new FileWriter(cheminCSV);
			 tamponEcriture = new BufferedWriter(fluxEcritureSave); 
		 
			 tamponEcriture.write(this.entete.getLigneCSV()+"\n");
			 for(int j=0;j<tabDonnee.size();j++) {
				 ligneEc= this.tabDonnee.get(j).getLigneCSV();
				 tamponEcriture.write(ligneEc+"\n");
			 }
		} catch (IOException exception) {
			
			exception.printStackTrace();
		}finally {
			try {
				// Flushing and closing happen only when the writer was created; if opening the
				// file failed, there is nothing to close.
				if (tamponEcriture != null) {
					tamponEcriture.flush();
					tamponEcriture.close();
					fluxEcritureSave.close();
				}
			} catch (IOException e) {
				
				e.printStackTrace();
			}
		}
		
			
	}
}
