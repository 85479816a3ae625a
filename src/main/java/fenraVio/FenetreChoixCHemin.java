/*
 * Lets the user edit the settings held in a shared Parametre object: seven folder and file paths,
 * plus the blog's mail, domain, title and subtitle. The constructor copies each value into a
 * private snapshot field and into a matching text field. Chooser buttons write only into those
 * text fields. ok copies every field into parametre and calls parametreOk: on success it opens the
 * article list through ServiceDorlaNo, otherwise it writes the snapshot back and shows an error.
 * retourMenu opens the list without writing anything, and a toggle button shows or hides three
 * advanced rows.
 */
package fenraVio;

import dorlaNo.ServiceDorlaNo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import main.Parametre;

/**
 * Every button registers this frame as its single listener, so actionPerformed tells them apart by
 * comparing the event source with each button field.
 */
public class FenetreChoixCHemin extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Frame width and height in pixels, applied after pack so they replace the packed size;
	 * POSITION_FRAME is used as both the x and y screen offset.
	 */
	final int LARGEUR_FRAME = 1000;
	final int HAUTEUR_FRAME = 700;
	final int POSITION_FRAME = 200;

	/**
	 * These eleven fields are a snapshot of parametre taken in the constructor and never
	 * reassigned afterwards, so ok can write them back when the check fails.
	 */
	protected String pathQuabeMex = "";
	protected String pathDossierGerationBlog = "";
	protected String cheminBlogVide = "";
	protected String pathSave = "";
	private String PathPresentation = "";
	private String PathRecomendation = "";
	private String PathImageAvatar = "";
	private String Mail = "";
	private String Domaine = "";
	private String TitreBlog = "";
	private String SousTitreBlog = "";


	Parametre parametre;
	protected JButton ok = new JButton("ok ");
	protected JButton retourMenu = new JButton("quitter sans rien modifier");
	protected JButton OptionAvance = new JButton("Aficher/Masquer option Avancer");
	/**
	 * Shared show/hide state of the blog-vide, generation and save rows; false at start, so those
	 * rows begin hidden, and each OptionAvance click flips it.
	 */
	protected boolean visible=false;
	protected JButton boutonChangerCheminDossierFichierOdt = new JButton("changer chemin dossier des fichier Odt");
	protected JButton boutonChoixCheminFichierGenerationBlog = new JButton("changer chemin dossier où generer Blog");
	protected JButton boutonChoixCheminBlogvide = new JButton("changer chemin dossier Blog Vide");
	protected JButton boutonChoixCheminSave = new JButton("changer chemin dossier SAVE");
	protected JButton boutonChoixPathPresentation = new JButton("changer chemin fichier Presentation");
	protected JButton boutonChoixPathRecomendation = new JButton("changer chemin fichier Recomendation");
	protected JButton boutonChoixPathImageAvatar = new JButton("changer chemin fichier Image Avatar");


	private JLabel texteMail = new JLabel("ecrivez votre mail (exemple toto@proton.me) : ");
	private JLabel texteDomaine = new JLabel("ecrivez l'adresse de votre blog(exemple https://www.toto.fr) : ");
	private JLabel texteTitreBlog = new JLabel("ecrivez le titre de votre blog(exemple : le blog de toto) : ");
	private JLabel texteSousTitreBlog = new JLabel("ecrivez le sous titre de votre blog(exemple : les cours de jardinage de toto) : ");

	/**
	 * Column count for every text field below; it must stay declared above them, because their
	 * initializers read it and Java rejects a forward reference to it.
	 */
	int Longueur_texte = 100;

	private JTextField AffichageCheminDossierFichierOdt = new JTextField(Longueur_texte);
	private JTextField AffichageFichierGenerationBlog= new JTextField(Longueur_texte);
	private JTextField AffichagechoixCheminBlogvide = new JTextField(Longueur_texte);
	private JTextField AffichagechoixCheminSave = new JTextField(Longueur_texte);
	private JTextField AffichagechoixPathPresentation = new JTextField(Longueur_texte);
	private JTextField AffichagechoixPathRecomendation = new JTextField(Longueur_texte);
	private JTextField AffichagechoixPathImageAvatar = new JTextField(Longueur_texte);
	private JTextField AffichagechoixMail = new JTextField(Longueur_texte);
	private JTextField AffichagechoixDomaine = new JTextField(Longueur_texte);
	private JTextField AffichagechoixTitreBlog = new JTextField(Longueur_texte);
	private JTextField AffichagechoixSousTitreBlog = new JTextField(Longueur_texte);


	/**
	 * Empty panel that fills one grid row between the advanced rows and the message field.
	 */
	private JPanel espace = new JPanel();
	/**
	 * Editable text field that first shows the Message given to the constructor and later the
	 * error text written by ok.
	 */
	private JTextField MessageErreur = new JTextField(Longueur_texte);

	protected BorderLayout dispositionPanelGeneral = new BorderLayout();
	protected JPanel panelGeneral = new JPanel(dispositionPanelGeneral);

	/**
	 * Thirteen rows, matching exactly the thirteen children added to PanelChoixChemin in the
	 * constructor.
	 */
	protected GridLayout dispositionPanelChoixChemin = new GridLayout(13, 1);
	protected JPanel PanelChoixChemin = new JPanel(dispositionPanelChoixChemin);

	protected GridLayout dispositionCheminDossierFichierOdt = new GridLayout(1, 2);
	protected JPanel PanelCheminDossierFichierOdt= new JPanel(dispositionCheminDossierFichierOdt);

	protected GridLayout dispositionCheminFichierGenerationBlog = new GridLayout(1, 2);
	protected JPanel PanelCheminFichierGenerationBlog= new JPanel(dispositionCheminFichierGenerationBlog);

	protected GridLayout dispositionCheminBlogvide = new GridLayout(1, 2);
	protected JPanel PanelCheminBlogvide = new JPanel(dispositionCheminBlogvide);

	protected GridLayout dispositionCheminSave = new GridLayout(1, 2);
	protected JPanel PanelCheminSave = new JPanel(dispositionCheminSave);

	protected GridLayout dispositionPathPresentation = new GridLayout(1, 2);
	protected JPanel PanelPathPresentation = new JPanel(dispositionPathPresentation);

	protected GridLayout dispositionPathRecomendation = new GridLayout(1, 2);
	protected JPanel PanelPathRecomendation = new JPanel(dispositionPathRecomendation);

	protected GridLayout dispositionPathImageAvatar = new GridLayout(1, 2);
	protected JPanel PanelPathImageAvatar = new JPanel(dispositionPathImageAvatar);
	
	protected GridLayout dispositionMail = new GridLayout(1, 2);
	protected JPanel PanelMail= new JPanel(dispositionMail);
	
	protected GridLayout dispositionDomaine = new GridLayout(1, 2);
	protected JPanel PanelDomaine= new JPanel(dispositionDomaine);
	
	protected GridLayout dispositionTitre = new GridLayout(1, 2);
	protected JPanel PanelTitre= new JPanel(dispositionTitre);
	
	protected GridLayout dispositionSousTitre = new GridLayout(1, 2);
	protected JPanel PanelSousTitre= new JPanel(dispositionSousTitre);


	/**
	 * Two rows of three: the constructor fills the first row with empty labels, which pushes the
	 * three action buttons into the second row.
	 */
	protected GridLayout dispositionButon = new GridLayout(2, 3);
	protected JPanel panelButon = new JPanel(dispositionButon);



	/**
	 * Builds and sizes the frame but never calls setVisible, so the caller must show it; Message
	 * must come from the caller, since only ok replaces it.
	 */
	public FenetreChoixCHemin(Parametre parametre, String Message) {
		this.parametre = parametre;

		pathQuabeMex = parametre.getPathQuabeMex();
		pathDossierGerationBlog = parametre.getPathDossierGerationBlog();
		cheminBlogVide = parametre.getCheminBlogVide();
		pathSave = parametre.getPathSave();
		PathPresentation = parametre.getPathPresentation();
		PathRecomendation = parametre.getPathRecomendation();
		PathImageAvatar = parametre.getPathImageAvatar();
		Mail = parametre.getMail();
		Domaine = parametre.getDomaine();
		TitreBlog = parametre.getTitreBlog();
		SousTitreBlog = parametre.getSousTitreBlog();


		// The fields start equal to the snapshot, so clicking ok with no edits writes the same
		// values back into parametre.
		AffichageCheminDossierFichierOdt.setText(pathQuabeMex);
		AffichagechoixCheminBlogvide.setText(cheminBlogVide);
		AffichageFichierGenerationBlog.setText(pathDossierGerationBlog);
		AffichagechoixCheminSave.setText(pathSave);
		AffichagechoixPathPresentation.setText(PathPresentation);
		AffichagechoixPathRecomendation.setText(PathRecomendation);
		AffichagechoixPathImageAvatar.setText(PathImageAvatar);
		AffichagechoixMail.setText(Mail);
		AffichagechoixDomaine.setText(Domaine);
		AffichagechoixTitreBlog.setText(TitreBlog);
		AffichagechoixSousTitreBlog.setText(SousTitreBlog);
		
		MessageErreur.setText(Message);
		
		ok .addActionListener(this);
		OptionAvance.addActionListener(this);
		retourMenu.addActionListener(this);
		boutonChangerCheminDossierFichierOdt.addActionListener(this);
		boutonChoixCheminBlogvide.addActionListener(this);
		boutonChoixCheminFichierGenerationBlog.addActionListener(this);
		boutonChoixCheminSave.addActionListener(this);
		boutonChoixPathPresentation.addActionListener(this);
		boutonChoixPathRecomendation.addActionListener(this);
		boutonChoixPathImageAvatar.addActionListener(this);

		// Placeholders that occupy the first grid row of panelButon.
		panelButon.add(new JLabel(""));
		panelButon.add(new JLabel(""));
		panelButon.add(new JLabel(""));	
		
		ok.setBackground(Color.GREEN);
		retourMenu.setBackground(Color.red);
		
		panelButon.add(ok);
		panelButon.add(OptionAvance);
		panelButon.add(retourMenu);		
		

		PanelCheminDossierFichierOdt.add(AffichageCheminDossierFichierOdt);
		PanelCheminDossierFichierOdt.add(boutonChangerCheminDossierFichierOdt);
		
		PanelCheminFichierGenerationBlog.add(AffichageFichierGenerationBlog);
		PanelCheminFichierGenerationBlog.add(boutonChoixCheminFichierGenerationBlog);
		
		PanelCheminBlogvide.add(AffichagechoixCheminBlogvide);
		PanelCheminBlogvide.add(boutonChoixCheminBlogvide);
		PanelPathPresentation.add(AffichagechoixPathPresentation);
		PanelPathPresentation.add(boutonChoixPathPresentation);
		
		PanelPathRecomendation.add(AffichagechoixPathRecomendation);
		PanelPathRecomendation.add(boutonChoixPathRecomendation);
		
		PanelPathImageAvatar.add(AffichagechoixPathImageAvatar);
		PanelPathImageAvatar.add(boutonChoixPathImageAvatar);
		
		PanelMail.add( texteMail);
		PanelMail.add(AffichagechoixMail);
		PanelDomaine.add( texteDomaine);
		PanelDomaine.add(AffichagechoixDomaine);
		PanelTitre.add( texteTitreBlog);
		PanelTitre.add(AffichagechoixTitreBlog);
		PanelSousTitre.add( texteSousTitreBlog);
		PanelSousTitre.add(AffichagechoixSousTitreBlog);
	
		PanelCheminSave.add(AffichagechoixCheminSave);
		PanelCheminSave.add(boutonChoixCheminSave);
		
		// Applies the initial visible value (false), hiding the three advanced rows before they
		// are added.
		PanelCheminBlogvide.setVisible(visible);
		PanelCheminFichierGenerationBlog.setVisible(visible);
		PanelCheminSave.setVisible(visible);
		
		// Add order sets row order from top to bottom: four path rows, four text entries, three
		// advanced rows, the spacer, then the message.
		PanelChoixChemin.add(PanelCheminDossierFichierOdt);
		PanelChoixChemin.add(PanelPathPresentation);
		PanelChoixChemin.add(PanelPathRecomendation);
		PanelChoixChemin.add(PanelPathImageAvatar);
		PanelChoixChemin.add(PanelMail);
		PanelChoixChemin.add(PanelDomaine);
		PanelChoixChemin.add(PanelTitre);
		PanelChoixChemin.add(PanelSousTitre);
		PanelChoixChemin.add(PanelCheminBlogvide);
		PanelChoixChemin.add(PanelCheminFichierGenerationBlog);
		PanelChoixChemin.add(PanelCheminSave);
		PanelChoixChemin.add(espace);
		PanelChoixChemin.add(MessageErreur);

		
		// Added with no constraint, so the path panel takes BorderLayout's centre, while the
		// buttons sit along the bottom edge.
		panelGeneral.add(PanelChoixChemin);
		panelGeneral.add(panelButon, BorderLayout.PAGE_END);





		
		// Closing the window with its title-bar button ends the whole application, whereas
		// retourMenu opens the article list instead.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setContentPane(panelGeneral);
		// pack runs first so the components are laid out; setSize then replaces the packed size
		// with 1000 by 700.
		this.pack();
		this.setSize(LARGEUR_FRAME, HAUTEUR_FRAME);
		this.setLocation(POSITION_FRAME, POSITION_FRAME);
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Only JButtons are registered with this listener in the constructor, so the cast holds
		// for every event received here.
		JButton boutonClique = (JButton) actionEvent.getSource();


		// The checks are separate ifs rather than an else chain; since the buttons are distinct
		// objects, only one of them matches a given click.
		if (boutonClique.equals(ok)) { //clique sur le bouton ok 
			ok ();	
			
			
		}

		if (boutonClique.equals(retourMenu)) { //clique sur le bouton Quitter sans Enregistrer 
			retourMenu();
		}

		if (boutonClique.equals(boutonChangerCheminDossierFichierOdt)) {
			// The chooser starts from the value stored in parametre, not from the text field, so
			// hand edits in the field are not used as the starting folder. The choice waits in the
			// text field until ok.
			AffichageCheminDossierFichierOdt.setText(choisirDossier("changer chemin dossier des fichier Odt", parametre.getPathQuabeMex()));
		}
		
		if (boutonClique.equals(boutonChoixCheminBlogvide)) {
			// Cancelling the chooser returns parametre's stored value. So if the field held
			// hand-typed text, cancelling replaces that text with the stored path.
			AffichagechoixCheminBlogvide.setText(choisirDossier("changer chemin dossier Blog Vide", parametre.getCheminBlogVide()));
		}
		
		if (boutonClique.equals(boutonChoixCheminFichierGenerationBlog)) {
			AffichageFichierGenerationBlog.setText(choisirDossier("changer chemin dossier où generer Blog", parametre.getPathDossierGerationBlog()));
		}
		
		if (boutonClique.equals(boutonChoixCheminSave)) {
			AffichagechoixCheminSave.setText(choisirDossier("changer chemin dossier SAVE", parametre.getPathSave()));
		}
		
		if (boutonClique.equals(boutonChoixPathPresentation)) {
			// For file rows, choisirFichier opens the chooser in the folder that holds the stored
			// file, not in the file path itself.
			AffichagechoixPathPresentation.setText(choisirFichier("changer chemin fichier présentation", parametre.getPathPresentation()));
					
		}
		

		if (boutonClique.equals(boutonChoixPathRecomendation)) {
			AffichagechoixPathRecomendation.setText(choisirFichier("changer chemin fichier Recomendation", parametre.getPathRecomendation()));
		}
		
		

		if (boutonClique.equals(boutonChoixPathImageAvatar)) {
			AffichagechoixPathImageAvatar.setText(choisirFichier("changer chemin fichier Image Avatar", parametre.getPathImageAvatar()));
		}
		if (boutonClique.equals(OptionAvance)) {
			
			// Flipping the flag and applying it to the three rows keeps them in step; revalidate
			// and repaint make the frame lay out and redraw the change at once.
			visible =!visible;
			PanelCheminBlogvide.setVisible(visible);
			PanelCheminFichierGenerationBlog.setVisible(visible);
			PanelCheminSave.setVisible(visible);
			
			revalidate();
			repaint();
			
			
		}



	}
	
	
	/**
	 * Copies every field into parametre, then opens the article list only if parametreOk passes.
	 */
	protected void ok () {
		// The check runs on what the fields hold, text typed by hand included.
		enregistrer(AffichageCheminDossierFichierOdt.getText(), AffichagechoixCheminBlogvide.getText(),
				AffichageFichierGenerationBlog.getText(), AffichagechoixCheminSave.getText(),
				AffichagechoixPathPresentation.getText(), AffichagechoixPathRecomendation.getText(),
				AffichagechoixPathImageAvatar.getText(), AffichagechoixMail.getText(), AffichagechoixDomaine.getText(),
				AffichagechoixTitreBlog.getText(), AffichagechoixSousTitreBlog.getText());

		// Only on success does the frame close; the new ServiceDorlaNo receives the same parametre
		// object, which now holds the edited values.
		if (parametre.parametreOk()) {
			dispose();
			ServiceDorlaNo serviceDorlaNo  = new ServiceDorlaNo(parametre);
			serviceDorlaNo.fenetreListeArticle();
			
		}else {
			// Refused values are not kept: parametre gets back what it held before ok.
			enregistrer(pathQuabeMex, cheminBlogVide, pathDossierGerationBlog, pathSave, PathPresentation,
					PathRecomendation, PathImageAvatar, Mail, Domaine, TitreBlog, SousTitreBlog);
			// Replaces whatever the message field showed, including the Message passed to the
			// constructor; the text fields keep the refused values so the user can correct them.
			MessageErreur.setText("les chemins n'exitent pas tous ou l'image n'est pas un ico,"
					+ "avant de passer à la suite veuillez selectioner des chemins qui existe");
			
		}		
	}

	/**
	 * The parameter order puts blogVide before dossierGerationBlog, unlike the field declarations;
	 * both callers pass arguments in this order, and swapping them would store each path in the
	 * other setting.
	 */
	private void enregistrer(String quabeMex, String blogVide, String dossierGerationBlog, String save,
			String presentation, String recomendation, String imageAvatar, String mail, String domaine,
			String titreBlog, String sousTitreBlog) {
		parametre.setPathQuabeMex(quabeMex);
		parametre.setCheminBlogVide(blogVide);
		parametre.setPathDossierGerationBlog(dossierGerationBlog);
		parametre.setPathSave(save);
		parametre.setPathPresentation(presentation);
		parametre.setPathRecomendation(recomendation);
		parametre.setPathImageAvatar(imageAvatar);
		parametre.setMail(mail);
		parametre.setDomaine(domaine);
		parametre.setTitreBlog(titreBlog);
		parametre.setSousTitreBlog(sousTitreBlog);
	}
	/**
	 * Opens the article list without copying the text fields into parametre, so neither typed nor
	 * chosen paths are stored.
	 */
	protected void retourMenu() {
		// The frame is disposed before the list opens, and parametre still holds exactly what it
		// held when this frame was built.
		dispose();
		ServiceDorlaNo serviceDorlaNo  = new ServiceDorlaNo(parametre);
		serviceDorlaNo.fenetreListeArticle();
	}

	
	/**
	 * Returns the absolute path of the chosen folder, or cheminDefault unchanged if the dialog is
	 * cancelled or closed. cheminDefault must not be null, because new File(null) throws
	 * NullPointerException.
	 */
	private String choisirDossier(String titre,String cheminDefault) {
		JFileChooser chooser = new JFileChooser();
		
		//set le titre de l'explorateur de fichier
		chooser.setDialogTitle(titre);
		//set la position par default de la fenetre

		File filedefault = new File  (cheminDefault);
		chooser.setCurrentDirectory(filedefault);   
		
		//choisi que on veut un dossier et pas un fichier
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		//choisi que l'on peut pas tous selectioner
		chooser.setAcceptAllFileFilterUsed(false);

		// demande a l'utilisateur le dossier
		int result = chooser.showOpenDialog(null);
        
		//si la reponse est ok, on renvoie le chemin du dossier choisi, sinon le chemin par defaut
		if (result == JFileChooser.APPROVE_OPTION) {
			// With DIRECTORIES_ONLY, the selected File is the folder itself, and its absolute path
			// is what ends up in the text field.
			File selectedDir = chooser.getSelectedFile();
			return selectedDir.getAbsolutePath();  
		}	else {
			return cheminDefault;
		}
	}

	/**
	 * Opens a single-file chooser and returns the absolute path of the picked file, or
	 * cheminDefault, which may be null, if the dialog is cancelled. A null or empty default leaves
	 * the chooser in its own default folder.
	 */
	private String choisirFichier(String titre, String cheminDefault) {
	    JFileChooser fileChooser = new JFileChooser();

	    if (titre != null) fileChooser.setDialogTitle(titre);
	    
	    if (cheminDefault != null && !cheminDefault.isEmpty()) {
	        File fichierOuDossier = new File(cheminDefault);
	        File dossier;
	        
	        // isDirectory is false both for a file and for a path that does not exist, so either
	        // case falls to the parent. For example, a stored path to a missing avatar.ico still
	        // opens the chooser in that file's folder, if the folder exists.
	        if (fichierOuDossier.isDirectory()) {
	            // Si c’est un dossier, on l’utilise directement
	            dossier = fichierOuDossier;
	        } else {
	            // Si c’est un fichier, on prend son dossier parent
	            dossier = fichierOuDossier.getParentFile();
	        }

	        // getParentFile returns null for a bare name with no separator, such as avatar.ico. In
	        // that case, or when the parent folder is missing, setCurrentDirectory is skipped and
	        // the chooser keeps its default folder.
	        if (dossier != null && dossier.exists() && dossier.isDirectory()) {
	            fileChooser.setCurrentDirectory(dossier);
	        }
	    }

	    // FILES_ONLY keeps folders from being returned, and disabling multi-selection means
	    // getSelectedFile holds the one chosen file.
	    fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    fileChooser.setMultiSelectionEnabled(false);

	    int resultat = fileChooser.showOpenDialog(null);

	    if (resultat == JFileChooser.APPROVE_OPTION) {
	        File fichierSelectionne = fileChooser.getSelectedFile();
	        return fichierSelectionne.getAbsolutePath();
	    } else {
	        // Returning the default keeps parametre's value, so cancelling never clears the row;
	        // when the default is null, null is handed to setText.
	        return cheminDefault;
	    }
	}
}
