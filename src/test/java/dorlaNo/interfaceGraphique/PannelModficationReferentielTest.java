/*
 * Drives the filter row of the article list panel. Two articles are set up: "Semis" and one
 * without a title. Text goes into jTableFiltreDonne, and the filter is applied or removed by
 * clicking the checkbox of that column in jTableFiltreBoolean, which is backed by
 * ModeleFiltreBoolean. Everything that touches Swing runs on the event thread.
 */
package dorlaNo.interfaceGraphique;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Path;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dorlaNo.ServiceDorlaNo;
import dorlaNo.interfaceGraphique.odt.FenetreModifReferentielOdt;
import main.Environnement;
import main.Global.ResultatControl;
import main.Parametre;

class PannelModficationReferentielTest {

	PannelModficationReferentiel pannel;

	@BeforeEach
	void ouvrir(@TempDir Path racine) throws Exception {
		Parametre parametre = Environnement.parametre(racine);
		Environnement.creerOdt(Path.of(parametre.getPathQuabeMex(), "semis.odt"), String.format(Environnement.TITRE, "Semis"), java.util.Map.of());
		// This article has no Title paragraph, so its title is the empty string.
		Environnement.creerOdt(Path.of(parametre.getPathQuabeMex(), "vide.odt"), "<text:p>sans titre</text:p>", java.util.Map.of());
		Environnement.edt(() -> new ServiceDorlaNo(parametre).fenetreListeArticle());
		pannel = Environnement.champ(Environnement.fenetre(FenetreModifReferentielOdt.class), "pannel");
	}

	@AfterEach
	void fermer() throws Exception {
		Environnement.fermerFenetres();
	}

	/**
	 * Un clic de souris complet sur la case de la colonne.
	 */
	void cliquer(int colonne) {
		JTable cases = pannel.jTableFiltreBoolean;
		Rectangle r = cases.getCellRect(0, colonne, true);
		// A full press, release and click sequence, so the listener that toggles the box sees the
		// same events as a real mouse click.
		int[][] evenements = {{MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK}, {MouseEvent.MOUSE_RELEASED, 0}, {MouseEvent.MOUSE_CLICKED, 0}};
		for (int[] evenement : evenements) {
			// The events are aimed at the centre of the cell, so they land on that column's
			// checkbox.
			cases.dispatchEvent(new MouseEvent(cases, evenement[0], System.currentTimeMillis(), evenement[1],
					r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
		}
	}

	boolean caseAfficheeCochee(int colonne) {
		JTable cases = pannel.jTableFiltreBoolean;
		// Checks what the renderer actually displays, not only the model value.
		return ((JCheckBox) cases.prepareRenderer(cases.getCellRenderer(0, colonne), 0, colonne)).isSelected();
	}

	@Test
	void unClicCocheLaCaseEtFiltreUnAutreLaDecoche() throws Exception {
		Environnement.edt(() -> {
			// Four columns, all unchecked at the start.
			assertArrayEquals(new Boolean[] {false, false, false, false}, pannel.modeleFiltreBoolean.getTab());
			assertFalse(caseAfficheeCochee(0));
			pannel.jTableFiltreDonne.setValueAt("Semis", 0, 0);

			// Checking column 0 with "Semis" leaves exactly one row, the Semis one.
			cliquer(0);
			assertArrayEquals(new Boolean[] {true, false, false, false}, pannel.modeleFiltreBoolean.getTab());
			assertTrue(caseAfficheeCochee(0));
			assertEquals(1, pannel.model.getRowCount());
			assertEquals("Semis", pannel.model.getValueAt(0, 0));

			// Each click toggles the box once, so the second click unchecks it and both rows
			// return.
			cliquer(0);
			assertFalse(pannel.modeleFiltreBoolean.getTab()[0]);
			assertFalse(caseAfficheeCochee(0));
			assertEquals(2, pannel.model.getRowCount());

			pannel.jTableFiltreDonne.setValueAt("absent", 0, 0);
			// A filter text that matches no title empties the table.
			cliquer(0);
			assertEquals(0, pannel.jTableReferentiel.getRowCount());
		});
	}

	@Test
	void filtreSurLeMessageDeControle() throws Exception {
		Environnement.edt(() -> {
			// Filters column 3 on the control result. Only the untitled article has
			// ResultatPastitre, and its title is "".
			pannel.jTableFiltreDonne.setValueAt(ResultatControl.ResultatPastitre, 0, 3);
			assertEquals(ResultatControl.ResultatPastitre, pannel.jTableFiltreDonne.getValueAt(0, 3));

			cliquer(3);
			assertEquals(1, pannel.model.getRowCount());
			assertEquals("", pannel.model.getValueAt(0, 0));
			assertEquals(ResultatControl.ResultatPastitre, pannel.model.getValueAt(0, 3));
		});
	}
}
