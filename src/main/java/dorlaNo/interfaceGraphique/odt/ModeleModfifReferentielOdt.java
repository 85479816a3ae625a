package dorlaNo.interfaceGraphique.odt;

import dorlaNo.donee.OdtAfichage;
import dorlaNo.donee.RaportControlAfichage;
import dorlaNo.interfaceGraphique.ModeleModfifReferentiel;

import java.util.ArrayList;

/**
 * ModeleModfifReferentielOdt
 */
public class ModeleModfifReferentielOdt extends ModeleModfifReferentiel{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Replaced by the constructor's list, which is shared with the caller.
	 */
	private ArrayList <OdtAfichage> list = new ArrayList<>();


	/**
	 * Constructeur
	 * @param tabraportControlAfichage liste des message d'erreur
	 * @param list List a modifer
	 */
	public ModeleModfifReferentielOdt(RaportControlAfichage tabraportControlAfichage,ArrayList <OdtAfichage> list) {
		super(new OdtAfichage(),tabraportControlAfichage);
		this.list= list;
		// Called after the list is set, because the filter indices are built over it.
		initialiseFiltre();
	}

	/**
	 * getter
	 * @param rowIndex index de la ligne a observer
	 * @param columnIndex numero de la colonne a observer
	 * @return data a l'index demander
	 */
	protected Object getValueAtList(int rowIndex, int columnIndex) {
		return list.get(rowIndex).getValeurColone(columnIndex);
	}

	/**
	 * getter
	 * @param rowIndex index de la ligne a observer
	 * @param columnIndex numero de la colonne a observer
	 * @return data a l'index demander apres application du filtre
	 */
	@Override
	protected Object getValueAtListfichable(int rowIndex, int columnIndex) {
		// rowIndex is a displayed row and is mapped to its list index through the filter.
		return list.get(listIndiceAfichable.get(rowIndex)).getValeurColone(columnIndex);
	}
	
	/**
	 * methode utilise pour modifier les data lors d'une action de l'utilisateur
	 * @param value nouvelle valeure
	 * @param rowIndex index de la ligne a observer
	 * @param columnIndex numero de la colonne a observer
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Edits go to the shared object, so the caller's array sees them too.
		list.get(listIndiceAfichable.get(rowIndex)).setValueAt(value,columnIndex);
	}

	/**
	 * return la longueur de la liste
	 */
	protected int nbposte() {
		return list.size();
	}
	
	/**
	 * getter
	 * @return liste des data mise a jour
	 */
	public ArrayList<OdtAfichage> getList() {
		return list;
	}
}
