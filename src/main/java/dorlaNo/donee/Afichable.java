/*
 * Base for rows shown in a table: each subclass supplies its own columns and values, and this
 * class appends one final read-only column holding the row's control result. Table code asks here
 * for the column count, names, classes and editability, reads cells through getValeurColone and
 * writes them through setValueAt. Subclasses override setValueAt but call it first, so every edit
 * marks the row as modified.
 */
package dorlaNo.donee;

import main.Global.ResultatControl;

public abstract class Afichable {

	/**
	 * Starts as unchanged, is set to modified by any cell write, and is set to deletion by
	 * AsuprimerDureferentiel.
	 */
	private TypeModfication typeModfication;
	// permet d 'etre afichable a jtable
	private int ColumnCount;
	private String[] ColumnName;
	// type et editabilite de chaque colonne de la jtable
	private Class<?>[] ColumnClassUtilsateur;
	private boolean[] ColonneEditable;
	
	// info spécifique au controle
	// la derniere collonne de la jtable
	private ResultatControl resultatControl;
	// ou postionner la colone resultat qui permet l'afichage de l'erreur
	private int posColloneRaportControl;
	
		////////////////////////methode//////////////////
	
	public Afichable(int ColumnCount, String[] ColumnName, Class<?>[] ColumnClassUtilsateur, boolean[] colonneEditable) {
		this.communConstructeur(ColumnCount,  ColumnName, ColumnClassUtilsateur, colonneEditable);
		this.resultatControl=ResultatControl.ResultatOK;
	}

	public Afichable(int ColumnCount, String[] ColumnName, Class<?>[] ColumnClassUtilsateur, boolean[] colonneEditable, ResultatControl resultatControl) {
		this.communConstructeur(ColumnCount, ColumnName, ColumnClassUtilsateur, colonneEditable);
		this.resultatControl=resultatControl;
	}
	
	private void communConstructeur(int ColumnCount, String[] ColumnName, Class<?>[] ColumnClassUtilsateur, boolean[] colonneEditable) {
 		// One extra column is added for the control result: a subclass passing 3 gets 4 columns,
 		// with the result at index 3.
 		this.ColumnCount=ColumnCount+1;  
 		
 		this.posColloneRaportControl=this.ColumnCount-1;
 		
		this.ColumnName = new String[this.ColumnCount];
		// Copies run over the given array's own length, so entries beyond the count passed in are
		// overwritten by the control column or overflow the new array, and missing entries stay
		// null.
		for (int i=0;i<ColumnName.length;i++) {
			this.ColumnName[i]=ColumnName[i];
		}
		this.ColumnName[this.posColloneRaportControl]="message erreur";
		
		this.ColumnClassUtilsateur = new Class<?>[this.ColumnCount];
		for (int i =0; i<ColumnClassUtilsateur.length;i++) {
			this.ColumnClassUtilsateur[i]=ColumnClassUtilsateur[i];
		}
		this.ColumnClassUtilsateur[this.posColloneRaportControl]=ResultatControl.class;
		
		this.ColonneEditable = new boolean[this.ColumnCount];
		for (int i =0; i<colonneEditable.length;i++) {
			this.ColonneEditable[i]=colonneEditable[i];
		}
		this.ColonneEditable[this.posColloneRaportControl]=false;
		
		this.typeModfication=TypeModfication.PasModifie;
	}
	
	public int getColumnCount() {
		return this.ColumnCount;
	}
	
	public String getColumnName(int position) {
		return ColumnName[position];
	}
	
	public Class<?> getColumnClass(int columnIndex) {
		return ColumnClassUtilsateur[columnIndex];
	}
	
	public boolean getColonneEditable(int columnIndex) {
		return ColonneEditable[columnIndex];
	}
	
	public Object getValeurColone(int columnIndex) {
		Object retour;
		
		// The control column is answered here, so subclasses only handle their own indexes.
		if (columnIndex == this.posColloneRaportControl) {
			retour=this.resultatControl;
		}
		else {
			retour=this.getValeurColoneSpecifique(columnIndex);
		}
		
		return retour;
	}
	
	protected abstract Object getValeurColoneSpecifique(int columnIndex);
	
	/**
	 * Only the control column is stored here, and its value must be a ResultatControl or the cast
	 * throws. Any other index is left to the subclass, but every call marks the row modified.
	 */
	public void setValueAt(Object newValue, int columnIndex) {
		if (columnIndex == this.posColloneRaportControl) {
			this.resultatControl = (ResultatControl)newValue;
		}
		this.setTypeModfication(TypeModfication.Modification);
	}
	
	public void AsuprimerDureferentiel() {
		this.typeModfication = TypeModfication.Supression;
	}
		      
	////////////////////////get/set//////////////////
	
	public TypeModfication getTypeModfication() {
		return typeModfication;
	}

	public void setTypeModfication(TypeModfication typeModfication) {
		this.typeModfication = typeModfication;
	}

	public ResultatControl getResultatControl() {
		return resultatControl;
	}

	public void setResultatControl(ResultatControl resultatControl) {
		this.resultatControl = resultatControl;
	}
	
	
}
