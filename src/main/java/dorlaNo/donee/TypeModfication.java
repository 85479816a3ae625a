/*
 * Edit states a table row can carry: unchanged, added, deleted or modified.
 */
package dorlaNo.donee;

public enum TypeModfication {
	
	PasModifie,
	
	Ajout,
	
	Supression,
	
	Modification;

}
