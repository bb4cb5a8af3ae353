/*
 * Reads the Exif orientation of an image given by path or bytes, and applies such a code to a
 * Bitmap. Byte arrays and streams from ResourceCache are first copied to a temporary file, whose
 * path is then read through getExifOrientation(String). Plain files are read directly only when
 * their extension matches entry 0 or 3 of exifTags. applyOrientation turns the code into a flip, a
 * rotation or both; BitmapLoadOptions.applyTransforms calls it with its rotation value.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceCache;
import fr.pcsoft.wdjava.core.util.StreamUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.widget.BitmapUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ExifOrientation {

    /**
     * By use: entries 0 and 3 are the file extensions checked, 1 is the log tag, 2 is the Exif
     * attribute read and 4 is the temp file suffix.
     */
    private final static String[] exifTags = new String[]{
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars(""))};

    private static int readOrientationFromStream(InputStream inputStream) throws IOException {
        int exifOrientation = ExifInterface.ORIENTATION_UNDEFINED;
        // The stream is copied to a temporary file so that its Exif data can be read
        File tempFile = FileUtils.createTempFile("", exifTags[4]);
        // The finally block deletes the temporary file whether the copy and read succeed or throw;
        // exceptions still reach the caller.
        try {
            StreamUtils.copyToFile(inputStream, tempFile);
            exifOrientation = getExifOrientation(tempFile.getPath());
        } finally {
            if (tempFile != null) {
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
        }
        return exifOrientation;
    }

    public final static int getExifOrientation(String photo) {
        // 0 is returned when no orientation is read: for other extensions, and after an
        // IOException, which is logged.
        int rotation = 0;
        try {
            InputStream inputStream = ResourceCache.openRawStream(photo);
            // A non-null stream means the photo resolved as a raw resource, so its bytes go
            // through a temp file first.
            if (inputStream != null) {
                rotation = readOrientationFromStream(new BufferedInputStream(inputStream));
            } else {
                String ext = BitmapUtils.getPathPart(photo, 1);
                if (ext != null) {
                    // Any other extension returns 0 without opening the file.
                    if (ext.equalsIgnoreCase(exifTags[3]) || ext.equalsIgnoreCase(exifTags[0])) {
                        ExifInterface exif = new ExifInterface(FileUtils.getFile(photo).getPath());
                        // A missing tag yields ORIENTATION_UNDEFINED, which is 0.
                        rotation = exif.getAttributeInt(exifTags[2], ExifInterface.ORIENTATION_UNDEFINED);
                    }
                }
            }
        } catch (IOException e) {
            DebugLog.logException(exifTags[1], e);
        }
        return rotation;
    }

    public final static int getExifOrientation(byte[] photo) {
        int rotation = 0;
        try {
            // Takes the same temp-file route as resource streams; an IOException is logged and 0
            // is returned.
            rotation = readOrientationFromStream(new BufferedInputStream(new ByteArrayInputStream(photo)));
        } catch (IOException e) {
            DebugLog.logException(exifTags[1], e);
        }
        return rotation;
    }

    /**
     * Applique la rotation décrite par la valeur de l'orientation Exif.
     */
    public final static Bitmap applyOrientation(Bitmap bitmap, int orientation) {
        // Code 0 (undefined), code 1 (normal) and any value not listed return the bitmap as is.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                bitmap = BitmapUtils.flipHorizontal(bitmap);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                bitmap = BitmapUtils.flipVertical(bitmap);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = BitmapUtils.rotate(bitmap, 90.0, 0, 0, 0);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = BitmapUtils.rotate(bitmap, 180.0, 0, 0, 0);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = BitmapUtils.rotate(bitmap, 270.0, 0, 0, 0);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // The two mirrored-and-rotated codes share transformation mode 1 and differ only
                // in angle: 270 for TRANSPOSE, 90 for TRANSVERSE.
                bitmap = BitmapUtils.transformAndRotate(bitmap, 1, 270.0);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                bitmap = BitmapUtils.transformAndRotate(bitmap, 1, 90.0);
                break;
        }
        return bitmap;
    }

    // Decodes the obfuscated string constants.
    private static String decodeString(char[] seq) {
        // Each character is XORed with a key chosen by its index modulo 5 and written back, so the
        // input array is changed; the result is interned.
        for (int i = 0, l = seq.length; l > i; i++) {
            char c = seq[i];
            switch (i % 5) {
                case 0:
                    c ^= 0x14;
                    break;
                case 1:
                    c ^= 0x4F;
                    break;
                case 2:
                    c ^= 0x6B;
                    break;
                case 3:
                    c ^= 0x47;
                    break;
                default:
                    c ^= 0x75;
                    break;
            }
            seq[i] = c;
        }
        return new String(seq).intern();
    }

    private static char[] prepareChars(String s) {
        char[] seq = s.toCharArray();
        if (seq.length == 1) {
            seq[0] ^= 0x75;
        }
        return seq;
    }
}
