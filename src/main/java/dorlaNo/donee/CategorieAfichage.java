/*
 * Table row for one category: a single editable name column, plus the control-result column that
 * the base class adds at index 1. Fields not set by the chosen constructor keep their defaults:
 * name "inconu", identifier -1 and deletable true.
 */
package dorlaNo.donee;

public class CategorieAfichage extends Afichable {

	private String Name = "inconu";
	private int identifant=-1;
	private boolean suprimable = true;
		
	//----------------differente colonne de la jtable--------
	private static final int nbcoloneCategorieAfichage=1;
	/**
	 * These static arrays are passed to the base constructor, which copies them into each row, so
	 * changing them through the static getters affects only rows built afterwards.
	 */
	private static final String[] ColumnNameCategorieAfichage  = new String[]{"name categorie"};
	private static final Class<?>[] ColumnClassCategorieAfichage = new Class<?>[]{String.class};
	private static final boolean[] ColonneEditableCategorieAfichage =  new boolean[]{true};
	/*----------------------methode----------*/
	
	public CategorieAfichage(String name, int identifant, boolean suprimable) {
		super(nbcoloneCategorieAfichage,ColumnNameCategorieAfichage,ColumnClassCategorieAfichage,ColonneEditableCategorieAfichage);
		Name = name;
		this.identifant = identifant;
		this.suprimable = suprimable;
	}
	
	public CategorieAfichage(String name, int identifant) {
		super(nbcoloneCategorieAfichage,ColumnNameCategorieAfichage,ColumnClassCategorieAfichage,ColonneEditableCategorieAfichage);
		Name = name;
		this.identifant = identifant;
	}
	
	public CategorieAfichage(int identifant) {
		super(nbcoloneCategorieAfichage,ColumnNameCategorieAfichage,ColumnClassCategorieAfichage,ColonneEditableCategorieAfichage);
		this.identifant = identifant;
	}
	
	public CategorieAfichage() {
		super(nbcoloneCategorieAfichage,ColumnNameCategorieAfichage,ColumnClassCategorieAfichage,ColonneEditableCategorieAfichage);
	}
	
	@Override
	public Object getValeurColoneSpecifique(int columnIndex) {
		Object retour = null;
		if (columnIndex==0) {
			retour =  getName();
		}
		return retour;
	}

	@Override
	public void setValueAt(Object newValue, int columnIndex) {
		// Called first so the row is marked modified even when the index is not the name column; a
		// name value must be a String or the cast throws.
		super.setValueAt(newValue, columnIndex);
		if (columnIndex==0) {
			//modification du nom
			this.setName((String)newValue);
		}
	}
	
	
	/*----------------------------get/set-----------------------*/
	
	public static int getNbcolonecategorieafichage() {
		return nbcoloneCategorieAfichage;
	}

	public static String[] getColumnnamecategorieafichage() {
		return ColumnNameCategorieAfichage;
	}

	public static Class<?>[] getColumnclasscategorieafichage() {
		return ColumnClassCategorieAfichage;
	}

	public static boolean[] getColonneeditablecategorieafichage() {
		return ColonneEditableCategorieAfichage;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getIdentifant() {
		return identifant;
	}

	public void setIdentifant(int identifant) {
		this.identifant = identifant;
	}

	public boolean isSuprimable() {
		return suprimable;
	}

	public void setSuprimable(boolean suprimable) {
		this.suprimable = suprimable;
	}
	
	/**
	 * Returns the name so that anything rendering this object as text shows the category's name.
	 */
	public String toString() {
		return this.getName();
	}
}
