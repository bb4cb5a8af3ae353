/*
 * Declares the operations of a drawing backend. These cover choosing a Releasable target, setting
 * colour, mode and rendering flags, and creating graphics contexts and shaders. They also cover
 * drawing shapes, text and images onto that target. Colours arrive as separate r, g and b ints in
 * the setters, but as single ints in gradients, rectangles and text.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import fr.pcsoft.wdjava.ui.dessin.raster.LineCap;
import fr.pcsoft.wdjava.ui.dessin.raster.LineJoin;

public interface DrawingApi {
    /**
     * The three mode constants take the values 1 to 3 but are not declared in that order, so match
     * on the value and not on the declaration position.
     */
    public static final int MODE_A = 2;
    public static final int MODE_B = 3;
    public static final int MODE_C = 1;

    void clear();

    GraphicsContext createContext(int flags);

    /**
     * Takes the same three types that GraphicsContext returns from getBrush, getFill and
     * getPenStyle, plus a line width.
     */
    GraphicsContext createGraphicsContext(double width, LineStyle lineStyle, LineCap cap, LineJoin join);

    DrawingShader createGradient(double x1, double y1, int color1, double x2, double y2, int color2);

    DrawingShader createShader(int width, int height);

    DrawingShader createTiledShader(int width, int height);

    boolean drawBezier(double x1, double y1, double x2, double y2, double x3, double y3, DrawStyle style);

    boolean drawEllipse(double x, double y, double width, double height, DrawStyle style);

    boolean drawImage(ImageFormat image, double x, double y, double width, double height);

    boolean drawLine(double x1, double y1, double x2, double y2, DrawStyle style);

    boolean drawOval(double centerX, double centerY, double radiusX, double radiusY, DrawStyle style);

    boolean drawPoint(double x, double y, DrawStyle style);

    boolean drawPolygon(double[] points, DrawStyle style);

    /**
     * Besides the four edges, this takes three separate colours named for the top, bottom and left
     * sides.
     */
    boolean drawRect(double left, double top, double right, double bottom, int topColor, int bottomColor, int leftColor, DrawStyle style);

    boolean drawScaledImage(ImageFormat image, double x, double y, double width, double height);

    boolean drawText(double x, double y, String text, boolean useBasicDraw, DrawStyle style, int[] colors);

    Releasable getTarget();

    boolean isDirty();

    boolean isReady();

    void setAntiAlias(boolean enabled);

    boolean setBackgroundColor(int r, int g, int b);

    boolean setColor(int r, int g, int b);

    void setDither(boolean enabled);

    boolean setFormat(ImageFormat format, double scale);

    boolean setMode(int mode);

    boolean setParameter(int param, double value);

    void setStyle(DrawStyle style, int color);

    void setTarget(Releasable target);

    boolean setDoubleParam(int parameter, double value);

    boolean setIntParam(int parameter, int value, int value2);

    boolean setImageParam(ImageFormat image, int error);
}
