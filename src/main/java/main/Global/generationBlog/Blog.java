package main.Global.generationBlog;

import quabeMex.ServiceQuabeMex;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.stream.Stream;

import main.Global.billetBlog.GifOdt;
import main.Global.billetBlog.ImageOdt;
import main.Parametre;
import main.donnee.Categorie;
import main.donnee.Odt;

/**
 * Builds the whole generated blog. It copies the empty template, fills in the article list,
 * category list, contact, title and RSS files, then one folder per article, then the special pages
 * and the avatar.
 */
public class Blog {

    protected Parametre parametre = null;

    public Blog(Parametre parametre) {
        this.parametre = parametre;
    }

    /**
     * The template copy must come first because every later step reads marker text from the copied
     * files and writes into them. Each run starts from a fresh copy, so inserted values are never
     * doubled.
     */
    public void genererBlog(Odt[] tabOdt,Categorie[] tabCategorie) {

        //genere du code general du blog
        this.copierDossierRecursivement(parametre.getCheminBlogVide(), parametre.getPathDossierGerationBlog());

        //genere liste articles
        FichierListeArticle fichierListeArticle = new FichierListeArticle(parametre);
        fichierListeArticle.genererNewListeArticle(tabOdt);

        //genere fichier liste Categorie
        FichierListeCategorie fichierListeCategorie = new FichierListeCategorie(parametre);
        fichierListeCategorie.genererNewListeCategorie(tabCategorie);

        //genere fichier contact
        FichierContact fichierContact = new FichierContact(parametre);

        //genere fichier titre blog
        FichierTitreBlog fichierTitreBlog = new FichierTitreBlog(parametre);

        //genere fichier RSS
        FichierRSS fichierRSS = new FichierRSS(parametre);
        fichierRSS.genererNewRSS(tabOdt);
        
        // Passed to both the summary and the body generators, so both use the same chapter
        // threshold.
        int limiteChapitrageTexte=21;

        //boucle les articles
        //genere fiche d'identité article
        //genere les dossier par article
        for (int i = 0; i < tabOdt.length; i++) {
            Odt odtEc = tabOdt[i];
            // No separator is added between the base path and the folder name here.
            String pathDossierArticleBlogEC = parametre.getpathDossierArticleDeBlogGenere() + odtEc.getBilletBlog().getNomDossier();
        
            //copie vide dans dossier ariticle
            this.copierDossierRecursivement(parametre.getpathDossierArticleDeBlogVideGenere(), pathDossierArticleBlogEC);
        
            //genere  odt
            FichierOdt fichierOdt = new FichierOdt(pathDossierArticleBlogEC, odtEc, parametre.getPathQuabeMex());
            //genere sommaire fichier chapitre.json
            FichierSommaireArticle fichierSommaireArticle = new FichierSommaireArticle(pathDossierArticleBlogEC, odtEc,limiteChapitrageTexte);
            //genere les fichier texte
            FichierCorpsArticle fichierCorpsArticle = new FichierCorpsArticle(pathDossierArticleBlogEC, odtEc,limiteChapitrageTexte);
            //genere le resume resume.js
            FichierResumeArticle fichierResumeArticle = new FichierResumeArticle(pathDossierArticleBlogEC, odtEc);
        
            //copier image en blog article
            odtEc.getBilletBlog().getImageCouverture().ecrireImage(pathDossierArticleBlogEC);

            // ecrie les images supplémentaires dans le dossier
            ArrayList<ImageOdt> listImage = odtEc.getBilletBlog().getListImage();
            for (ImageOdt im : listImage) {
                im.ecrireImage(pathDossierArticleBlogEC);
            }

            // ecrie les gif supplémentaires dans le dossier
            ArrayList<GifOdt> listGif = odtEc.getBilletBlog().getListGif();
            for (GifOdt im : listGif) {
                im.ecrireGif(pathDossierArticleBlogEC);
            }

        }

        //genere les pages speciales
        ServiceQuabeMex serviceQuabeMex = new ServiceQuabeMex(parametre);

        //A propos
        FichierPresentation fichierPresentation = new FichierPresentation(parametre,serviceQuabeMex.getPresentationOdt());

        //Coup du coeur
        FichierRecomendation fichierRecomendation = new FichierRecomendation(parametre,serviceQuabeMex.getRecomendationOdt());
        
        
        // A missing avatar only prints a stack trace. Everything else has already been written by
        // then.
        try {
            Blog.copierFichierVersDossier(parametre.getPathImageAvatar(), parametre.getpathImageBlogGenere());
        } catch (IOException e) 
        {
            e.printStackTrace();
        }

    }

