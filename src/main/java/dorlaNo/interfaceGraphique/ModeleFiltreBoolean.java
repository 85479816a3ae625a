package dorlaNo.interfaceGraphique;

import javax.swing.table.AbstractTableModel;

/**
 * Ligne unique de cases a cocher sous la ligne de filtre, une par colonne, toutes decochees au
 * depart. La case n'est pas editable par la JTable : le clic est gere par
 * PannelModficationReferentiel, qui la bascule une seule fois.
 */
public class ModeleFiltreBoolean extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private Boolean[] tab;

	public ModeleFiltreBoolean(int nbColonne) {
		tab = new Boolean[nbColonne];
		for (int i = 0; i < tab.length; i++) {
			tab[i] = false;
		}
	}

	@Override
	public int getRowCount() {
		return 1;
	}

	@Override
	public int getColumnCount() {
		return tab.length;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return Boolean.class;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return tab[columnIndex];
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		tab[columnIndex] = (Boolean) value;
		fireTableCellUpdated(rowIndex, columnIndex);
	}

	public Boolean[] getTab() {
		return tab;
	}
}
