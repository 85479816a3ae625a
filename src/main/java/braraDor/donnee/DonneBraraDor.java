/*
 * Gives data classes shared conversions between field values and the text stored in CSV rows, so
 * each class reads and writes booleans, numbers and dates the same way.
 */
package braraDor.donnee;

import java.util.Date;

public abstract  class DonneBraraDor {



	/**
	 * Only the exact text "false" gives false; "False", "" or any other text gives true.
	 */
	protected boolean convertirStringenBoolean(String StringAconvertir) {
		boolean retour=true;
		if(StringAconvertir.equals("true")) {
			retour=true;
		}
		if(StringAconvertir.equals("false")) {
			retour=false;
		}
		return retour;
	}
	
	protected String convertirBooleanEnString(boolean booleanAconvertir) {
		String retour="";
		if(booleanAconvertir){
			retour="true";
		}
		if(!booleanAconvertir){
			retour="false";
		}
		return retour;
	}
	
	protected String convertirDoubleEnString(double doubleAconvertir) {
		return Double.toString(doubleAconvertir);
	}
	
	protected double convertirStringEnDouble(String doubleAconvertir) {
		return Double.valueOf(doubleAconvertir);
	}
	
	protected String convertirIntegerEnString(int integerAconvertir) {
		return Integer.toString(integerAconvertir);
	}
	
	/**
	 * Integer.valueOf rejects text with spaces or decimals, such as " 3" or "3.0", by throwing
	 * NumberFormatException.
	 */
	protected int convertirStringEnInteger(String integerAconvertir) {
		return Integer.valueOf(integerAconvertir);
	}


	protected String convertirDateEnString(Date dateAconvertir){
		return new DateCSV(dateAconvertir).toString();
	}
	
	/**
	 * Goes through DateCSV's dd/MM/yyyy HH:mm:ss format; text that fails to parse yields the
	 * current date and time instead.
	 */
	protected Date convertirStringEnDate(String dateAconvertir){
		return new DateCSV(dateAconvertir).getdate();
	}
	

}
