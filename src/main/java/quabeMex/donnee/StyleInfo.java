/*
 * Holds the flags StyleExtractor records for one named style, all false until set, and toString
 * prints them on one line.
 */
package quabeMex.donnee;

public class StyleInfo {
	public String name;
	public boolean bold = false;
	public boolean italic = false;
	public boolean underline = false;
	public boolean centered = false;

	public StyleInfo(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return String.format("Style: %s | Bold: %s | Italic: %s | Underline: %s | Centered: %s", name, bold, italic,
				underline, centered);
	}
}
