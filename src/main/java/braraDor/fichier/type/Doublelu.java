package braraDor.fichier.type;

class Doublelu {
	double valeur;

	public Doublelu() {
		this.valeur = 0d;
	}

	public Doublelu(String Valeur) {
		this.valeur = ConvertionEndouble(Valeur);
	}

	public double getvaleur() {
		return valeur;
	}

	public void setValeur(double valeur) {
		this.valeur = valeur;
	}

	public void setValeur(String Valeur) {
		this.valeur = ConvertionEndouble(Valeur);
	}

	@Override
	public String toString() {
		return String.valueOf(valeur);
	}

	/**
	 * Accepts a comma or a dot as the decimal separator, so "3,5" gives 3.5. Only "", one or two
	 * spaces, or a single no-break space become 0. Any other non-number throws
	 * NumberFormatException.
	 */
	private double ConvertionEndouble(String Valeur) {
		double retour = 0;
		// gestion du separateur (la virgule et le point sont geres)
		Valeur = Valeur.replaceAll(",", ".");
		// si la valeur est vide ou blanche on met la valeur 0
		if (Valeur.equals("")) {
			Valeur = "0";
		}
		if (Valeur.equals("\u00A0")) {
			Valeur = "0";
		}
		if (Valeur.equals(" ")) {
			Valeur = "0";
		}
		if (Valeur.equals("  ")) {
			Valeur = "0";
		}
		// on convertit la valeur en double
		retour = Double.parseDouble(Valeur);
		return retour;
	}

}
