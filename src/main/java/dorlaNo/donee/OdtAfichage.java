package dorlaNo.donee;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import main.Global.billetBlog.BilletBlog;

/**
 * One .odt article as a table row. The title is read-only; the first publication date and the
 * category are editable. The control column is added last.
 */
public class OdtAfichage extends Afichable {
	
	private String odtName = "";
	private Date dateDernierePublication=new Date();
	private Date dateDerniereModifOdt=new Date();
	private Date datePremierePublication=new Date();
	private boolean AMetreAjour=false;
	/**
	 * The default category carries only identifier 1; its name stays "inconu".
	 */
	private CategorieAfichage categorieArticle=new CategorieAfichage(1);
	private BilletBlog billetBlog= new BilletBlog("");
	/*differante colone de la jtable*/
	private static final int nbcoloneOdtAfichage=3;
	private static final String[] ColumnNameOdtAfichage  = new String[]{"titre Article","date Publication","categorie Article"};
	private static final Class<?>[] ColumnClassOdtAfichage = new Class<?>[]{String.class,Date.class,CategorieAfichage.class};
	private static final boolean[] ColonneEditableOdtAfichage =  new boolean[]{false,true,true};

	/*-------------------methode---------------------*/
	
	public OdtAfichage(String odtName, Date dateDernierePublication, Date dateDerniereModifOdt,
			Date datePremierePublication, boolean aMetreAjour, CategorieAfichage categorieArticle,BilletBlog billetBlog) {
		super(nbcoloneOdtAfichage,ColumnNameOdtAfichage,ColumnClassOdtAfichage,ColonneEditableOdtAfichage);
		this.odtName = odtName;
		this.dateDernierePublication = dateDernierePublication;
		this.dateDerniereModifOdt = dateDerniereModifOdt;
		this.datePremierePublication = datePremierePublication;
		this.AMetreAjour = aMetreAjour;
		this.categorieArticle = categorieArticle;
		this.billetBlog = billetBlog;
	}
	
	public OdtAfichage() {
		super(nbcoloneOdtAfichage,ColumnNameOdtAfichage,ColumnClassOdtAfichage,ColonneEditableOdtAfichage);
	}


	/**
	 * Column 0 reads the title from the BilletBlog, not odtName.
	 */
	public Object getValeurColoneSpecifique(int columnIndex) {
		Object retour = null;
		if (columnIndex==0) {
			retour=getTitreArticle();	
		}
		if (columnIndex==1) {
			retour=getdatePremierePublication();	
		}
		if (columnIndex==2) {
			retour=getCategorieArticle();
		}
		if (columnIndex==3) {
			retour=isAMetreAjour();
		}

		return retour;
	}
	
	public void setValueAt(Object newValue, int columnIndex) {
		// super runs first, so the row is marked modified before any field changes. super also
		// stores column 3, the control result.
		super.setValueAt(newValue, columnIndex);
		//retour si acces e la collone 1
		if (columnIndex==0) {
			//modification du titre de l'article
			this.setTitreArticle((String)newValue);
		}
		//retour si acces e la collone 2
		if (columnIndex==1) {
			//modification de la date de premiere publication
			this.setdatePremierePublication((Date)newValue);
		}
		//retour si acces e la collone 3
		if (columnIndex==2) {
			// The new value must be a CategorieAfichage; anything else fails on the cast.
			this.setCategorieArticle((CategorieAfichage)newValue);
		}
	}
	
