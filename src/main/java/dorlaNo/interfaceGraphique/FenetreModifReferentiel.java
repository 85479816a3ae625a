/*
 * Abstract base window for editing a reference table. The constructor wires four buttons to this
 * listener and builds the bottom valider/quitter row. A subclass then fills
 * PanelModifReferentielle and must call finConstructeur to assemble the panels and size the frame.
 * Each click arrives in actionPerformed, which closes the window, opens the path-choice window, or
 * hands off to the subclass's ok or ModifierCategorie.
 */
package dorlaNo.interfaceGraphique;

import fenraVio.FenetreChoixCHemin;

import dorlaNo.ServiceDorlaNo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import main.Parametre;

public abstract class FenetreModifReferentiel extends JFrame implements  ActionListener{

	/**
	 * serial
	 */
	private static final long serialVersionUID = 1L;

	//constante de la fenetre
	final int LARGEUR_FRAME =1000;
	final int HAUTEUR_FRAME = 700;
	/**
	 * Used as both x and y, so the frame opens 200 pixels from the left and top of the screen.
	 */
	final int POSITION_FRAME = 200;
	
	protected Parametre parametre;

	protected JButton ok  = new JButton("valider la saisie");
	protected JButton retourMenu  = new JButton("quitter sans rien modifier");
	protected JButton boutonChangerChemin = new JButton("Option");
	protected JButton boutonModifierCategorie = new JButton("Modifier Categorie");
	
	/**
	 * Empty panel filling the second row of the two-row PanelChoixChemin grid, under the Option
	 * and Modifier Categorie buttons.
	 */
	JPanel espace = new JPanel();
	
	
	//definition des organisations
	protected BorderLayout dispositionPanelGeneral = new BorderLayout();
	protected JPanel panelGeneral = new JPanel(dispositionPanelGeneral);
	protected GridLayout dispositionPanelBoutonParametre = new GridLayout(1,2);
	protected JPanel PanelChoixBoutonParametre = new JPanel(dispositionPanelBoutonParametre);
	protected GridLayout dispositionPanelChoixChemin = new GridLayout(2,1);
	protected JPanel PanelChoixChemin = new JPanel(dispositionPanelChoixChemin);
	protected GridLayout dispositionPanelModifReferentielle;
	protected JPanel PanelModifReferentielle;
	protected GridLayout dispositionButon = new GridLayout(2,2);
	protected JPanel panelButon = new JPanel(dispositionButon);
	
	protected ServiceDorlaNo serviceAfichage;
		
	/**
	 * Leaves the frame without a content pane, so nothing is shown until finConstructeur runs.
	 */
	protected FenetreModifReferentiel(ServiceDorlaNo serviceAfichage, Parametre parametre) {

		this.parametre = parametre;
		
		this.serviceAfichage = serviceAfichage;
	
	    //gestion des evenement
		ok.addActionListener(this);
		retourMenu.addActionListener(this);
		boutonChangerChemin.addActionListener(this);
		boutonModifierCategorie.addActionListener(this);
		
		//panel de bouton OK et retour menu principale
		panelButon.add(new JLabel(""));
		panelButon.add(new JLabel(""));
		ok.setBackground(Color.GREEN);
		retourMenu.setBackground(Color.red);
		panelButon.add(ok);
		panelButon.add(retourMenu);	
		
		
		// A 1x1 grid makes the single component a subclass adds stretch over the whole centre
		// area.
		dispositionPanelModifReferentielle= new GridLayout(1,1);
		PanelModifReferentielle = new JPanel(dispositionPanelModifReferentielle);
		
				
	}
	
	/**
	 * Call this after the subclass has filled PanelModifReferentielle, since that panel is added
	 * to the centre here.
	 */
	protected void finConstructeur(){
		//partie choixChemin
		PanelChoixBoutonParametre.add(boutonChangerChemin);
		PanelChoixBoutonParametre.add(boutonModifierCategorie);
		PanelChoixChemin.add(PanelChoixBoutonParametre);
		PanelChoixChemin.add(espace);
		panelGeneral.add(PanelChoixChemin,BorderLayout.PAGE_START);
		
		//partie du milieu pour afichage:
		panelGeneral.add(PanelModifReferentielle);
		
		//panel de bouton ok ou retour menu principale
		panelGeneral.add(panelButon,BorderLayout.PAGE_END);
				
		//affichage des panneaux
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setContentPane(panelGeneral);// on definit le panel 1 comme le panel principale de la fenetre.

		// Calling setSize right after pack replaces the packed size with the fixed 1000x700.
		pack();
		setSize(LARGEUR_FRAME, HAUTEUR_FRAME);
		setLocation(POSITION_FRAME, POSITION_FRAME);
	}
	
	/**
	 *===================================================================================================================================
	 *   Fonctions de réaction aux evenements 
	 * ======================================================================================================================================
	 */
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The cast holds because only the four buttons registered this listener in the
		// constructor.
		JButton boutonClique = (JButton) actionEvent.getSource();
		
			//GESTION des evenement du panel disposition
		 if (boutonClique.equals(ok)){
			 ok();
		 }
		 
		 if (boutonClique.equals(retourMenu)) {
				quitter();
		}
		
		 if (boutonClique.equals(boutonChangerChemin)) {
			 	// The current window is disposed before the path-choice window opens, so it is not
			 	// left open behind it.
			 	quitter();
			 	FenetreChoixCHemin fenetreChoixCHemin = new FenetreChoixCHemin(parametre, "veuillez choisir des chemin");
			 	fenetreChoixCHemin.setVisible(true);
		 }
		
		 if (boutonClique.equals(boutonModifierCategorie)) {
			 ModifierCategorie();
		 }
	 }
	
	/**
	 * Called for the Modifier Categorie button; each concrete window supplies the action.
	 */
	protected abstract void ModifierCategorie();

	



	//bouton valider la saisie
	protected abstract void ok();


	
	
	/**
	 * ferme la fenetre
	 */
	protected void quitter(){
		dispose();
	}
	
}
