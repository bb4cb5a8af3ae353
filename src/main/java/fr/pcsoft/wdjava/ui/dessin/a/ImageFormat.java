/*
 * Describes an image that can be encoded to bytes, saved to a path or file, cropped into a new
 * ImageFormat, and edited pixel by pixel. It can also be adjusted through numeric options and
 * parameters. encode and save may throw ImageException, and saveToFile may throw UIException.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import fr.pcsoft.wdjava.ui.ImageException;
import fr.pcsoft.wdjava.ui.UIException;
import fr.pcsoft.wdjava.ui.color.ColorSpec;
import fr.pcsoft.wdjava.ui.graphics.ImageListener;

public interface ImageFormat {
    /**
     * These are file extensions in lower case, without a leading dot.
     */
    public static final String JPG_EXT = "jpg";
    public static final String PNG_EXT = "png";

    byte[] encode(int width, int height, String format) throws ImageException;

    void close();

    ImageFormat crop(int x, int y, int width, int height);

    Object getData();

    int getId();

    int getQuality();

    boolean isValid();

    boolean save(String path, int width, int height, String format) throws ImageException;

    boolean setFrame(ImageFormat imageFormat, int index);

    boolean setOption(int option, double value);

    boolean setPixel(int x, int y, int color);

    void setListener(ImageListener listener);

    void setBackground(ColorSpec color);

    boolean setDoubleParam(int parameter, double value);

    boolean setIntParam(int parameter, int value, int value2);

    boolean setImageParam(ImageFormat image, int error);

    boolean saveToFile(String fileName, int type, int compressionLevel, String extension) throws UIException;
}