    /**
     * Copie un dossier d'un chemin d'entrée vers un chemin de sortie.
     * Vide le dossier de sortie s'il existe, sinon le crée.
     *
     * @param cheminEntre  Le chemin du dossier source.
     * @param cheminSortie Le chemin du dossier de destination.
     */
    private void copierDossierRecursivement(String cheminEntre, String cheminSortie) {
        // All errors are printed, not thrown, so the caller cannot tell that a copy failed.
        Path sourceDir = Paths.get(cheminEntre);
        Path targetDir = Paths.get(cheminSortie);
        
        try {
            // Supprimer le contenu existant du dossier si nécessaire
            if (Files.exists(targetDir)) {
                // Emptying first removes files left from an earlier run that are no longer in the
                // source.
                supprimerContenuDossier(targetDir);
            }
    
            // Créer le dossier cible s'il n'existe pas
            Files.createDirectories(targetDir);
    
            // Files.walk yields the source root first, with an empty relative path, so the
            // destination is targetDir itself. Parents come before their children, so directories
            // exist before files are copied into them.
            try (Stream<Path> chemins = Files.walk(sourceDir)) {
            chemins.forEach(sourcePath -> {
                try {
                    Path relative = sourceDir.relativize(sourcePath);
                    Path destination = targetDir.resolve(relative);
                    if (Files.isDirectory(sourcePath)) {
                        Files.createDirectories(destination);
                    } else {
                        Files.copy(sourcePath, destination, StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (IOException e) {
                    // A failing entry is printed and the walk goes on with the next one.
                    e.printStackTrace();
                }
            });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Supprime tout le contenu d'un dossier sans supprimer le dossier lui-même.
     *
     * @param dossier Le chemin du dossier à vider.
     * @throws IOException En cas d'erreur lors de la suppression.
     */
    private void supprimerContenuDossier(Path dossier) throws IOException {
        // Files are deleted in visitFile, and directories in postVisitDirectory once they are
        // empty.
        Files.walkFileTree(dossier, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path fichier, BasicFileAttributes attrs) throws IOException {
                Files.delete(fichier);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                // The root folder itself is kept, only emptied.
                if (!dir.equals(dossier)) {
                    Files.delete(dir);
                }
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Copie un fichier donné vers le dossier cible.
     *
     * @param cheminFichier  Le chemin complet du fichier à copier.
     * @param cheminDossier  Le chemin du dossier de destination.
     * @throws IOException Si une erreur se produit pendant la copie.
     */
    public static void copierFichierVersDossier(String cheminFichier, String cheminDossier) throws IOException {
        File fichierSource = new File(cheminFichier); // Fichier à copier
        File dossierDestination = new File(cheminDossier); // Dossier cible

        // Vérifier si le fichier source existe
        if (!fichierSource.exists() || !fichierSource.isFile()) {
            throw new IOException("Le fichier source est introuvable ou invalide : " + cheminFichier);
        }

        // Vérifier ou créer le dossier cible
        if (!dossierDestination.exists()) {
            if (!dossierDestination.mkdirs()) {
                throw new IOException("Impossible de créer le dossier de destination : " + cheminDossier);
            }
        }

        // Chemin du fichier de destination
        Path source = fichierSource.toPath();
        // The source file name is kept, and an existing file of that name in the folder is
        // overwritten.
        Path destination = new File(dossierDestination, fichierSource.getName()).toPath();

        // Copier le fichier vers le dossier de destination
        Files.copy(source, destination, StandardCopyOption.REPLACE_EXISTING);
    }


}
