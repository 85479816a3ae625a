/*
 * Counts multi-level heading numbers: listNiveau holds one counter per depth and Niveau the depth
 * of the last heading. addAuNiveau advances the count, toString gives the visible prefix and
 * toAncre a digit string for HTML ids. The copy constructor copies the list, so later changes to
 * the copy and the original stay apart.
 */
package main.Global.billetBlog;

import java.util.ArrayList;

public class Numerotation {
	private ArrayList<Integer> listNiveau = new ArrayList<Integer>();
	private int Niveau = 0;
	private int nbChifreAncre=7;

	public Numerotation() {
		super();
	}

	public Numerotation(Numerotation numerotationEC) {
		listNiveau = new ArrayList<Integer>();
		for (int i = 0; i < numerotationEC.getListNiveau().size(); i++) {
			this.listNiveau.add(numerotationEC.getListNiveau().get(i));
		}
		this.Niveau = numerotationEC.getNiveau();
	}

	public String toString() {
		String retour="";
		for (int i=0;i<listNiveau.size();i++) {
			retour=retour+String.valueOf(listNiveau.get(i))+") ";
		}
		return retour;
	}
	
	/**
	 * Digits are joined without separators and padded with zeros to seven places: [2,2] gives
	 * "2200000".
	 */
	public String toAncre() {
		String retour="";
		for (int i=0;i<listNiveau.size();i++) {
			retour=retour+listNiveau.get(i);
		}
		
		for (int i=listNiveau.size();i< nbChifreAncre;i++) {
			retour=retour+"0";
		}
		return retour;
	}

	/**
	 * Example: [2,1,3] at level 2 becomes [2,2], dropping the deeper counters; [2,2] at level 3
	 * becomes [2,2,1]. After truncation the size equals niveau, so the second branch does not also
	 * run.
	 */
	public void addAuNiveau(int niveau) {
		if(niveau<=listNiveau.size()) {
			ArrayList<Integer> listNiveauNew = new ArrayList<Integer>();
			int newValue = listNiveau.get(niveau - 1) + 1;
			listNiveau.set(niveau - 1, newValue);
			for (int i = 0; i < niveau; i++) {
				listNiveauNew.add(listNiveau.get(i));
				
			}
			listNiveau=listNiveauNew;
		}
		if(niveau>listNiveau.size()) {
			
				listNiveau.add(1);
			
		}
		Niveau=niveau;

	}

	public ArrayList<Integer> getListNiveau() {
		return listNiveau;
	}
	
	public void setNiveau(int niveau) {
		 Niveau=niveau;
	}

	public int getNiveau() {
		return Niveau;
	}


	

	public void setListNiveau(ArrayList<Integer> listNiveau) {
		this.listNiveau = listNiveau;
	}
}
