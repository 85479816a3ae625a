package main.Global.billetBlog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One section of a post, made of a heading Titre and its body HTML. The body is always stored
 * after escaping and after the final list line is removed.
 */
public class Chapitre {
	private Titre titre=new Titre("");
	private String textenHTML="";
	
	
	
	public Chapitre(Titre titre, String text) {
		super();
		this.titre = titre;
		this.textenHTML = removeLastUlLine(escapeHtmlChevrons(text));
	}
	
	
	public Chapitre() {
		super();
	}

	

	public Titre getTitre() {
		return titre;
	}
	public void setTitre(Titre titre) {
		this.titre = titre;
	}
	public String getText() {
		return textenHTML;
	}
	public void setText(String text) {
		this.textenHTML = removeLastUlLine(escapeHtmlChevrons(text));
	}
	
	
	public String toHTML( boolean AvecTitreNumeroté) {
		StringBuilder codeHTML = new StringBuilder();
		
		char cote = '"';
		// Heading level and id come from the numbering. The id matches the links built by
		// BilletBlog.getSommaireInHTML.
		String balisEntrante="\n<h" + getTitre().getNumerotation().getNiveau() + " id=" + cote + getTitre().getNumerotation().toAncre() + cote + ">";
		String balisFermante="</h" + getTitre().getNumerotation().getNiveau() + ">\n";
		
		codeHTML.append(balisEntrante);
		if(AvecTitreNumeroté) {
			codeHTML.append(getTitre().getNumerotation().toString()+ getTitre().getTexte());
		}
		else {
			codeHTML.append(getTitre().getTexte());
		}
		
		codeHTML.append(balisFermante);
		codeHTML.append(getText());
		return codeHTML.toString();
	}
	
	 /**
	  * Escapes < and > everywhere except in tags of the listed kinds. Those tags are swapped for
	  * ###TAGn### markers, the rest is escaped, and then the tags are put back. Example:
	  * "<p>a<b</p>" gives "<p>a&lt;b</p>". & is left unchanged.
	  */
	 public static String escapeHtmlChevrons(String input) {
	        if (input == null) return null;

	        // Pattern pour capturer uniquement les balises autorisées
	        Pattern pattern = Pattern.compile("</?(a|p|li|ul|u|img|span|em|strong)(\\s[^>]*)?\\s*/?>", Pattern.CASE_INSENSITIVE);

	        Matcher matcher = pattern.matcher(input);

	        // Protéger les balises avec un placeholder
	        List<String> preservedTags = new ArrayList<>();
	        StringBuffer sb = new StringBuffer();
	        int index = 0;

	        while (matcher.find()) {
	            preservedTags.add(matcher.group());
	            matcher.appendReplacement(sb, "###TAG" + index + "###");
	            index++;
	        }
	        matcher.appendTail(sb);

	        // Échapper les balises HTML
	        String escaped = sb.toString()
	                             .replace("<", "&lt;")
	                             .replace(">", "&gt;");

	        // Remettre les balises protégées
	        for (int i = 0; i < preservedTags.size(); i++) {
	            escaped = escaped.replace("###TAG" + i + "###", preservedTags.get(i));
	        }

	        return escaped;
	    }


	/**
	 * Drops the last line only when it contains both <ul> and </ul>. The remaining lines are
	 * joined with \n and no trailing newline. Example: "a\n<ul></ul>" gives "a". Null or empty
	 * input comes back unchanged.
	 */
	public String removeLastUlLine(String input) {
		 if (input == null || input.isEmpty()) {
			 // Cas où le texte est vide ou null, retourne le texte d'origine
			return input;
		 } 

		// Sépare le texte en lignes
		String[] lines = input.split("\n");
		int lastIndex = lines.length - 1; // Index de la dernière ligne

		// Vérifie si la dernière ligne contient "<ul>" et "</ul>"
		if (lines[lastIndex].contains("<ul>") && lines[lastIndex].contains("</ul>")) {
		// Supprime la dernière ligne
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lastIndex; i++) { // Exclut la dernière ligne
		sb.append(lines[i]); // Ajoute les lignes précédentes
		if (i < lastIndex - 1) { // Vérifie si ce n'est pas la dernière ligne ajoutée
										// pour éviter de mettre un retour à la ligne en trop
		sb.append("\n"); // Ajoute un retour à la ligne
		}
		}
		return sb.toString(); // Retourne le texte modifié
		} else {
		return input; // Si la dernière ligne ne correspond pas, retourne le texte tel quel
		}
	}
}
