/*
 * Reads the paragraph and text styles of a parsed ODF XML document into a map keyed by style name,
 * so their bold, italic, underline and centered flags can be looked up later. The constructor does
 * all the work in one pass, and getStyleInfo only reads the finished map, returning null for names
 * it did not keep.
 */
package quabeMex.donnee;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StyleExtractor {
	private final Map<String, StyleInfo> styles = new HashMap<>();

	public StyleExtractor(Document doc) throws Exception {
		doc.getDocumentElement().normalize();
		// Matches every element whose local name is style, in any namespace; a later style with
		// the same name replaces the earlier entry.
		NodeList styleNodes = doc.getElementsByTagNameNS("*", "style");

		for (int i = 0; i < styleNodes.getLength(); i++) {
			Element styleElem = (Element) styleNodes.item(i);

			// getAttribute returns an empty string when the attribute is absent, so styles without
			// a family are skipped as well.
			if (!"paragraph".equals(styleElem.getAttribute("style:family"))
					&& !"text".equals(styleElem.getAttribute("style:family"))) {
				continue;
			}

			String styleName = styleElem.getAttribute("style:name");
			StyleInfo info = new StyleInfo(styleName);
			NodeList children = styleElem.getChildNodes();

			for (int j = 0; j < children.getLength(); j++) {
				Node node = children.item(j);
				// les noeuds texte (espaces entre balises) ne portent pas de propriétés
				if (!(node instanceof Element)) {
					continue;
				}

				Element elem = (Element) node;
				String tagName = elem.getLocalName();

				if ("text-properties".equals(tagName)) {
					info.bold = isBold(elem);
					info.italic = isItalic(elem);
					info.underline = isUnderlined(elem);
				}
				if ("paragraph-properties".equals(tagName)) {
					info.centered = isCentered(elem);
				}
			}

			styles.put(styleName, info);
		}
	}

	private boolean isBold(Element elem) {
		// Only the keyword bold counts, in any case, so a numeric weight such as 700 gives false.
		String fw = elem.getAttribute("fo:font-weight");
		return "bold".equalsIgnoreCase(fw);
	}

	private boolean isItalic(Element elem) {
		String fs = elem.getAttribute("fo:font-style");
		return "italic".equalsIgnoreCase(fs);
	}

	private boolean isUnderlined(Element elem) {
		String underline = elem.getAttribute("style:text-underline-style");
		// Any value other than none counts, so solid gives true, while an absent attribute gives
		// false.
		return underline != null && !underline.isEmpty() && !"none".equalsIgnoreCase(underline);
	}

	private boolean isCentered(Element elem) {
		String align = elem.getAttribute("fo:text-align");
		return "center".equalsIgnoreCase(align);
	}

	public StyleInfo getStyleInfo(String name) {
		return styles.get(name);
	}

	public void printAllStyles() {
		styles.values().stream().sorted(Comparator.comparing(s -> s.name)).forEach(System.out::println);
	}
}
