/*
 * Turns an OpenDocument text XML node tree into HTML by recursing through processNode. Each
 * element's text:style-name is looked up in the StyleExtractor, and its bold, italic, underline
 * and centering flags become strong, em, span and paragraph style markup. Links, images,
 * paragraphs and lists map to a, img, p, ul and li, which are tags that
 * Chapitre.escapeHtmlChevrons keeps. Other elements contribute only their children. Image paths
 * found along the way accumulate in listCheminImage across calls.
 */
package main.Global.billetBlog;

import quabeMex.donnee.StyleExtractor;
import quabeMex.donnee.StyleInfo;

import java.util.ArrayList;
import java.util.Locale;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TexteHtml {

	/**
	 * Raw href values of every image met, unescaped and in document order; the list is never
	 * cleared, so it grows across traiterNode calls.
	 */
	private ArrayList<String> listCheminImage = new ArrayList<String>();
	private StyleExtractor styleExtractor = null;

	public String traiterNode(Node node) {
		return processNode(node);
	}
	public TexteHtml( StyleExtractor styleExtractor) {
		super();
		this.styleExtractor=styleExtractor;
	}
		
		
    private String processNode(Node node) {
        StringBuilder sb = new StringBuilder();
        short nodeType = node.getNodeType();

        // Text is escaped here, so < and > in the document's text come out as entities; node types
        // other than text and element yield nothing.
        if (nodeType == Node.TEXT_NODE) {
            sb.append(echapperHtml(node.getTextContent()));

        } else if (nodeType == Node.ELEMENT_NODE) {
            Element elem = (Element) node;
            String styleName = elem.getAttributeNS("urn:oasis:names:tc:opendocument:xmlns:text:1.0", "style-name");
            // A missing style falls back to a StyleInfo built with an empty name, so a null lookup
            // does not stop the element.
            StyleInfo styleInfo = styleExtractor.getStyleInfo(styleName);
            if (styleInfo == null) {
                styleInfo = new StyleInfo("");
            }

            String localName = elem.getLocalName();
            String prefix = elem.getPrefix();

            // Elements are matched on local name and on the literal prefix, so matching depends on
            // the document using the text and draw prefixes.
            if ("a".equals(localName) && "text".equals(prefix)) {
                String href = elem.getAttributeNS("http://www.w3.org/1999/xlink", "href");
                sb.append("<a target=" + "\"_blank\"" + " href=\"").append(echapperHtml(lienAutorise(href))).append("\">");

                NodeList children = elem.getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    sb.append(processNode(children.item(i)));
                }
                sb.append("</a>");

            } else if ("image".equals(localName) && "draw".equals(prefix)) {
                String src = elem.getAttributeNS("http://www.w3.org/1999/xlink", "href");
                sb.append("<img src=\"").append(echapperHtml(lienAutorise(src))).append("\" alt=\"Image\" />");
                listCheminImage.add(src);

            } else if ("p".equals(localName) && "text".equals(prefix)) {
                if (styleInfo.centered) {
                    sb.append("<p style=" + "\"text-align: center;\"" + ">");
                } else {
                    sb.append("<p>");
                }

                NodeList children = elem.getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    Node item = children.item(i);
                    // Each child is wrapped on its own, so a bold paragraph with three children
                    // gets three strong pairs.
                    sb=miseEnforme(sb, styleInfo, item);
                }
                sb.append("</p>");

            } else if ("list".equals(localName) && "text".equals(prefix)) {
                sb.append("<ul>");

                NodeList children = elem.getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    sb.append(processNode(children.item(i)));
                }
                sb.append("</ul>");

            } else if ("list-item".equals(localName) && "text".equals(prefix)) {
                sb.append("<li>");

                NodeList children = elem.getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    sb.append(processNode(children.item(i)));
                }
                sb.append("</li>");

            } else {
                // Générique pour les autres balises
                NodeList children = elem.getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    sb = miseEnforme(sb, styleInfo, children.item(i));
                }
            }
        }

        return sb.toString();
    }

    
    /**
     * Opens span, strong and em in that order and closes them in reverse, which keeps the nesting
     * well formed.
     */
    private StringBuilder miseEnforme(StringBuilder sb, StyleInfo styleInfo, Node item) {
    	 char cote = '"';
         if (styleInfo.underline) {
             sb.append("<span style="+cote+"text-decoration: underline;"+cote+">");
         }
         if (styleInfo.bold) {
             sb.append("<strong>");
         }
         if (styleInfo.italic) {
             sb.append("<em>");
         }

         sb.append(processNode(item));

         if (styleInfo.italic) {
             sb.append("</em>");
         }
         if (styleInfo.bold) {
             sb.append("</strong>");
         }
         if (styleInfo.underline) {
             sb.append("</span>");
         }
    	return sb;
	}
	public ArrayList<String> getListCheminImage() {
		return listCheminImage;
	}

	private static String echapperHtml(String texte) {
		if (texte == null) {
			return "";
		}
		// & is replaced first so the entities added by the later replacements are not escaped
		// again: "a<b & 'c'" gives "a&lt;b &amp; &#39;c&#39;".
		return texte.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	private static String lienAutorise(String lien) {
		if (lien == null) {
			return "";
		}
		// Whitespace and control characters are removed and the case lowered only for the check,
		// and the original link is what gets returned. A link like "Java Script:x", with a space
		// inside, is checked as "javascript:x" and replaced by "#".
		String schema = lien.replaceAll("[\\s\\p{Cntrl}]", "").toLowerCase(Locale.ROOT);
		if (schema.startsWith("javascript:") || schema.startsWith("vbscript:")) {
			return "#";
		}
		return lien;
	}

	
}
