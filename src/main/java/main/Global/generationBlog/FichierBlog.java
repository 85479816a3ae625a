package main.Global.generationBlog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base for the generators that patch template files in place: read the text, insert values after
 * marker strings, and write the text back.
 */
public abstract class FichierBlog {

    /**
     * Formate une date au format "aaaa-mm-jj"
     *
     * @param date L'objet Date à formater
     * @return Une chaîne représentant la date au format "aaaa-mm-jj"
     */
    protected static String formaterDate(Date date) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. It
        // uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Inserts remplacant only after the first occurrence of cible. For example, "var a = [];" with
     * cible "[" and remplacant "x" gives "var a = [x];". A missing marker leaves the text
     * unchanged with a warning. oldContent must not be null.
     */
    protected static String insererApres(String oldContent, String remplacant, String cible) {
        // Trouver la position du mot-clé
        int index = oldContent.indexOf(cible);
        if (index == -1) {
            System.err.println("Mot-clé non trouvé : " + cible);
            return oldContent;
        }
    
        // Calculer la position pour insérer après le mot-clé
        int positionInsertion = index + cible.length();
    
        // Construire la nouvelle chaîne de caractères
        return oldContent.substring(0, positionInsertion) + remplacant + oldContent.substring(positionInsertion);
    }

    /**
     * Lit un fichier texte encodé en UTF-8.
     *
     * @param cheminFichier Le chemin du fichier à lire.
     * @return Le contenu du fichier, ou null en cas d'erreur de lecture.
     */
    protected String lireFichierTexte(String cheminFichier) {
        try {
            // Lire tout le contenu du fichier en utilisant UTF-8 comme encodage par défaut.
            Path chemin = Paths.get(cheminFichier);
            // Malformed UTF-8 also raises an IOException here, so such a file returns null.
            return Files.readString(chemin); // Utilise UTF-8 par défaut.
        } catch (IOException e) {
            System.err.println("Erreur de lecture : " + e.getMessage());
            return null;
        }
    }

    /**
     * Copie un fichier du chemin d'entrée vers le dossier de destination en changeant son nom.
     *
     * @param cheminFichier     Le chemin complet du fichier source.
     * @param cheminDestination Le chemin du dossier de destination.
     * @param nouveauNom        Le nouveau nom du fichier dans le dossier de destination.
     * @throws IOException Si une erreur survient pendant la copie ou si le fichier source n'existe pas.
     */
    protected void copierEtRenommerFichier(String cheminFichier, String cheminDestination, String nouveauNom) throws IOException {
        Path sourcePath = Path.of(cheminFichier);
        if (!Files.exists(sourcePath)) {
            throw new IOException("Fichier source introuvable : " + cheminFichier);
        }
    
        Path destinationDir = Path.of(cheminDestination);
        if (!Files.exists(destinationDir)) {
            Files.createDirectories(destinationDir);
        }

        Path destinationPath = destinationDir.resolve(nouveauNom);
        Files.copy(sourcePath, destinationPath, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Remplace le contenu d'un fichier par une chaîne donnée, en s'assurant que l'encodage est UTF-8.
     *
     * @param contenu       Le contenu à écrire dans le fichier.
     * @param cheminFichier Le chemin du fichier à remplacer.
     */
    protected void remplacerContenuFichier(String contenu, String cheminFichier) {
        try {
            // Écrire le nouveau contenu en utilisant UTF-8 comme encodage.
            Path chemin = Paths.get(cheminFichier);
            // Creates the file if it is missing, otherwise replaces its whole content. writeString
            // encodes in UTF-8.
            Files.writeString(chemin, contenu, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            // Errors are only logged, and the caller carries on.
            System.err.println("Erreur lors de l'écriture du fichier : " + e.getMessage());
        }
    }


    /**
     * Double les backslashes, échappe les guillemets doubles et supprime les retours à la ligne.
     *
     * @param input La chaîne de caractères d'entrée à traiter.
     * @return La chaîne de caractères transformée.
     */
    protected String escapeBackslashesAndRemoveNewlines(String input) {
        // Backslashes are doubled before quotes are escaped, so the backslash added before a quote
        // is not doubled again. For example, a"b\c becomes a\"b\\c. Both \n and \r\n are removed,
        // but a lone \r is kept.
        if (input == null) {
            return ""; // Retourne une chaîne vide si l'entrée est nulle
        }
        // Remplacer les backslashes simples par des doubles backslashes
        String escaped = input.replace("\\", "\\\\");
        
        // Remplacer les guillemets doubles " par des guillemets doubles échappés \"
        escaped = escaped.replace("\"", "\\\"");
        // Supprimer les retours à la ligne
        return escaped.replaceAll("\\r?\\n", "");
    }
    
}
