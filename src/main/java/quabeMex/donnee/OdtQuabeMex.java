/*
 * Reads an OpenDocument text file, which is a zip archive, and turns its content.xml into a
 * BilletBlog. The XML is parsed namespace-aware, and a map from each style to its parent style is
 * built from it. The direct children of office:text are then walked in order: a Title paragraph
 * gives the title and a Subtitle paragraph gives the summary. A heading (text:h, alone or inside a
 * text:list) closes the current chapter and opens a numbered one, and any other node is turned
 * into HTML by TexteHtml. When images are wanted, each image path that TexteHtml collected is read
 * from the same zip, and a GIF is split into composited frames with their delays. The path
 * constructor catches every failure and then keeps an empty billet.
 */
package quabeMex.donnee;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import main.Global.billetBlog.BilletBlog;
import main.Global.billetBlog.Chapitre;
import main.Global.billetBlog.FrameWithDelay;
import main.Global.billetBlog.GifOdt;
import main.Global.billetBlog.ImageOdt;
import main.Global.billetBlog.Numerotation;
import main.Global.billetBlog.TexteHtml;
import main.Global.billetBlog.Titre;
import main.donnee.Categorie;
import main.donnee.Odt;

/**
 * Un fichier .odt lu sur le disque : nom du fichier, date de derniere modification et billet de
 * blog tire de content.xml (titre, resume, chapitres et, avec images, les images du zip).
 */
public class OdtQuabeMex extends Odt {

	/**
	 * URIs of the office, text and style vocabularies. Every lookup pairs one of them with a local
	 * name, and that only works because the parser is set to be namespace aware.
	 */
	private static final String NS_OFFICE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
	private static final String NS_TEXT = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
	private static final String NS_STYLE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

	/**
	 * Builds an entry from values already known, for example ones reread from a save, and hands
	 * them all to Odt unchanged.
	 */
	public OdtQuabeMex(String odtName, Date dateDernierePublication, Date dateDerniereModifOdt,
			Date datePremierePublication, boolean aMetreAjour, Categorie categorieArticle, BilletBlog billetBlog) {
		super(odtName, dateDernierePublication, dateDerniereModifOdt, datePremierePublication, aMetreAjour,
				categorieArticle, billetBlog);
	}

