package braraDor.donnee;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateCSV {
	/**
	 * Each instance has its own formatter, and every parse and format goes through this pattern.
	 */
	DateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	
	
	final String StringDateJamais = "31/12/99 00:00:00";
	
	private Date dateJamais=new Date();
	
	private Date date=new Date();
	
	/**
	 * initialiser à la date du jour
	 */
	public DateCSV() {
		date=new Date();
		initialiseDateJamis(); 
	}
	
	public DateCSV(Date date) {
		initialiseDateJamis();
		setDate(date);
	}

	/**
	 * An unparsable string leaves the date at the current moment; see setDate(String).
	 */
	public DateCSV(String date) {
		initialiseDateJamis();
		setDate(date);
	}
	
	
	/**
	 * If parsing fails, dateJamais keeps the creation time it was given at declaration.
	 */
	private void initialiseDateJamis() {
		try {
			dateJamais = formatDate.parse(StringDateJamais);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	public Date getdateJamais() {
		return dateJamais;
	}
	
	public Date getdate() {
		return date;
	}
	
	public int annee() {
		Calendar myCalendar = GregorianCalendar.getInstance();
		myCalendar.setTime(date);
		return myCalendar.get(Calendar.YEAR);
	}
	
	public int mois() {
		Calendar myCalendar = GregorianCalendar.getInstance();
		myCalendar.setTime(date);
		return myCalendar.get(Calendar.MONTH)+1;//java donne les valeur du mois de 0= janvier à 11 » décembre
	}
	public int jours() {
		Calendar myCalendar = GregorianCalendar.getInstance();
		myCalendar.setTime(date);
		return myCalendar.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * When parsing fails, the date becomes the current moment, not the previous value.
	 */
	public void setDate(String dateString) {
		Date retour=new Date();
		try {
			retour = formatDate.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		this.date = retour;
	}
	
	public void setDate(Date date) {
		this.date = date;
	}
	
	/**
	 * Rebuilds the text as day/month/year plus the current time and reparses it. For example,
	 * month 3 gives ".../03/...". A day past the end of that month becomes its last day, so 31
	 * in April gives 30/04. If parsing fails, the date is left unchanged.
	 */
	public void setMois(int mois) {
		String Date="31/12/99";
		int jour=jourDansLeMois(this.annee(), mois);
		if(mois<10) {
			Date=String.valueOf(jour)+"/0"+String.valueOf(mois)+"/"+String.valueOf(this.annee());
		}else {
			Date=String.valueOf(jour)+"/"+String.valueOf(mois)+"/"+String.valueOf(this.annee());
		}
		try {
			// le format attend aussi l'heure : on garde celle de la date courante
			this.date = formatDate.parse(Date+" "+new SimpleDateFormat("HH:mm:ss").format(this.date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same rebuild as setMois, but replacing the day. The time of day is kept.
	 */
	public void setJour(int jours) {
		String Date="31/12/99";
		if(jours<10) {
			Date="0"+String.valueOf(jours)+"/"+String.valueOf(this.mois())+"/"+String.valueOf(this.annee());
		}else {
			Date=String.valueOf(jours)+"/"+String.valueOf(this.mois())+"/"+String.valueOf(this.annee());
		}
		try {
			this.date = formatDate.parse(Date+" "+new SimpleDateFormat("HH:mm:ss").format(this.date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same rebuild as setMois, replacing the year: 29/02 in a year without it gives 28/02.
	 */
	public void setannee(int annee) {
		String Date="31/12/99";
		int jour=jourDansLeMois(annee, this.mois());
		Date=String.valueOf(jour)+"/"+String.valueOf(this.mois())+"/"+String.valueOf(annee);
			try {
				this.date = formatDate.parse(Date+" "+new SimpleDateFormat("HH:mm:ss").format(this.date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * The current day, or the last day of that month when it has fewer days.
	 */
	private int jourDansLeMois(int annee, int mois) {
		return Math.min(this.jours(), new GregorianCalendar(annee, mois-1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
	}
	
	@Override
	public String toString() {
		String retour = formatDate.format(this.date);
		
		return retour;
	}
	
	
	
	
	/**
	 * Compares calendar day only and ignores the time. This is an overload, not an override of
	 * Object.equals, so collections and hash maps do not call it.
	 */
	public boolean equals(DateCSV DateCompare) {
		boolean retour=false;
		if(
			(DateCompare.annee()==this.annee())&&
			(DateCompare.mois()==this.mois())&&
			(DateCompare.jours()==this.jours())
		) {
			retour=true;
		}
		return retour;
	}
	
	/**
	 * True only when this date falls on a later calendar day. Time is ignored, so two instants on
	 * the same day give false.
	 */
	public boolean Strictement_Superieur_A(DateCSV DateCompare) {
		boolean retour=false;
		//cas evidant
		if(DateCompare.annee()<this.annee()) {
			retour=true;
		}
		if(DateCompare.annee()==this.annee()) {
			if(DateCompare.mois()<this.mois()) {
				retour=true;
			}
		}
		if((DateCompare.annee()==this.annee())&&(DateCompare.mois()==this.mois())) {
			if(DateCompare.jours()<this.jours()) {
				retour=true;
			}
		}
		//cas special identique d'ou renvoie false
		if(
			(DateCompare.annee()==this.annee())&&
			(DateCompare.mois()==this.mois())&&
			(DateCompare.jours()==this.jours())
		) {
			retour=false;
		}
		
		return retour;
	}
}
