package main;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Properties;

/**
 * Classe pour charger, sauvegarder et accéder aux propriétés configurables de
 * l'application.
 */
public class Parametre {

    // Configuration du chemin du fichier .properties dans le dossier utilisateur
    private static final String CONFIG_SUBDIR = ".save_Gestion_Blog";
    /**
     * The file is under the user's home, so its location does not depend on where the program is
     * run from.
     */
    private static final String CONFIG_FILE = "application.properties";

    // Variables pour le chemin du fichier de propriétés
    private static File urlCourante;
    /**
     * Replaced in the constructor by the full path from loadProperties. Every setter writes to
     * that path.
     */
    private String nomFichierPropriete = CONFIG_FILE;

    // Clés pour les propriétés
    private static String nomPathQuabeMex;
    /**
     * These strings are both read from and written to the file. Renaming one makes existing files
     * lose that setting.
     */
    private static String nomPathDossierGerationBlog;
    private static String nomCheminBlogVide;
    private static String nomPathSave;
    private static String nomPathPresentation;
    private static String nomPathRecomendation;
    private static String nomPathImageAvatar;
    private static String nomMail;
    private static String nomDomaine;
    private static String nomTitreBlog;
    private static String nomSousTitreBlog;

    // Variables pour stocker les valeurs des propriétés
    private String pathQuabeMex = "";
    /**
     * These empty values are overwritten in the constructor. A key missing from the file leaves
     * its field null, not empty.
     */
    private String pathDossierGerationBlog = "";
    private String cheminBlogVide = "";
    private String pathSave = "";
    private String PathPresentation = "";
    private String PathRecomendation = "";
    private String PathImageAvatar = "";
    private String Mail = "";
    private String Domaine = "";
    private String TitreBlog = "";
    private String SousTitreBlog = "";

    // Objets pour la gestion des fichiers de propriétés
    private InputStream input;
    private FileOutputStream output;
    private Properties properties = new Properties();

