package main;

import fenraVio.FenetreChoixCHemin;

import dorlaNo.ServiceDorlaNo;

import javax.imageio.ImageIO;

public class Main {

	public static void main(String[] args) {
		// ajout des plugins de lecture d'images, ici pour le format ico
		ImageIO.scanForPlugins();
		
		// On first run Parametre also creates the config file. The article list opens only when
		// every configured path exists and the avatar path ends in ico.
		Parametre parametre = new Parametre();
		if (parametre.parametreOk()) {
			ServiceDorlaNo serviceDorlaNo = new ServiceDorlaNo(parametre);
			serviceDorlaNo.fenetreListeArticle();
		} else {
			FenetreChoixCHemin fenetreChoixCHemin = new FenetreChoixCHemin(parametre, "veuillez choisir des chemins et une image de profil en .ico");
			fenetreChoixCHemin.setVisible(true); // Rendre la fenêtre de dialogue visible
		}
	}

}
