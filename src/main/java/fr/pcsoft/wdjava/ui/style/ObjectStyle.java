/*
 * Holds a font and two style provider references, answering PROPERTY_STYLE, PROPERTY_FRAME_STYLE
 * and PROPERTY_FONT in both getProperty and setProperty. Other numbers go to AbstractStyle, which
 * only logs them. frameRef is protected so that frame-aware subclasses read and write the same
 * field, and reset sets all three fields to null.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.color.DefaultStyleProvider;

/**
 * Style portant une police et deux références de style.
 */
public class ObjectStyle extends AbstractStyle {
    /**
     * Protected so that BorderedStyle can compare it with emptyValue and assign it directly.
     */
    protected DefaultStyleProvider frameRef;
    private FontSpec font;
    private DefaultStyleProvider styleRef;

    public ObjectStyle() {
        this.font = null;
        this.styleRef = null;
        this.frameRef = null;
    }

    public ObjectStyle(FontSpec fontSpec, DefaultStyleProvider styleRef, DefaultStyleProvider frameRef) {
        this.font = null;
        this.styleRef = null;
        this.frameRef = null;
        this.font = fontSpec;
        this.styleRef = styleRef;
        this.frameRef = frameRef;
    }

    @Override
    public Object getProperty(int n) {
        switch (n) {
            case Style.PROPERTY_STYLE /*2*/:
                return this.styleRef;
            case Style.PROPERTY_FRAME_STYLE /*3*/:
                return this.frameRef;
            case Style.PROPERTY_FONT /*4*/:
                return this.font;
            default:
                return super.getProperty(n);
        }
    }

    @Override
    public void reset() {
        this.font = null;
        this.styleRef = null;
        this.frameRef = null;
    }

    /**
     * The cast is chosen by n alone, so a value of the wrong type for the property number raises
     * ClassCastException.
     */
    @Override
    public void setProperty(int n, Object value) {
        switch (n) {
            case Style.PROPERTY_STYLE /*2*/:
                this.styleRef = (DefaultStyleProvider) value;
                return;
            case Style.PROPERTY_FRAME_STYLE /*3*/:
                this.frameRef = (DefaultStyleProvider) value;
                return;
            case Style.PROPERTY_FONT /*4*/:
                this.font = (FontSpec) value;
                return;
            default:
                super.setProperty(n, value);
                return;
        }
    }
}
