/*
 * Gives styles their shared fallback: subclasses answer the property numbers they hold in
 * getProperty and setProperty and pass the rest here, where the request is only logged and reads
 * return null. getPropertyOrResolve builds on getProperty to walk up the parent chain when a value
 * is missing or is the shared emptyValue marker, and to resolve a mutable font against this style.
 * getParent returns null here, so a chain ends at any style that does not override it.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.font.Font;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.font.MutableFontSpec;
import fr.pcsoft.wdjava.ui.color.DefaultStyleProvider;

/**
 * Base des styles : les propriétés non gérées sont signalées, et la résolution remonte vers le style parent.
 */
public abstract class AbstractStyle implements Style {
    private FontSpec resolveHandle(boolean resolve) {
        FontSpec handle = getHandle();
        if (resolve) {
            if (handle == null) {
                Style parent = getParent();
                if (parent != null && (parent instanceof AbstractStyle)) {
                    handle = ((AbstractStyle) parent).resolveHandle(resolve);
                } else {
                    handle = Font.getDefault();
                }
            } else if (handle.isMutable()) {
                handle = ((MutableFontSpec) handle).resolve(this);
            }
        }
        return handle;
    }

    @Override
    public Object getProperty(int n) {
        // Reached when no subclass handles property n: it logs the number between the two
        // logStrings entries and reports the property as unset.
        DebugLog.log(logStrings[1] + n + logStrings[0]);
        return null;
    }

    /**
     * Resolution order: a null local value is asked of the parent; with no parent, PROPERTY_FONT
     * falls back to Font.getDefault() and everything else stays null. A local mutable font is
     * resolved against this style. A local value identical to emptyValue is replaced by the
     * parent's resolved value, or by DefaultStyleProvider.getInstance() at the root. With resolve
     * false the local value is returned unchanged. Example: a style with no parent and no font,
     * asked for PROPERTY_FONT with resolve true, gets Font.getDefault().
     */
    @Override
    public Object getPropertyOrResolve(int n, boolean resolve) {
        Object o = getProperty(n);
        if (o == null && resolve) {
            Style parent = getParent();
            if (parent != null) {
                o = parent.getPropertyOrResolve(n, resolve);
            } else if (n == Style.PROPERTY_FONT) {
                o = Font.getDefault();
            } else {
                o = null;
            }
        } else if (resolve && n == Style.PROPERTY_FONT && ((FontSpec) o).isMutable()) {
            o = ((MutableFontSpec) o).resolve(this);
        } else if (resolve && o == emptyValue) {
            Style parent = getParent();
            if (parent != null) {
                o = parent.getPropertyOrResolve(n, true);
            } else {
                o = DefaultStyleProvider.getInstance();
            }
        }
        return o;
    }

    @Override
    public void setProperty(int n, Object value) {
        DebugLog.log(logStrings[1] + n + logStrings[0]);
    }

    protected void onHandleAttached(FontSpec handle) {
    }

    @Override
    public Style getParent() {
        return null;
    }

    /**
     * Uses only this style's own value, with no parent lookup and no font resolution, so a value
     * set only on a parent is not seen here.
     */
    @Override
    public Object getPropertyOrDefault(int n, Object defValue) {
        Object o = getProperty(n);
        return o != null ? o : defValue;
    }

    protected FontSpec getHandle() {
        return null;
    }

    /**
     * Both messages are built once, at class load, by passing a literal through seedChars and then
     * decodeText.
     */
    private static final String[] logStrings = {decodeText(seedChars("")), decodeText(seedChars(""))};

    /**
     * Rebuilds a string by XORing each character with a key taken from five values in turn, chosen
     * by index modulo 5, and then interns the result. The array passed in is changed in place.
     */
    private static String decodeText(char[] chars) {
        int dx;
        for (int i = 0, countI = chars.length; countI > i; i++) {
            switch (i % 5) {
                case 0:
                    dx = 79;
                    break;
                case 1:
                    dx = 99;
                    break;
                case 2:
                    dx = 12;
                    break;
                case 3:
                    dx = 93;
                    break;
                default:
                    dx = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ dx);
        }
        return new String(chars).intern();
    }

    /**
     * Returns the characters of str. Only when the string has exactly one character is that
     * character XORed with 8 first; longer strings pass through unchanged.
     */
    private static char[] seedChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 8);
        }
        return chars;
    }
}