	/**
	 * Un fichier illisible affiche sa trace et garde un billet vide, donc sans titre.
	 */
	public OdtQuabeMex(String cheminOdt, boolean avecImages) {
		super();
		// The name and modification date come from the File object before any reading. A file that
		// does not exist still gets its name, and File.lastModified returns 0 for it, so the date
		// becomes the epoch.
		File fichier = new File(cheminOdt);
		setodtName(fichier.getName());
		setdateDerniereModifOdt(new Date(fichier.lastModified()));
		BilletBlog billetBlog = new BilletBlog();
		try {
			// Any exception is caught below: a missing content.xml, a bad zip, bad XML or an
			// unreadable image. In each of these cases the empty BilletBlog created just above is
			// what gets stored.
			billetBlog = lireBilletBlog(fichier, avecImages);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setBilletBlog(billetBlog);
	}

	private BilletBlog lireBilletBlog(File fichier, boolean avecImages) throws Exception {
		// The zip stays open until the method returns, because the image bytes are read from it
		// after the text walk. try-with-resources closes it on both return and exception.
		try (ZipFile zip = new ZipFile(fichier)) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document doc;
			try (InputStream contenu = zip.getInputStream(zip.getEntry("content.xml"))) {
				doc = factory.newDocumentBuilder().parse(contenu);
			}
			// TexteHtml records image paths while it converts nodes. The image pass reads them
			// through getListCheminImage, so the walk below must finish before that pass starts.
			TexteHtml texteHtml = new TexteHtml(new StyleExtractor(doc));

			// style automatique -> style parent, LibreOffice ecrit "P1" de parent "Title"
			Map<String, String> styleParent = new HashMap<String, String>();
			// getElementsByTagNameNS searches the whole document, so every style:style is
			// collected. A style without a parent maps to "", since getAttributeNS returns the
			// empty string for an absent attribute. A repeated name keeps the last parent seen.
			NodeList styles = doc.getElementsByTagNameNS(NS_STYLE, "style");
			for (int i = 0; i < styles.getLength(); i++) {
				Element style = (Element) styles.item(i);
				styleParent.put(style.getAttributeNS(NS_STYLE, "name"), style.getAttributeNS(NS_STYLE, "parent-style-name"));
			}

			// Title and summary are overwritten by each matching paragraph, so the last one wins.
			// The first titreChapitre is a placeholder at level 0, which collects any text that
			// comes before the first heading.
			String titre = "";
			String resume = "";
			ArrayList<Chapitre> listeChapitres = new ArrayList<Chapitre>();
			Numerotation numerotation = new Numerotation();
			Titre titreChapitre = new Titre("");
			StringBuilder texteChapitre = new StringBuilder();

			// Only the top-level children of the first office:text element are classified here.
			// Nested content is left to TexteHtml or to titreDuNoeud.
			NodeList noeuds = doc.getElementsByTagNameNS(NS_OFFICE, "text").item(0).getChildNodes();
			for (int i = 0; i < noeuds.getLength(); i++) {
				Node noeud = noeuds.item(i);
				Element titreH = titreDuNoeud(noeud);
				// Title is tested before Subtitle and before headings, so a paragraph matching
				// both styles counts only as the title.
				if (estDuStyle(noeud, "Title", styleParent)) {
					titre = noeud.getTextContent();
				} else if (estDuStyle(noeud, "Subtitle", styleParent)) {
					resume = noeud.getTextContent();
				} else if (titreH != null) {
					// The chapter in progress must be closed before its title and text are
					// replaced. Otherwise its body would be lost.
					clore(listeChapitres, titreChapitre, texteChapitre);
					String niveau = titreH.getAttributeNS(NS_TEXT, "outline-level");
					// A heading with no outline-level counts as level 1. For example, "2" calls
					// addAuNiveau(2) on the running counter, and the title then gets a new
					// Numerotation built from that counter rather than the counter itself.
					numerotation.addAuNiveau(niveau.isEmpty() ? 1 : Integer.parseInt(niveau));
					titreChapitre = new Titre(titreH.getTextContent(), new Numerotation(numerotation));
					texteChapitre = new StringBuilder();
				} else {
					String html = texteHtml.traiterNode(noeud);
					// un noeud par ligne ; un noeud sans HTML (text:sequence-decls) n'ajoute rien
					if (!html.isEmpty()) {
						// A newline goes only between pieces, never in front of the first one. For
						// example, "<p>a</p>" followed by "<p>b</p>" gives "<p>a</p>\n<p>b</p>".
						texteChapitre.append(texteChapitre.length() > 0 ? "\n" : "").append(html);
					}
				}
			}
			// The loop closes a chapter only when the next heading arrives, so the last chapter
			// has to be closed here.
			clore(listeChapitres, titreChapitre, texteChapitre);

			// Without images, or with no image path collected, the cover stays an empty ImageOdt
			// and both lists stay empty.
			ImageOdt imageCouverture = new ImageOdt();
			ArrayList<ImageOdt> listImage = new ArrayList<ImageOdt>();
			ArrayList<GifOdt> listGif = new ArrayList<GifOdt>();
			if (avecImages) {
				ArrayList<String> listCheminImage = texteHtml.getListCheminImage();
				for (int i = 0; i < listCheminImage.size(); i++) {
					String chemin = listCheminImage.get(i);
					// The whole entry is loaded into memory. A path that has no entry in the zip
					// makes the whole read fail, and the constructor then keeps an empty billet.
					byte[] octets = zip.getInputStream(zip.getEntry(chemin)).readAllBytes();
					// The extension test ignores case, so "x.GIF" is decoded as frames while
					// "x.png" keeps its raw bytes.
					if (chemin.toLowerCase().endsWith(".gif")) {
						listGif.add(new GifOdt(chemin, lireImagesGif(octets)));
					} else {
						listImage.add(new ImageOdt(chemin, octets));
					}
					// The first collected path becomes the cover whatever its type. It also stays
					// in its own list.
					if (i == 0) {
						imageCouverture = new ImageOdt(chemin, octets);
					}
				}
			}
			return new BilletBlog(titre, resume, imageCouverture, listeChapitres, listImage, listGif);
		}
	}

