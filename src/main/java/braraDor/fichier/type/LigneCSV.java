/*
 * Keeps one CSV record in two forms, the delimited text and its array of fields, and rebuilds one
 * whenever the other is set through a constructor or setter. Parsing follows double quotes: a
 * separator inside quotes stays in the field, and a doubled quote stands for one literal quote.
 * Serialising adds that quoting back only where it is needed.
 */
package braraDor.fichier.type;

import java.util.ArrayList;

public class LigneCSV {
	protected String[] listString;
	protected String ligneCSV;
	/**
	 * Field initialisers run before constructor bodies, so both constructors convert with ';'.
	 * Changing this later affects only later conversions, not the forms already stored.
	 */
	protected char separateur = ';';

	public LigneCSV(String[] enregistrementCSV) {
		// enregistrement en memoire
		listString = enregistrementCSV;
		ligneCSV = ConvertirTabenLigne(enregistrementCSV);
	}

	public LigneCSV(String enregistrementCSV) {
		// enregistrement en memoire
		ligneCSV = enregistrementCSV;
		listString = ConvertirLigneEnTab(enregistrementCSV);
	}

	private String[] ConvertirLigneEnTab(String ligne) {
		ArrayList<String> listString = new ArrayList<>();
	    boolean dansGuillemets = false;
	    StringBuilder champActuel = new StringBuilder();

	    for (int i = 0; i < ligne.length(); i++) {
	        char c = ligne.charAt(i);
	        // With "x;y";z the first quote opens quoted mode, the ';' is kept, and the next quote
	        // closes it, which gives the fields x;y and z.
	        if (c == '"') {
	            // Gérer les guillemets doublés pour les guillemets échappés
	            if (i + 1 < ligne.length() && ligne.charAt(i + 1) == '"') {
	                champActuel.append('"');
	                i++; // Passer le guillemet doublé supplémentaire
	            } else {
	                dansGuillemets = !dansGuillemets;
	            }
	        } else if (c == separateur && !dansGuillemets) {
	            listString.add(champActuel.toString());
	            champActuel.setLength(0); // Réinitialiser pour le prochain champ
	        } else {
	            champActuel.append(c);
	        }
	    }
	    // Ajouter le dernier champ
	    listString.add(champActuel.toString());

	    // The field after the last unquoted separator is always added, so an empty line gives one
	    // empty field and "a;" gives a and an empty field.
	    return listString.toArray(new String[0]);
	}

	private String ConvertirTabenLigne(String[] tab) {
	    StringBuilder sb = new StringBuilder();
	    for (int i = 0; i < tab.length; i++) {
	        String champ = tab[i];
	        // Vérifier si le champ contient le séparateur ou des guillemets doit être échappé
	        boolean doitEchapper = champ.contains(String.valueOf(separateur)) || champ.contains("\"");
	        // Only fields that hold the separator or a quote get wrapped: a"b becomes "a""b",
	        // which ConvertirLigneEnTab reads back as a"b.
	        if (doitEchapper) {
	            champ = champ.replace("\"", "\"\""); // Double les guillemets
	            champ = "\"" + champ + "\""; // Encadre le champ de guillemets
	        }
	        sb.append(champ);
	        if (i < tab.length - 1) {
	            sb.append(separateur);
	        }
	    }
	    return sb.toString();
	}
	public char getSeparateur() {
		return separateur;
	}

	public String[] getListString() {
		return listString;
	}

	public void setListString(String[] tabString) {
		this.listString = tabString;
		this.ligneCSV = ConvertirTabenLigne(tabString);
	}

	public String getLigneCSV() {
		return ligneCSV;
	}

	public void setLigneCSV(String ligneCSV) {
		this.ligneCSV = ligneCSV;
		this.listString = ConvertirLigneEnTab(ligneCSV);
	}

	public void setSeparateur(char separateur) {
		this.separateur = separateur;
	}



}