	//methode qui compare la liste des billet de blog et la liste des .odt
	public void ComparerEtEnrichir(OdtAfichage[] tabOdtCsv) {
		// je regarde si le nom du billet de blog est present dans la liste csv
		boolean present = false;
		//meme regarde si la doucument odt a ete modifier depuis le dernier coup
		boolean dateDerniereModifOdtIdentique = false;
		// Matches csv entries by title, not by odtName. Every csv entry with the same title is
		// applied in turn, so with duplicates the last one wins for category and first publication
		// date. One matching modification date is enough to leave AMetreAjour false.
		for (int i=0;i<tabOdtCsv.length;i++) {
			if (this.getTitreArticle().equals(tabOdtCsv[i].getTitreArticle())) {
				present=true;
				//enregistrement des donné connu
				this.categorieArticle = tabOdtCsv[i].getCategorieArticle();
				this.datePremierePublication = tabOdtCsv[i].getdatePremierePublication();
				//date de dernere modif
				if (this.dateDerniereModifOdt.toString().equals(tabOdtCsv[i].getdateDerniereModifOdt().toString())) {
					// Dates are compared through toString, which prints to the second. An .odt
					// changed within the same second therefore counts as unchanged.
					dateDerniereModifOdtIdentique = true;
					//enregistrement des donné connu
					this.dateDernierePublication = tabOdtCsv[i].getdateDernierePublication();
					//la mise e jour n'est plus necessaire a l'heur actuelle
					this.AMetreAjour = false;
				}
			}
		}
		// If the title is not in the csv, the entry is new. It is to be published, and both
		// publication dates are set to now.
		if (!present) {
			//je met e isAMetreAjour vrai (nouveaux billet a publier)
			this.AMetreAjour=true;
			// la premiere publication c'est aujourd'hui
			this.datePremierePublication = new Date();
			// la derniere publication c'est aujourd'hui aussi
			this.dateDernierePublication = new Date();
		}
		else {
			//verification de la date notez que je verifie le toString des dattes plus class pour identifier une date
			if (dateDerniereModifOdtIdentique==false) {
				// If the title is known but the .odt changed, the entry is to be updated. The
				// first publication date from the csv is kept, and the last publication date is
				// set to now.
				this.AMetreAjour=true;
				//la date de dernier modification est maitenent
				this.dateDernierePublication = new Date();
			}
		}
	}
	
	/**
	 * Sorts in place and returns the same array, with the most recent first publication first and
	 * null dates last. For example, days 2, 5 and null become 5, 2, null. Arrays.sort is stable,
	 * so equal dates keep their input order.
	 */
	public static OdtAfichage[] trierParDatePremierePublication(OdtAfichage[] tableau) {
		Arrays.sort(tableau, new Comparator<OdtAfichage>() {
            @Override
            public int compare(OdtAfichage o1, OdtAfichage o2) {
                if (o1.getdatePremierePublication() == null && o2.getdatePremierePublication() == null) {
                    return 0;
                }
                if (o1.getdatePremierePublication() == null) {
                    return 1; // les dates nulles vont a la fin
                }
                if (o2.getdatePremierePublication() == null) {
                    return -1; // les dates nulles vont a la fin
                }
                // Comparing o2 to o1 gives descending order.
                return o2.getdatePremierePublication().compareTo(o1.getdatePremierePublication());
            }
        });

        return tableau;
    }
	/* ---------------------------get/set---------------------------*/
	
	
	public String getodtName() {
		return odtName;
	}

	public void setodtName(String odtName) {
		this.odtName = odtName;
	}

	public Date getdateDernierePublication() {
		return dateDernierePublication;
	}

	public void setdateDernierePublication(Date dateDernierePublication) {
		this.dateDernierePublication = dateDernierePublication;
	}

	public Date getdateDerniereModifOdt() {
		return dateDerniereModifOdt;
	}

	public void setdateDerniereModifOdt(Date dateDerniereModifOdt) {
		this.dateDerniereModifOdt = dateDerniereModifOdt;
	}

	public Date getdatePremierePublication() {
		return datePremierePublication;
	}

	public void setdatePremierePublication(Date datePremierePublication) {
		this.datePremierePublication = datePremierePublication;
	}

	public String getTitreArticle() {
		// The title lives in the BilletBlog, so a null BilletBlog makes this fail.
		return this.billetBlog.getTitre();
	}
	 
	public void setTitreArticle(String titre) {
		this.billetBlog.setTitre(titre);
	}
	
	public boolean isAMetreAjour() {
		return AMetreAjour;
	}

	public void setAMetreAjour(boolean aMetreAjour) {
		AMetreAjour = aMetreAjour;
	}

	public CategorieAfichage getCategorieArticle() {
		return categorieArticle;
	}

	public void setCategorieArticle(CategorieAfichage categorieArticle) {
		this.categorieArticle = categorieArticle;
	}

	public static int getNbcoloneodtafichage() {
		return nbcoloneOdtAfichage;
	}

	public static String[] getColumnnameodtafichage() {
		return ColumnNameOdtAfichage;
	}

	public static Class<?>[] getColumnclassodtafichage() {
		return ColumnClassOdtAfichage;
	}

	public static boolean[] getColonneeditableodtafichage() {
		return ColonneEditableOdtAfichage;
	}

	public BilletBlog getBilletBlog() {
		return billetBlog;
	}

	public void setBilletBlog(BilletBlog billetBlog) {
		this.billetBlog = billetBlog;
	}

}
