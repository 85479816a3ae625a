package dorlaNo.interfaceGraphique;

import dorlaNo.MapperDorlaNo;
import dorlaNo.donee.Afichable;
import dorlaNo.donee.CategorieAfichage;
import dorlaNo.donee.RaportControlAfichage;

import braraDor.ServiceBraraDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import main.Global.ResultatControl;
import main.Parametre;

import org.jdesktop.swingx.table.DatePickerCellEditor;

/**
 * Panel holding the filter line, the checkbox line and the referential table, with an error field
 * and the add, clear-filter and delete buttons below.
 */
public abstract class PannelModficationReferentiel extends JPanel implements ActionListener {

	/**
	 * serial
	 */
	private static final long serialVersionUID = 1L;

	
	// constante du panneaux
	protected final int hauteurFiltreDonne = 40;
	protected final int hauteurFiltreboolean=20;
	protected final int hauteurJtableRef = 80;
	protected final int largeurFiltreDonne = 250;
	protected final int largeurFiltreboolean= largeurFiltreDonne;
	protected final int largeurJtableRef = largeurFiltreDonne;
	
	//partie saisie de filtre :
	protected JTable jTableFiltreDonne;
	ModeleFiltreDonnee modelFiltreDonnee;
	protected ModeleFiltreBoolean modeleFiltreBoolean; 
	protected JTable jTableFiltreBoolean; 
	
	//partie affichage du referentiel
	ModeleModfifReferentiel model;

	public JTable jTableReferentiel ;
	
	protected final int Longueur_texte = 60;
	protected JTextField AffichageErreurRef = new JTextField(Longueur_texte);
	
	//message d'erreur globale sur le referintiel
	protected RaportControlAfichage tabraportControlAfichage;
	
	//bouttons
	protected JButton	suprimerFiltre = new JButton("supprimer filtre");
	protected JButton	ajout = new JButton("Ajouter");
	protected JButton	suprimer = new JButton("supprimer");

	
	//strutures du panel
	protected BorderLayout dispositionPanelGeneral = new BorderLayout();
	protected BorderLayout dispositionListe = new BorderLayout();
	protected BorderLayout dispositionFiltre = new BorderLayout();
	protected GridLayout dispositionBaspanel = new GridLayout(3,1);
	protected JPanel panelFiltre = new JPanel(dispositionFiltre);
	protected JPanel panelListe = new JPanel(dispositionListe);
	protected JPanel Baspanel = new JPanel(dispositionBaspanel);
	/**
	 * A GridLayout with a fixed row count adds columns as needed, so the three buttons lie in one
	 * row.
	 */
	protected GridLayout dispositionButon = new GridLayout(1,2);
	protected JPanel panelButon = new JPanel(dispositionButon);		
	
	
	protected Parametre parametre;
	
	/**
	 * Fields must be assigned before creationFiltre and JtableReferentiel run. Both use model and
	 * modelFiltreDonnee, and misEnformeJtable reads parametre.
	 */
	protected PannelModficationReferentiel(RaportControlAfichage tabraportControlAfichage, ModeleModfifReferentiel model, ModeleFiltreDonnee modelFiltreDonnee, Parametre parametre) {
		
		this.parametre=parametre;
		
		this.tabraportControlAfichage=tabraportControlAfichage; 
		this.model=model;
		this.modelFiltreDonnee=modelFiltreDonnee;
		
		//gestion des actions sur les boutons
		ajout.addActionListener(this);
		suprimer.addActionListener(this);
		suprimerFiltre.addActionListener(this);
		
		// definition de la couleur des boutons
		ajout.setForeground(Color.GREEN);
		suprimer.setForeground(Color.RED);
				
		//panel Button pour ajuster ou suprimer
		panelButon.add(ajout);
		panelButon.add(suprimerFiltre);
		panelButon.add(suprimer);
		
		//ambalage des differents panels
		setLayout(dispositionPanelGeneral);
		
		// remplissage des tableaux
		add(panelListe);
		// Shows the global control message once at construction; later changes to the report do
		// not update this field.
		AffichageErreurRef.setText(tabraportControlAfichage.getResultatControlGlobal().getmessageErreur());
		Baspanel.add(AffichageErreurRef);
		Baspanel.add(panelButon);
		
		
		JPanel espaceNoire1 = new JPanel();
		espaceNoire1.setBackground(Color.black);
		Baspanel.add(espaceNoire1);
		add(Baspanel,BorderLayout.PAGE_END);
		
		// The filter panel goes to PAGE_START of panelListe and the table to CENTER, so the
		// filters sit above the table.
		creationFiltre();
		JtableReferentiel();
	}

	
	
	private void JtableReferentiel() {
		
		//Model du tableau
		jTableReferentiel = new JTable(model);
		// No header here; the column names appear only above the filter table, whose columns line
		// up with this one.
		jTableReferentiel.setTableHeader(null);

		// One row at a time. The first row is then selected, which requires the model to have at
		// least one row.
		jTableReferentiel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTableReferentiel.setRowSelectionInterval(0, 0);

		misEnformeJtable(jTableReferentiel);
			
		// creation du panneau deroulent
		JScrollPane listScroller = new JScrollPane(jTableReferentiel);
		listScroller.setPreferredSize(new Dimension(largeurJtableRef, hauteurJtableRef));
		panelListe.add(listScroller, BorderLayout.CENTER);
			
	
	}
	

	
	
