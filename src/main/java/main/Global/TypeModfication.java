/*
 * Four kinds of change: none, addition, deletion or modification.
 */
package main.Global;

public enum TypeModfication {
	PasModifie, Ajout,Supression,Modification
}
