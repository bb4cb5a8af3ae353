/*
 * Holds a font, one style provider reference and two Integer values under PROPERTY_SIZE and
 * PROPERTY_MARGIN. Unlike ObjectStyle, it answers unknown numbers itself, returning null or
 * ignoring the write, instead of passing them to AbstractStyle. The constructors start from the
 * shared defaultValue (0) and fillValue (1) instances and allocate a new Integer only when an
 * argument differs.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.color.DefaultStyleProvider;

/**
 * Style portant une police, une référence de style et deux valeurs entières.
 */
public class SizedStyle extends AbstractStyle {
    /**
     * Shared instances used as the starting size and margin, so styles built with the default
     * numbers hold the same objects.
     */
    public static final Integer defaultValue = new Integer(0);
    public static final Integer fillValue = new Integer(1);
    private Integer marginValue;
    private Integer sizeValue;
    private FontSpec font;
    private DefaultStyleProvider styleRef;

    public SizedStyle() {
        this.font = null;
        this.styleRef = null;
        this.sizeValue = defaultValue;
        this.marginValue = fillValue;
    }

    /**
     * Leaves the margin at fillValue. A size of 0 keeps the shared defaultValue and any other size
     * gets its own Integer; for example, size 12 stores new Integer(12) while the margin stays 1.
     */
    public SizedStyle(FontSpec fontSpec, DefaultStyleProvider styleRef, int size) {
        this.font = null;
        this.styleRef = null;
        this.sizeValue = defaultValue;
        this.marginValue = fillValue;
        this.font = fontSpec;
        this.styleRef = styleRef;
        if (size != this.sizeValue.intValue()) {
            this.sizeValue = new Integer(size);
        }
    }

    /**
     * Example: size 0 with margin 1 keeps both shared instances, while margin 4 replaces fillValue
     * with new Integer(4).
     */
    public SizedStyle(FontSpec fontSpec, DefaultStyleProvider styleRef, int size, int margin) {
        this.font = null;
        this.styleRef = null;
        this.sizeValue = defaultValue;
        this.marginValue = fillValue;
        this.font = fontSpec;
        this.styleRef = styleRef;
        if (size != this.sizeValue.intValue()) {
            this.sizeValue = new Integer(size);
        }
        if (margin != this.marginValue.intValue()) {
            this.marginValue = new Integer(margin);
        }
    }

    @Override
    public Object getProperty(int n) {
        switch (n) {
            case Style.PROPERTY_STYLE /*2*/:
                return this.styleRef;
            case Style.PROPERTY_FONT /*4*/:
                return this.font;
            case Style.PROPERTY_SIZE /*6*/:
                return this.sizeValue;
            case Style.PROPERTY_MARGIN /*7*/:
                return this.marginValue;
            // Returning null here means subclasses that call super.getProperty also get null for
            // numbers nobody handles, and AbstractStyle's log is not reached.
            default:
                return null;
        }
    }

    /**
     * After reset, getProperty(PROPERTY_SIZE) returns null while the margin keeps its value.
     */
    @Override
    public void reset() {
        this.font = null;
        this.styleRef = null;
        this.sizeValue = null;
    }

    @Override
    public void setProperty(int n, Object value) {
        switch (n) {
            case Style.PROPERTY_STYLE /*2*/:
                this.styleRef = (DefaultStyleProvider) value;
                return;
            case Style.PROPERTY_FONT /*4*/:
                this.font = (FontSpec) value;
                return;
            case Style.PROPERTY_SIZE /*6*/:
                this.sizeValue = (Integer) value;
                return;
            case Style.PROPERTY_MARGIN /*7*/:
                this.marginValue = (Integer) value;
                return;
            default:
        }
    }
}