	protected void creationFiltre(){
		jTableFiltreDonne = new JTable(modelFiltreDonnee);
		jTableFiltreDonne.getTableHeader().setReorderingAllowed(false);
		jTableFiltreDonne.getTableHeader().setResizingAllowed(false);
		jTableFiltreDonne.getTableHeader().setBackground(Color.orange);
		jTableFiltreDonne.setBackground(Color.CYAN);
		jTableFiltreDonne.setSelectionBackground(Color.CYAN);
		
	    misEnformeJtable(jTableFiltreDonne);
	 	    
		// creation du panneau deroulent
		JScrollPane listScrollerFiltre = new JScrollPane(jTableFiltreDonne);
		listScrollerFiltre.setPreferredSize(new Dimension(largeurFiltreDonne, hauteurFiltreDonne));
		panelFiltre.add(listScrollerFiltre, BorderLayout.PAGE_START);
		
		//====================================================================================================
		modeleFiltreBoolean = new ModeleFiltreBoolean(modelFiltreDonnee.getColumnCount());
		jTableFiltreBoolean = new JTable(modeleFiltreBoolean); 
		jTableFiltreBoolean.setTableHeader(null);
		jTableFiltreBoolean.setBackground(Color.CYAN);
		jTableFiltreBoolean.setSelectionBackground(Color.CYAN);
		
		// creation du panneau deroulent
		JScrollPane listScrollerFiltreboolean = new JScrollPane(jTableFiltreBoolean);
		listScrollerFiltreboolean.setPreferredSize(new Dimension(largeurFiltreboolean, hauteurFiltreboolean));
		panelFiltre.add(listScrollerFiltreboolean, BorderLayout.CENTER);
		
		// A click toggles the flag of the selected column and reapplies the filter at once.
		jTableFiltreBoolean.addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
			
				// recherche de la colone concerne
				int selectedColomn=jTableFiltreBoolean.getSelectedColumn();
				
				//change l'etat de la cellulle
				boolean value =((Boolean) jTableFiltreBoolean.getValueAt(0, selectedColomn));
				if (value){
					value = false;
				}else{
					value=true;
				}
				
				//affiche la cellulle
				jTableFiltreBoolean.setValueAt(value,0, selectedColomn);
			
				//mise a jour du filtre
				filtre();
			}

		});
		
		//ajout du panel de filtre
		panelListe.add(panelFiltre, BorderLayout.PAGE_START);
	}
	
	
	/**
	 * Reapplies all checked criteria and selects the first row, if any remains after filtering.
	 */
	protected void filtre() {
		model.filtre(modeleFiltreBoolean.getTab(), modelFiltreDonnee.getFiltreDonnee());
		selectionnerPremiereLigne();
	}

	
	protected void initialiserFiltre() {
		model.initialiseFiltre();
		selectionnerPremiereLigne();
	}

	/**
	 * Selects the first row; a table left empty by a filter or a deletion keeps no selection.
	 */
	protected void selectionnerPremiereLigne() {
		if (jTableReferentiel.getRowCount() > 0) {
			jTableReferentiel.setRowSelectionInterval(0, 0);
		}
	}
	
	/**
	 *===================================================================================================================================
	 *   Fonctions de réaction aux evenements 
	 * ======================================================================================================================================
	 */
	public abstract Afichable[] getTabAfichable();

	
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The cast assumes a JButton source; only ajout, suprimer and suprimerFiltre are
		// registered.
		JButton boutonClique = (JButton) actionEvent.getSource();

		//gestion des activités sur les bouttons de modification
		//ajout
		if (boutonClique.equals(ajout)) {
			ajout();
		}
		//suprimer avec reload de la table
		if (boutonClique.equals(suprimer)) {
			suprimer();
		}
		//suprimer Filtre
		if (boutonClique.equals(suprimerFiltre)) {
			initialiserFiltre();
		}

	}
	
	
	
	
	

	
	/**
	 * Installs an editor per column by exact class match; subclasses of Date, ResultatControl or
	 * CategorieAfichage get no special editor.
	 */
	protected void misEnformeJtable(JTable jTable){
	    	
		//ajout de fonction de mise en forme des tableaux
		for (int i=0; i<jTable.getColumnCount();i++){
				
			// possibilité de choisir la date directement sur un menu
			if (jTable.getColumnClass(i) == Date.class) {	
				// Date cells are edited through a calendar picker instead of free text.
				jTable.getColumnModel().getColumn(i).setCellEditor(new DatePickerCellEditor());
			}
				
			// possibilité de choisir le resultat de controle directement sur un menu deroulent
			if (jTable.getColumnClass(i) == ResultatControl.class) {
					JComboBox<ResultatControl> comboBox = new JComboBox<ResultatControl>();
					// The combo lists every ResultatControl constant in declaration order.
					ResultatControl[] tabResultatControlPossible = ResultatControl.values();
					for(int j=0; j< tabResultatControlPossible.length;j++){
						comboBox.addItem(tabResultatControlPossible[j]) ;
					}
					jTable.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(comboBox));
			}
						
			// possibilité de choisir la Categorie
			if (jTable.getColumnClass(i) == CategorieAfichage.class) {	
					JComboBox<CategorieAfichage> comboBox = new JComboBox<CategorieAfichage>();
					
					// Categories are read once when the editor is built; the list does not change
					// while the table is shown.
					ServiceBraraDor serviceBraraDor = new ServiceBraraDor(parametre);
					CategorieAfichage[]  tabCategorieArticlePossible = MapperDorlaNo.getCategorieAfichage(serviceBraraDor.getTabCategorie());
					
					
					for(int j=0; j< tabCategorieArticlePossible.length;j++){
							comboBox.addItem(tabCategorieArticlePossible[j]) ;
					}
					jTable.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(comboBox));
			}
		}
	}




	protected abstract void ajout() ;


	protected abstract void suprimer();
		
	
}
