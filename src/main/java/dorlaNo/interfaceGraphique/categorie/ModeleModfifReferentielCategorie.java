package dorlaNo.interfaceGraphique.categorie;

import dorlaNo.donee.CategorieAfichage;
import dorlaNo.donee.RaportControlAfichage;
import dorlaNo.interfaceGraphique.ModeleModfifReferentiel;

import java.util.ArrayList;

import main.Global.ResultatControl;

/**
 * ModeleModfifReferentielCategorie
 * Controle and maintains afichage of the tableur
 */
public class ModeleModfifReferentielCategorie extends ModeleModfifReferentiel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Replaced by the list given to the constructor, which is shared with the caller and not
	 * copied.
	 */
	private ArrayList <CategorieAfichage> list = new ArrayList<>();



	/**
	 * COnstructor
	 * @param  tabraportControlAfichage rapport d'erreur
	 * @param  list list des objet a modifier
	 */
	public ModeleModfifReferentielCategorie(RaportControlAfichage tabraportControlAfichage,ArrayList <CategorieAfichage> list) {
		super(new CategorieAfichage(),tabraportControlAfichage);
		this.list= list;
		// Run after the list is set, because the filter indices are built over it.
		initialiseFiltre();
	}
	
	/**
	 * return the value associate to row and column in the list
	 * @param rowIndex 
	 * @param columnIndex
	 * @return value associate to row and column in the list
	 */
	protected Object getValueAtList(int rowIndex, int columnIndex) {
		return list.get(rowIndex).getValeurColone(columnIndex);
	}

	/**
	 * return the value associate to row and column in the filtered list
	 * @param rowIndex 
	 * @param columnIndex
	 * @return value associate to row and column in the filtered list
	 */
	@Override
	protected Object getValueAtListfichable(int rowIndex, int columnIndex) {
		// rowIndex is a displayed row and is mapped to its index in the full list through the
		// filter.
		return list.get(listIndiceAfichable.get(rowIndex)).getValeurColone(columnIndex);
	}

	/**
	 * permet de modifier les donnees de la liste lorsque une cellule de la colone est modiufier pas l'utilisateur
	 * @param value
	 * @param rowIndex
	 * @param columnIndex
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		list.get(listIndiceAfichable.get(rowIndex)).setValueAt(value,columnIndex);
	}

	/**
	 * return la longueure de la liste
	 */
	protected int nbposte() {
		return list.size();
	}
	
	/**
	 * permet d'ajouter un objet
	 */
	public void ajout() {
		CategorieAfichage CategorieAjout=new CategorieAfichage();
		list.add(CategorieAjout);
		// The new item's index, size-1, is added to the visible indices, so it shows whatever the
		// filter is.
		listIndiceAfichable.add(list.size()-1);
		rafraichirTable();
	}
	
	/**
	 * permet de suprimer la categorie selectionnee si elle est suprimable
	 * @param selectedRow index de la ligne selectionnee
	 */
	public void supprimer(int selectedRow) {
		// Resolved before removal, because the displayed row and the list index differ when a
		// filter is active.
		int index=listIndiceAfichable.get(selectedRow);
		if (list.get(index).isSuprimable()) {
			list.remove(index);
			SuprimerAListeAfichable(selectedRow);
			rafraichirTable();
		}else {
			// A row that can't be removed stays in place, and the report is marked at its list
			// index.
			tabraportControlAfichage.setResultatControlGlobal(ResultatControl.ResultatKo);
			tabraportControlAfichage.setResultatObjet(ResultatControl.ResultatPasSuprimable,index);
			list.get(index).setResultatControl(ResultatControl.ResultatPasSuprimable);
			rafraichirTable();
		}
	}
	
	/**
	 * permet de controler les doues lors de l'ajout de donnee par l'utilisateur:
	 * - on pour chaque element de la list on controle si il a une autre donnee a doublont
	 */
	public boolean doublon() {
		boolean retour=false;
		// Every ordered pair is compared and there is no early exit, so every duplicate is
		// flagged. Example: names A, B, A flag rows 0 and 2 and return true.
		for (int i=0; i<list.size(); i++) {
			for (int j=0; j<list.size(); j++) {
				if (i!=j) {
					if((list.get(i).getName()).equals(list.get(j).getName())) {
						retour= true;
						tabraportControlAfichage.setResultatControlGlobal(ResultatControl.ResultatKo);
						list.get(i).setResultatControl(ResultatControl.ResultatDoublon);
						list.get(j).setResultatControl(ResultatControl.ResultatDoublon);
						rafraichirTable();
					}
				}
			}
		} 
		return retour;
	}
	

	/**
	 * getter
	 * @return the list
	 */
	public ArrayList<CategorieAfichage> getList() {
		return list;
	}


}