	/**
	 * Le chapitre en cours est clos, sauf un debut vide avant le premier titre (niveau 0).
	 */
	private void clore(ArrayList<Chapitre> listeChapitres, Titre titreChapitre, StringBuilder texteChapitre) {
		// A heading always gives a chapter, even with no body, because its level is above 0. The
		// level-0 placeholder is kept only if some text came before the first heading.
		if (titreChapitre.getNumerotation().getNiveau() > 0 || texteChapitre.length() > 0) {
			listeChapitres.add(new Chapitre(titreChapitre, texteChapitre.toString()));
		}
	}

	/**
	 * Le titre text:h du noeud, seul ou enveloppe par LibreOffice dans un text:list ; null sinon.
	 */
	private Element titreDuNoeud(Node noeud) {
		// Returns null for non-elements and for elements outside the text namespace.
		Element retour = null;
		if (noeud instanceof Element) {
			Element elem = (Element) noeud;
			if (NS_TEXT.equals(elem.getNamespaceURI()) && "h".equals(elem.getLocalName())) {
				retour = elem;
			} else if (NS_TEXT.equals(elem.getNamespaceURI()) && "list".equals(elem.getLocalName())) {
				// Takes the first text:h at any depth inside the list. A list with no heading
				// gives null, so the node is handled as body text.
				retour = (Element) elem.getElementsByTagNameNS(NS_TEXT, "h").item(0);
			}
		}
		return retour;
	}

	private boolean estDuStyle(Node noeud, String style, Map<String, String> styleParent) {
		boolean retour = false;
		// Only p elements are tested, and they are matched by local name alone.
		if (noeud instanceof Element && "p".equals(noeud.getLocalName())) {
			String nomStyle = ((Element) noeud).getAttributeNS(NS_TEXT, "style-name");
			// The name matches directly, or through its parent: an automatic "P1" whose parent is
			// "Title" counts as Title. An unknown name gets null from the map, which equals no
			// style.
			retour = style.equals(nomStyle) || style.equals(styleParent.get(nomStyle));
		}
		return retour;
	}

	/**
	 * Chaque image du GIF est posee a sa place sur l'ecran logique, avec son propre delai.
	 */
	private List<FrameWithDelay> lireImagesGif(byte[] octets) throws IOException {
		List<FrameWithDelay> retour = new ArrayList<FrameWithDelay>();
		ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
		try (ImageInputStream entree = ImageIO.createImageInputStream(new ByteArrayInputStream(octets))) {
			reader.setInput(entree);
			// The logical screen size is read from the stream metadata in the standard GIF tree.
			IIOMetadataNode ecranLogique = (IIOMetadataNode) ((IIOMetadataNode) reader.getStreamMetadata()
					.getAsTree("javax_imageio_gif_stream_1.0")).getElementsByTagName("LogicalScreenDescriptor").item(0);
			// One ARGB canvas is shared by every frame. Each frame is drawn over what earlier
			// frames left there, so a small frame at an offset shows on top of the previous
			// picture.
			BufferedImage ecran = new BufferedImage(Integer.parseInt(ecranLogique.getAttribute("logicalScreenWidth")),
					Integer.parseInt(ecranLogique.getAttribute("logicalScreenHeight")), BufferedImage.TYPE_INT_ARGB);
			for (int i = 0; i < reader.getNumImages(true); i++) {
				BufferedImage image = reader.read(i);
				IIOMetadataNode racine = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
				IIOMetadataNode position = (IIOMetadataNode) racine.getElementsByTagName("ImageDescriptor").item(0);
				IIOMetadataNode controle = (IIOMetadataNode) racine.getElementsByTagName("GraphicControlExtension").item(0);
				int x = Integer.parseInt(position.getAttribute("imageLeftPosition"));
				int y = Integer.parseInt(position.getAttribute("imageTopPosition"));
				ecran.getGraphics().drawImage(image, x, y, null);
				// The stored frame is a copy of the canvas, because drawing the next frame changes
				// the canvas itself.
				BufferedImage copie = new BufferedImage(ecran.getWidth(), ecran.getHeight(), BufferedImage.TYPE_INT_ARGB);
				copie.getGraphics().drawImage(ecran, 0, 0, null);
				// delayTime is in hundredths of a second, as the GIF format defines it. A frame
				// without a GraphicControlExtension gets 0.
				retour.add(new FrameWithDelay(copie, controle == null ? 0 : Integer.parseInt(controle.getAttribute("delayTime"))));
			}
		} finally {
			// The reader is released in finally, so a failure while decoding does not leave it
			// holding the input.
			reader.dispose();
		}
		return retour;
	}
}
