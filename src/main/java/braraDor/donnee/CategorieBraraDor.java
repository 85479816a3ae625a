/*
 * Holds a category as a name, a numeric identifier and a deletable flag, and converts it to and
 * from a three-field row in the order name, identifier, flag. Both the row and array constructors
 * read these positions, and toTabString writes them in the same order, so a row written here reads
 * back to the same values.
 */
package braraDor.donnee;

import braraDor.fichier.type.LigneCSV;

public class CategorieBraraDor extends DonneBraraDor{

	/**
	 * These defaults stay for any constructor that does not set the field: CategorieBraraDor(1)
	 * gives name "inconu", identifier 1, deletable true.
	 */
	private String Name="inconu";
	private int identifant=-1;
	
	private boolean suprimable=true;
	
	public CategorieBraraDor(String name, int identifant,boolean suprimable) {
		Name = name;
		this.identifant = identifant;
		this.suprimable=suprimable;
	}

	public CategorieBraraDor(String name, int identifant) {
		Name = name;
		this.identifant = identifant;
	}

	public CategorieBraraDor(int identifant) {
		this.identifant = identifant;
	}
	
	/**
	 * Needs at least three fields; the second must parse as an integer or NumberFormatException is
	 * thrown, and any third field other than exactly "false" reads as true.
	 */
	public CategorieBraraDor(LigneCSV LigneCSVAconvertir) {
		String[] listString= LigneCSVAconvertir.getListString();
		Name = listString[0];
		identifant = super.convertirStringEnInteger(listString[1]);
		suprimable = super.convertirStringenBoolean(listString[2]);
	}
	
	public CategorieBraraDor(String[] listString) {
		Name = listString[0];
		identifant = super.convertirStringEnInteger(listString[1]);
		suprimable = super.convertirStringenBoolean(listString[2]);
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

	
	public LigneCSV toLigneCSV() {
		return new LigneCSV(this.toTabString());
	}
	
	/**
	 * Field order here must match the array constructor, which OdtBraraDor feeds with a slice of
	 * this output.
	 */
	public String[] toTabString() {
		String[] listString= {this.getName(),super.convertirIntegerEnString(this.identifant),super.convertirBooleanEnString(this.isSuprimable())};
		return listString;
	}
}
