/*
 * Table model presenting a single Afichable as one editable row, used to type filter criteria;
 * column count, names, classes and values all delegate to that object.
 */
package dorlaNo.interfaceGraphique;

import dorlaNo.donee.Afichable;

import javax.swing.table.AbstractTableModel;

public class ModeleFiltreDonnee extends AbstractTableModel{

	/**
	 * serial
	 */
	private static final long serialVersionUID = 1L;

	
	protected Afichable donneeFiltre;
	
	public ModeleFiltreDonnee(Afichable donneeFiltre) {
		
		this.donneeFiltre=donneeFiltre;
		
	}


	@Override
	public int getRowCount() {
		// There is always a single row, so the rowIndex arguments below are ignored.
		return 1;
	}

	@Override
	public int getColumnCount() {
		return donneeFiltre.getColumnCount();
	}
	@Override
	public String getColumnName(int column) {
		return donneeFiltre.getColumnName(column);
	}
		
	
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return donneeFiltre.getColumnClass(columnIndex);
	}
	
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		return true;
	}


	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return donneeFiltre.getValeurColone(columnIndex);
	}
	
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Edits go straight into the wrapped Afichable, which getFiltreDonnee later hands back as
		// the criteria.
		donneeFiltre.setValueAt(value, columnIndex);
	}


	public Afichable getFiltreDonnee() {
		
		return donneeFiltre;
	}


	
	

	
}
