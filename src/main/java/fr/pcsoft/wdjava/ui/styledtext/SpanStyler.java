/*
 * Callbacks for building styled text: plain text is appended, and colour, font, size, link and
 * on/off styles are applied by StyleKey.
 */
package fr.pcsoft.wdjava.ui.styledtext;

public interface SpanStyler {
    void appendText(String str);

    void applyColor(StyleKey styleKey, int color);

    void applyFont(StyleKey styleKey, String str);

    void applyLink(StyleKey styleKey, String... values);

    void applySize(StyleKey styleKey, double size);

    void applyToggle(StyleKey styleKey, boolean enabled);
}
