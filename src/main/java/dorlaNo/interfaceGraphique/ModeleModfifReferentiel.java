package dorlaNo.interfaceGraphique;

import dorlaNo.donee.Afichable;
import dorlaNo.donee.RaportControlAfichage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

/**
 * Shows a subset of the postes; each displayed row maps to a poste index held in
 * listIndiceAfichable.
 */
public abstract class ModeleModfifReferentiel extends AbstractTableModel {

	
	/**
	 * serial
	 */
	private static final long serialVersionUID = 1L;
	
	
	
	//liste d'indice des article afichie dans la jTable 
	//permet de gerer le filtre nottament
	protected ArrayList<Integer> listIndiceAfichable = new ArrayList<Integer>();
	
	protected Afichable poste0;
	protected RaportControlAfichage	tabraportControlAfichage;


	/**
	 * poste0 supplies the column count, names, classes and editability for every row.
	 */
	protected ModeleModfifReferentiel(Afichable poste0, RaportControlAfichage tabraportControlAfichage) {
		this.tabraportControlAfichage=tabraportControlAfichage;
		this.poste0=poste0;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return getValueAtListfichable(rowIndex, columnIndex);
	}


	@Override
	public int getRowCount() {
		return listIndiceAfichable.size();
	}

	@Override
	public int getColumnCount() {
		return poste0.getColumnCount();
	}


	
	@Override
	public String getColumnName(int column) {
		return poste0.getColumnName(column);
			
	}


	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return poste0.getColumnClass(columnIndex);
	}


	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return poste0.getColonneEditable(columnIndex);
		
	}
	
	/**
	 * get a value by row From the afichable list 
	 * the indice is transfomr befor call getValueAtList() (method to be implemented)
	 * @param rowIndex
	 * @param columnIndex
	 */
	 protected abstract Object getValueAtListfichable(int rowIndex, int columnIndex);

	
	
	/**
	 * =================================================================================================================================
	 * Filtre
	 * =================================================================================================================================
	 */
	public void initialiseFiltre(){
		// Resets to every poste, indices 0..nbposte()-1 in order.
		listIndiceAfichable.clear();
		for (int i=0; i<nbposte();i++){
			listIndiceAfichable.add(i);
		}
		rafraichirTable();
	}
	
	/**
	 * Keeps only the postes whose value contains the criterion, case-sensitive, in every checked
	 * column; checked columns combine as AND. filtreBoolean entries must be non-null, and
	 * criterion and values must be non-null for toString().
	 */
	public void filtre(Boolean[] filtreBoolean, Afichable filtreDonnee){
		//on reinitialise le filtre 
		initialiseFiltre();
		
		String CritereFiltre = "";
		String ValueEC;
				
		// parcoure de toute les colones pour trouver la colonnes a filtrer
		for (int columnIndexEc = 0; columnIndexEc<filtreBoolean.length; columnIndexEc++){
			
			//si il y a une colonne a filtrer
			if (filtreBoolean[columnIndexEc]){
				
				//on memorise le critere de filtre
				CritereFiltre= filtreDonnee.getValeurColone(columnIndexEc).toString();
								
				//parcour tous les postes pour trouver un poste coorespondant au critere de filtre
				for (int indicePosteListeEC=0; indicePosteListeEC<nbposte(); indicePosteListeEC++){
					
					ValueEC = getValueAtList(indicePosteListeEC, columnIndexEc).toString();
					if (ValueEC.indexOf(CritereFiltre)==-1){
						// si un poste EC ne coorespond pas au critere de filtre, on le supprime de la liste des article a afficher
						for (int i=0; i<listIndiceAfichable.size();i++){
							if (listIndiceAfichable.get(i)==indicePosteListeEC){
								listIndiceAfichable.remove(i);
							}
						}
					}
				}
			}
		}
		// Removes duplicates while keeping order, then sorts, so displayed rows follow ascending
		// poste index.
		suprimerDOublonListIndiceAfichable();
		trierListIndiceAfichable();
		rafraichirTable();
	}
	
	protected void suprimerDOublonListIndiceAfichable(){
		Set<Integer> set = new LinkedHashSet<Integer>(listIndiceAfichable);
		listIndiceAfichable=new ArrayList<Integer>(set);
	}
	protected void trierListIndiceAfichable(){
		Collections.sort(listIndiceAfichable);
	}
	
	/**
	 * get a value by row from the afichable saisie
	 * @param rowIndex
	 * @param columnIndex
	 */
	protected abstract Object getValueAtList(int rowIndex, int columnIndex);
	
	public void ajout(){};
	
	//supression de l element contenu dans le tableau des EC
    public void supprimer(int selectedRow) {}
	
	protected abstract int nbposte();
	
	
	
	/**
	 * suprime l'element choisie dans la listed'indice afichable
	 * @param selectedRow
	 */
	protected void SuprimerAListeAfichable(int selectedRow){
		
		//on decaleles indices d'une ligne, puis on suprime la ligne choisie
		for (int i=selectedRow; i< listIndiceAfichable.size();i++){
			listIndiceAfichable.set(i,listIndiceAfichable.get(i)-1);
		}
		listIndiceAfichable.remove(selectedRow);
	}
	
	/**
	 * rafriachie lalisste en memoire tampon de la jtable 
	 * et affiche le contenu
	 */
	protected void rafraichirTable() {
		// Notifies the JTable so it re-reads getRowCount and the cell values.
		fireTableDataChanged();
	}
}