    // Initialisation statique
    static {
        // Obtenir le chemin courant de l'application
        try {
            // Location of the running jar or classes directory; the default paths are built next
            // to it. If the URI cannot be parsed, urlCourante stays null.
            urlCourante = Paths.get(Parametre.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .toFile();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Initialisation des clés des propriétés
        nomPathQuabeMex = "pathQuabeMex";
        nomPathDossierGerationBlog = "pathDossierGerationBlog";
        nomCheminBlogVide = "cheminBlogVide";
        nomPathSave = "pathSave";
        nomPathPresentation = "PathPresentation";
        nomPathRecomendation = "PathRecomendation";
        nomPathImageAvatar = "PathImageAvatar";
        nomMail = "Mail";
        nomDomaine = "Domaine";
        nomTitreBlog = "TitreBlog";
        nomSousTitreBlog = "SousTitreBlog";
    }

    /**
     * Constructeur pour charger les propriétés.
     */
    public Parametre() {
        // loadProperties runs first so that, on a first run, the file it has just written with
        // defaults is the one loaded.
        nomFichierPropriete = loadProperties();
        try {
            input = new FileInputStream(nomFichierPropriete);
            // The defaults are written in UTF-8, and store escapes everything outside ASCII.
            properties.load(new InputStreamReader(input, StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Chargement des propriétés
        pathQuabeMex = properties.getProperty(nomPathQuabeMex);
        pathDossierGerationBlog = properties.getProperty(nomPathDossierGerationBlog);
        cheminBlogVide = properties.getProperty(nomCheminBlogVide);
        pathSave = properties.getProperty(nomPathSave);
        PathPresentation = properties.getProperty(nomPathPresentation);
        PathRecomendation = properties.getProperty(nomPathRecomendation);
        PathImageAvatar = properties.getProperty(nomPathImageAvatar);
        Mail = properties.getProperty(nomMail);
        Domaine = properties.getProperty(nomDomaine);
        TitreBlog = properties.getProperty(nomTitreBlog);
        SousTitreBlog = properties.getProperty(nomSousTitreBlog);

        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Charge le fichier de propriétés depuis le dossier utilisateur. Si le fichier
     * n'existe pas, il est créé avec des valeurs par défaut.
     */
    private static String loadProperties() {
        String homeDir = System.getProperty("user.home");
        Path configDir = Paths.get(homeDir, CONFIG_SUBDIR);
        Path configFilePath = configDir.resolve(CONFIG_FILE);
        try {
            String contenuParametreParDefaut = "";

            // Calcul des chemins par défaut
            // toURI has already decoded the location.
            Path basePath = Paths.get(urlCourante.getAbsolutePath()).getParent();

            Path cheminBlogVide = basePath.resolve("donnee_technique_programme_gestionBlog")
                                          .resolve("blog vide");
            Path pathSave = basePath.resolve("donnee_technique_programme_gestionBlog")
                                    .resolve("save");
            Path pathImageAvatar = basePath.resolve("contenue_Blog")
                                           .resolve("general")
                                           .resolve("favicon.ico");
            Path pathPresentation = basePath.resolve("contenue_Blog")
                                            .resolve("general")
                                            .resolve("presentation.odt");
            Path pathRecomendation = basePath.resolve("contenue_Blog")
                                             .resolve("general")
                                             .resolve("recomendation.odt");
            Path pathDossierGerationBlog = basePath.resolve("www");
            Path pathQuabeMex = basePath.resolve("contenue_Blog")
                                          .resolve("billet_BLOG");

            // Construction du contenu par défaut du fichier de propriétés
            contenuParametreParDefaut += nomCheminBlogVide + "=" + cheminBlogVide.toString() + "\n";
            contenuParametreParDefaut += nomPathDossierGerationBlog + "=" + pathDossierGerationBlog.toString() + "\n";
            contenuParametreParDefaut += nomPathQuabeMex + "=" + pathQuabeMex.toString() + "\n";
            contenuParametreParDefaut += nomPathSave + "=" + pathSave.toString() + "\n";
            contenuParametreParDefaut += nomPathPresentation + "=" + pathPresentation.toString() + "\n";
            contenuParametreParDefaut += nomPathRecomendation + "=" + pathRecomendation.toString() + "\n";
            contenuParametreParDefaut += nomPathImageAvatar + "=" + pathImageAvatar.toString() + "\n";
            contenuParametreParDefaut += nomMail + "=test@mail.example\n";
            contenuParametreParDefaut += nomDomaine + "=https://www.test.example\n";
            contenuParametreParDefaut += nomTitreBlog + "=Blog\n";
            contenuParametreParDefaut += nomSousTitreBlog + "=mes cours de jardinage\n";

            // Création du répertoire de configuration si nécessaire
            if (!Files.exists(configDir)) {
                Files.createDirectories(configDir);
            }

            // Création du fichier avec le contenu par défaut si inexistant
            if (!Files.exists(configFilePath)) {
                // CREATE_NEW throws if the file appeared after the check above. That IOException
                // leads to the return below.
                // A backslash is an escape in this format, so those of Windows paths are doubled.
                Files.writeString(configFilePath, contenuParametreParDefaut.replace("\\", "\\\\"), StandardOpenOption.CREATE_NEW);
                System.out.println("Fichier de configuration cree avec les valeurs par defaut a : " + configFilePath);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException the name is still given, and reading or writing the file fails
        // with an IOException that the caller prints.
        return configFilePath.toString();
    }

    // Getters et Setters

    public String getPathQuabeMex() {
        return pathQuabeMex;
    }

    /**
     * The field is changed first. Then the whole file is rewritten, after being truncated on open,
     * from every property held in memory, with the key name as the header comment. A null value
     * makes Properties throw NullPointerException after the field has already changed.
     */
    public void setPathQuabeMex(String pathQuabeMex) {
        this.pathQuabeMex = pathQuabeMex;
        properties.setProperty(nomPathQuabeMex, pathQuabeMex);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomPathQuabeMex);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getPathSave() {
         return pathSave;
     }

    /**
     * Rewrites the whole file, as setPathQuabeMex does.
     */
    public void setPathSave(String pathSave) {
        this.pathSave = pathSave;
        properties.setProperty(nomPathSave, pathSave);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomPathSave);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getPathDossierGerationBlog() {
        return pathDossierGerationBlog;
    }

    /**
     * Rewrites the whole file, as setPathQuabeMex does.
     */
    public void setPathDossierGerationBlog(String pathDossierGerationBlog) {
        this.pathDossierGerationBlog = pathDossierGerationBlog;
        properties.setProperty(nomPathDossierGerationBlog, pathDossierGerationBlog);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomPathDossierGerationBlog);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getCheminBlogVide() {
        return cheminBlogVide;
    }

    /**
     * Rewrites the whole file, as setPathQuabeMex does.
     */
    public void setCheminBlogVide(String cheminBlogVide) {
        this.cheminBlogVide = cheminBlogVide;
        properties.setProperty(nomCheminBlogVide, cheminBlogVide);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomCheminBlogVide);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getMail() {
        return Mail;
    }

    /**
     * Rewrites the whole file, as setPathQuabeMex does.
     */
    public void setMail(String mail) {
        Mail = mail;
        properties.setProperty(nomMail, Mail);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomMail);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getDomaine() {
        return Domaine;
    }

    /**
     * Rewrites the whole file, as setPathQuabeMex does.
     */
    public void setDomaine(String domaine) {
        Domaine = domaine;
        properties.setProperty(nomDomaine, Domaine);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomDomaine);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getTitreBlog() {
        return TitreBlog;
    }

    /**
     * Rewrites the whole file, as setPathQuabeMex does.
     */
    public void setTitreBlog(String titreBlog) {
        TitreBlog = titreBlog;
        properties.setProperty(nomTitreBlog, TitreBlog);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomTitreBlog);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getSousTitreBlog() {
        return SousTitreBlog;
    }

    /**
     * Rewrites the whole file, as setPathQuabeMex does.
     */
    public void setSousTitreBlog(String sousTitreBlog) {
        SousTitreBlog = sousTitreBlog;
        properties.setProperty(nomSousTitreBlog, SousTitreBlog);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomSousTitreBlog);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getPathPresentation() {
        return PathPresentation;
    }

    /**
     * Rewrites the whole file, as setPathQuabeMex does.
     */
    public void setPathPresentation(String pathPresentation) {
        PathPresentation = pathPresentation;
        properties.setProperty(nomPathPresentation, PathPresentation);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomPathPresentation);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getPathRecomendation() {
        return PathRecomendation;
    }

    /**
     * Rewrites the whole file, as setPathQuabeMex does.
     */
    public void setPathRecomendation(String pathRecomendation) {
        PathRecomendation = pathRecomendation;
        properties.setProperty(nomPathRecomendation, PathRecomendation);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomPathRecomendation);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getPathImageAvatar() {
        return PathImageAvatar;
    }

    public void setPathImageAvatar(String pathImageAvatar) {
        PathImageAvatar = pathImageAvatar;
        properties.setProperty(nomPathImageAvatar, PathImageAvatar);
        try {
            output = new FileOutputStream(nomFichierPropriete);
            properties.store(output, nomPathImageAvatar);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Vérifie si les paramètres sont valides.
     * @return true si les chemins existent et que l'image est un fichier .ico.
     */
    public boolean parametreOk() {
        boolean retour = false;
        // The extension test is case-sensitive, so favicon.ICO fails even if the file exists.
        if (getCheminExiste() && formatIco(this.PathImageAvatar)) {
            retour = true;
        }
        return retour;
    }

    /**
     * Vérifie si tous les chemins configurés existent.
     * @return true si tous les chemins existent.
     */
    private boolean getCheminExiste() {
        boolean retour = false;
        // Checks existence only. A file where a folder is expected, or the reverse, still passes.
        // The check stops at the first missing path.
        if (Existe(this.pathQuabeMex) && Existe(this.pathDossierGerationBlog) &&
            Existe(this.cheminBlogVide) && Existe(this.PathPresentation) &&
            Existe(this.PathRecomendation) && Existe(this.PathImageAvatar) &&
            Existe(this.pathSave)) {
            retour = true;
        }
        return retour;
    }

    /**
     * Vérifie si un chemin donné existe.
     * @param ch Le chemin à vérifier
     * @return true si le chemin existe.
     */
    private boolean Existe(String ch) {
        // Relative paths resolve against the working directory, not against the code location.
        // An empty path would be the working directory itself: it does not count as existing, nor
        // does a key missing from the file.
        return ch != null && !ch.isEmpty() && Files.exists(Paths.get(ch));
    }

    /**
     * Vérifie si un fichier possède l'extension .ico.
     * @param ch Le chemin du fichier
     * @return true si le fichier a l'extension .ico.
     */
    private boolean formatIco(String ch) {
        boolean retour = false;
        if (getExtension(ch).equals("ico")) {
            retour = true;
        }
        return retour;
    }

    /**
     * Détermine l'extension d'un chemin de fichier.
     * Retourne une chaîne vide si aucune extension n'est trouvée.
     * @param cheminFichier Le chemin du fichier
     * @return Extension du fichier ou chaîne vide.
     */
    private String getExtension(String cheminFichier) {
        if (cheminFichier == null) {
            return "";
        }

        // Both '/' and '\' count as separators. Examples: a/b.ico gives ico, dossier.v2/fichier
        // gives "" because the dot comes before the last separator, and fichier. gives "".
        int lastDot = cheminFichier.lastIndexOf('.');
        int lastSeparator = Math.max(cheminFichier.lastIndexOf('/'), cheminFichier.lastIndexOf('\\'));

        if (lastDot > lastSeparator && lastDot != -1 && lastDot < cheminFichier.length() - 1) {
            return cheminFichier.substring(lastDot + 1);
        }
        return "";
    }

    // Méthodes pour récupérer les chemins spécifiques

    /**
     * @return Chemin complet du fichier HTML de présentation généré.
     */
    public String getPathFichierPresentationGenere() {
        return getPathDossierPresentationGenere() + getNameFichierPresentationGenere();
    }

    /**
     * @return Chemin du dossier de présentation généré.
     */
    public String getPathDossierPresentationGenere() {
        // Plain concatenation with '/'. A pathDossierGerationBlog ending in a separator yields a
        // doubled one. Presentation and recommendation share this folder.
        return pathDossierGerationBlog + "/fichier-commun/frame/";
    }

    /**
     * @return Nom du fichier HTML de présentation généré.
     */
    public String getNameFichierPresentationGenere() {
        return "presentation.html";
    }

    /**
     * @return Chemin complet du fichier HTML de recommandation généré.
     */
    public String getPathFichierRecomendationGenere() {
        return getPathDossierRecomendationGenere() + getNameFichierRecomendationGenere();
    }

    /**
     * @return Chemin du dossier de recommandation généré.
     */
    public String getPathDossierRecomendationGenere() {
        return pathDossierGerationBlog + "/fichier-commun/frame/";
    }

    /**
     * @return Nom du fichier HTML de recommandation généré.
     */
    public String getNameFichierRecomendationGenere() {
        return "recomendation.html";
    }

    /**
     * @return Chemin du dossier contenant le fichier ODT de présentation.
     */
    public String getPathDossierPresentationOdt() {
        // Needs a path with a parent folder. For a bare file name, getParentFile returns null.
        File fichier = new File(PathPresentation); // Créer un objet File pour le fichier ODT
        return fichier.getParentFile().getAbsolutePath(); // Récupérer le dossier parent du fichier
    }

    /**
     * @return Nom du fichier ODT de présentation.
     */
    public String getNameFichierPresentationOdt() {
        File fichier = new File(PathPresentation); // Créer un objet File pour le fichier ODT
        return fichier.getName(); // Récupérer juste le nom du fichier
    }

    /**
     * @return Chemin du dossier contenant le fichier ODT de recommandation.
     */
    public String getPathDossierRecomendationOdt() {
        // Needs a path with a parent folder. For a bare file name, getParentFile returns null.
        File fichier = new File(PathRecomendation); // Créer un objet File pour le fichier ODT
        return fichier.getParentFile().getAbsolutePath(); // Récupérer le dossier parent du fichier
    }

    /**
     * @return Nom du fichier ODT de recommandation.
     */
    public String getNameFichierRecomendationOdt() {
        File fichier = new File(PathRecomendation); // Créer un objet File pour le fichier ODT
        return fichier.getName(); // Récupérer juste le nom du fichier
    }

    /**
     * @return Chemin du fichier HTML d'en-tête contenant le contact du blog.
     */
    public String getpathDossierFrameContactBlogGenere() {
        // Same file as getpathDossierFrameTitreBlogBlogGenere. Contact and title both end up in
        // header.html.
        return pathDossierGerationBlog + "/fichier-commun/frame/header.html";
    }

    /**
     * @return Chemin du fichier HTML d'en-tête contenant le titre du blog.
     */
    public String getpathDossierFrameTitreBlogBlogGenere() {
        return pathDossierGerationBlog + "/fichier-commun/frame/header.html";
    }

    /**
     * @return Chemin du dossier contenant les images du blog.
     */
    public String getpathImageBlogGenere() {
        // The generation root itself, with no subfolder.
        return pathDossierGerationBlog ; 
    }

    /**
     * @return URL de l'image du blog.
     */
    public String geturlImageBlogGenere() {
        // Domaine must have no trailing '/', or the URL gets a doubled slash before favicon.ico.
        return Domaine + "/favicon.ico"; 
    }

    /**
     * @return Chemin du fichier JSON des catégories.
     */
    public String getpathListeCatagoriJS() {
        return pathDossierGerationBlog + "/fichier-commun/data/categories.json";
    }

    /**
     * @return Chemin du fichier JSON des articles.
     */
    public String getpathListeArticleJS() {
        return pathDossierGerationBlog + "/fichier-commun/data/articles.json";
    }

    /**
     * @return Chemin du dossier contenant les articles de blog générés.
     */
    public String getpathDossierArticleDeBlogGenere() {
        return pathDossierGerationBlog + "/article-de-blog/";
    }

    /**
     * @return Chemin du dossier vide pour les articles de blog générés.
     */
    public String getpathDossierArticleDeBlogVideGenere() {
        // No trailing '/', unlike getpathDossierArticleDeBlogGenere.
        return pathDossierGerationBlog + "/article-de-blog/vide";
    }

    /**
     * @return Chemin du fichier RSS généré.
     */
    public String getpathRSSGenere() {
        return pathDossierGerationBlog + "/fichier-commun/rss/Rss.xml";
    }
}
