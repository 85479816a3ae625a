/*
 * Holds a category's name, numeric identifier and deletable flag; constructors leave any field
 * they don't set at its default, and doublon detects duplicates by name.
 */
package main.donnee;

public class Categorie
{
	private String Name="inconu";
	private int identifant=-1;
	private boolean suprimable=true;
	public Categorie(String name, int identifant,boolean suprimable)
	{
		super();
		Name = name;
		this.identifant = identifant;
		this.suprimable=suprimable;
	}
	public Categorie(String name,int identifant)
	{
		super();
		Name = name;
		this.identifant=identifant;
	}
	/**
	 * Keeps the default name "inconu" and the deletable flag true, so only the identifier is
	 * meaningful.
	 */
	public Categorie(int identifant)
	{
		super();
		this.identifant=identifant;
	}
	/**
	 * Unlike the other constructors, this sets the name to an empty string instead of "inconu".
	 */
	public Categorie()
	{
		super();
		Name = "";
		this.identifant=-1;
	}
	public String getName() {
		return Name;
	}
	public int getIdentifant() {
		return identifant;
	}
	public void setIdentifant(int identifant) {
		this.identifant = identifant;
	}
	public boolean isSuprimable()
	{
		return suprimable;
	}
	public void setSuprimable(boolean suprimable)
	{
		this.suprimable=suprimable;
	}
	public void setName(String name) {
		Name = name;
	}
	/**
	 * Two categories count as duplicates when their names match exactly (case-sensitive);
	 * identifier and deletable flag are ignored.
	 */
	public boolean doublon (Categorie categorie)
	{
		boolean retour=false;
		if (this.Name.equals(categorie.getName()))
		{
			retour=true;
		}
		return retour;
	}
}
