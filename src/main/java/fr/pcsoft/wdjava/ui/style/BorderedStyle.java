/*
 * Applies the same frame handling as BorderedSizedStyle on top of ObjectStyle, whose protected
 * frameRef holds the frame style. Reads of PROPERTY_FRAME_STYLE therefore come from ObjectStyle,
 * while writes here also push the style's ARGB into the current frame. Property 5 holds the
 * enabled flag, and a resolved frame is coloured by the same emptyValue rule.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.color.DefaultStyleProvider;

/**
 * Style avec cadre.
 */
public class BorderedStyle extends ObjectStyle {
    private Cadre cadre;
    private boolean enabled;

    public BorderedStyle() {
        this.cadre = null;
        this.enabled = false;
    }

    /**
     * cadre must be non-null; the frame style reference is stored by ObjectStyle, not here.
     */
    public BorderedStyle(Cadre cadre, FontSpec fontSpec, DefaultStyleProvider styleRef, DefaultStyleProvider frameRef) {
        super(fontSpec, styleRef, frameRef);
        this.cadre = null;
        this.enabled = false;
        if (cadre.isEnabled()) {
            this.enabled = true;
        }
        this.cadre = cadre;
    }

    @Override
    public Object getProperty(int n) {
        switch (n) {
            case Style.PROPERTY_FRAME /*1*/:
                return this.cadre;
            case 5:
                return this.enabled ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.getProperty(n);
        }
    }

    @Override
    public Object getPropertyOrResolve(int n, boolean resolve) {
        Object propertyOrResolve = super.getPropertyOrResolve(n, resolve);
        // Same rule as the sized variant: the frame is coloured from the resolved frame style only
        // when frameRef is the emptyValue marker.
        if (resolve && n == Style.PROPERTY_FRAME && this.frameRef == emptyValue && propertyOrResolve != null) {
            DefaultStyleProvider frameStyle = (DefaultStyleProvider) getPropertyOrResolve(Style.PROPERTY_FRAME_STYLE, true);
            if (frameStyle != null) {
                ((Cadre) propertyOrResolve).applyValue(frameStyle.getArgb());
            }
        }
        return propertyOrResolve;
    }

    /**
     * ObjectStyle.reset already clears the font and both references, frameRef included, so only
     * the frame needs releasing here; enabled is left as it is.
     */
    @Override
    public void reset() {
        super.reset();
        if (this.cadre != null) {
            if (this.cadre instanceof Cadre) {
                this.cadre.release();
            }
            this.cadre = null;
        }
    }

    @Override
    public void setProperty(int n, Object value) {
        switch (n) {
            case Style.PROPERTY_FRAME /*1*/:
                this.cadre = (Cadre) value;
                return;
            // Replaces ObjectStyle's handling of property 3 so the current frame is also coloured;
            // the field written is the inherited frameRef.
            case Style.PROPERTY_FRAME_STYLE /*3*/:
                this.frameRef = (DefaultStyleProvider) value;
                if (this.frameRef != null && this.cadre != null) {
                    this.cadre.applyValue(this.frameRef.getArgb());
                    return;
                }
                return;
            case 5:
                this.enabled = ((Boolean) value).booleanValue();
                return;
            default:
                super.setProperty(n, value);
                return;
        }
    }
}
