package fr.pcsoft.wdjava.ui.svg;

/**
 * A class to handle lengths.
 */
public final class Length {

    private float value = 0;
    private LengthUnit unit = LengthUnit.px;
    
    public Length( float value ) {
        super();
        this.value = value;
    }

    public Length( float value, LengthUnit unit ) {
        super();
        this.value = value;
        this.unit = unit;
    }

    /**
     * Convert Length to pixels.
     * @param scale the resolution, in pixels per inch
     * @return unit size in pixel
     */
    public final float toPixels( float scale ) {
        final float l;
        switch ( unit ) {
            case pt:
                l = value * scale / 72;
                break;

            case cm:
                l = value * scale / 2.54f;
                break;

            case in:
                l = value * scale;
                break;

            case pc:
                l = value * scale / 6;
                break;

            case mm:
                l = value * scale / 25.4f;
                break;

            default:
                l = value;
                break;
        }
        return l;
    }

    /**
     * @return The Length unit.
     */
    public final LengthUnit getUnit() {
        return unit;
    }

    /**
     * @return The length value.
     */
    public final float getValue() {
        return value;
    }

    public void clear() {
        this.unit = null;
    }
}
