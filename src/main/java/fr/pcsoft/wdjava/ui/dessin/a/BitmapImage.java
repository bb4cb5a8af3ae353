/*
 * Wraps an Android Bitmap as an ImageFormat. It loads the bitmap from a file or a byte array,
 * mutable and optionally resized, and crops it in density-scaled units. It draws pixels and frames
 * onto it, calling the listener after each change, and encodes it as JPEG or PNG to a file or a
 * byte array. Drawing parameters go to a new CanvasDrawing built over the bitmap on each call.
 * close() recycles the bitmap; after that, saveToFile and encode throw a UIException and setPixel
 * and setFrame return false.
 */
package fr.pcsoft.wdjava.ui.dessin.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.UIException;
import fr.pcsoft.wdjava.ui.color.ColorSpec;
import fr.pcsoft.wdjava.ui.graphics.ImageListener;
import fr.pcsoft.wdjava.ui.image.BitmapLoadOptions;
import fr.pcsoft.wdjava.ui.image.BitmapLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapImage
  implements ImageFormat
{
  /**
   * The wrapped pixels; set to null by close(), which the null checks below treat as the closed
   * state.
   */
  private Bitmap bitmap = null;
  /**
   * Used only when a bitmap with alpha is flattened for JPEG; null leaves the new opaque copy
   * unpainted before drawing.
   */
  private ColorSpec backgroundColor = null;
  private ImageListener listener = null;
  
  public BitmapImage(Bitmap bitmap)
  {
    this.bitmap = bitmap;
  }
  
  // Converts a position to pixels using the bitmap density.
  private int scale(int pos)
  {
    // Multiplies by density/160, so density 320 and pos 10 give 20 pixels; a density of 0 turns
    // every position into 0.
    return (int)(this.bitmap.getDensity() / 160.0f * pos);
  }
  
  public static final BitmapImage decodeFile(String filePath, int requestedWidth, int requestedHeight)
  {
    BitmapLoadOptions loadOptions = new BitmapLoadOptions();
    // Mutable so that setPixel and setFrame can draw into the loaded bitmap, since a Canvas needs
    // a mutable one.
    loadOptions.setMutable(true);
    // A target size is applied only when both sides are positive; otherwise the image keeps its
    // own size.
    if (requestedWidth > 0 && requestedHeight > 0)
      loadOptions.setTargetSize(requestedWidth, requestedHeight, true);
    Bitmap bitmap = BitmapLoader.loadBitmap(filePath, loadOptions, WDAppManager.getResources());
    // A failed load gives null rather than an empty wrapper.
    return bitmap != null ? new BitmapImage(bitmap) : null;
  }
  
  public static final BitmapImage decodeBytes(byte[] image, int requestedWidth, int requestedHeight)
  {
    BitmapLoadOptions loadOptions = new BitmapLoadOptions();
    loadOptions.setMutable(true);
    if (requestedWidth > 0 && requestedHeight > 0)
      loadOptions.setTargetSize(requestedWidth, requestedHeight, true);
    Bitmap bitmap = BitmapLoader.loadBitmapFromBytes(image, loadOptions);
    return bitmap != null ? new BitmapImage(bitmap) : null;
  }
  
  private boolean writePng(OutputStream flux, int compression)
  {
    // Android ignores the quality value for the lossless PNG format, so 0 here costs no fidelity.
    return this.bitmap.compress(Bitmap.CompressFormat.PNG, 0, flux);
  }
  
  private boolean writeJpeg(OutputStream flux, int CompressQuality, int optionDriver)
  {
    Bitmap imageToConvert = this.bitmap;
    // JPEG has no alpha channel, so the image is first drawn over an opaque RGB_565 copy whose
    // background shows through transparent pixels.
    if (this.bitmap.hasAlpha())
    {
      imageToConvert = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.RGB_565);
      imageToConvert.setDensity(this.bitmap.getDensity());
      Canvas canvas = new Canvas(imageToConvert);
      if (this.backgroundColor != null)
        canvas.drawColor(this.backgroundColor.getArgb());
      canvas.drawBitmap(this.bitmap, 0, 0, null);
    }
    // Quality is clamped because compress rejects values outside 0..100: 150 becomes 100 and -5
    // becomes 0.
    return imageToConvert.compress(Bitmap.CompressFormat.JPEG, Math.min(100, Math.max(0, CompressQuality)), flux);
  }
  
  @Override
  public int getId()
  {
    return this.bitmap.getWidth();
  }

  @Override
  public ImageFormat crop(int x, int y, int width, int height)
  {
    int destX = scale(x);
    int destY = scale(y);
    int cropWidth = scale(width);
    int cropHeight = scale(height);
    // Keeps the rectangle inside the bitmap: with width 100, destX 80 and a requested 50, the crop
    // width becomes 20.
    cropWidth = Math.max(0, Math.min(cropWidth, this.bitmap.getWidth() - destX));
    cropHeight = Math.max(0, Math.min(cropHeight, this.bitmap.getHeight() - destY));
    return new BitmapImage(Bitmap.createBitmap(this.bitmap, destX, destY, cropWidth, cropHeight));
  }
  
  @Override
  public void setBackground(ColorSpec color)
  {
    this.backgroundColor = color;
  }

  @Override
  public boolean setDoubleParam(int parameter, double value)
  {
    return getRenderer().setDoubleParam(parameter, value);
  }

  @Override
  public boolean setIntParam(int parameter, int value, int value2)
  {
    return getRenderer().setIntParam(parameter, value, value2);
  }
  
  @Override
  public boolean setImageParam(ImageFormat image, int error)
  {
    return getRenderer().setImageParam(image, error);
  }
  
  @Override
  public boolean saveToFile(String fileName, int type, int CompressionLevel, String extension) throws UIException
  {
    if (this.bitmap==null)
      throw new UIException(ResourceMessages.getLabelWithArg(strings[2],fileName));
    FileOutputStream outfile = null;
    boolean ok = false;
    try
    {
      if (fileName==null)
        fileName = "";
      // A name with no dot gets the extension appended, so "photo" becomes "photo" plus extension.
      if (fileName.indexOf('.') == -1) 
        fileName += "" + extension;
      File file = FileUtils.getFile(fileName);
      outfile = new FileOutputStream(file);
      // Only an extension equal to strings[1] takes the JPEG path, with type as its quality; any
      // other extension writes PNG.
      if (extension.equals(strings[1])) 
        ok = writeJpeg(outfile,type,CompressionLevel);
      else
        ok = writePng(outfile,CompressionLevel);
      if (ok)
      {
        // Evicts the loader's cached copy of this path so a later load reads the new contents.
        BitmapLoader.getCache().remove(file.getPath(), 1, 0);
      }
    }
    catch (FileNotFoundException errornotfound)
    {
      // Raised when the output file can't be opened, reported with the file name.
      throw new UIException(ResourceMessages.getLabelWithArg(strings[0],fileName),errornotfound.getMessage());
    }
    finally
    {
      if(outfile!=null)
        try
        {
          outfile.close();
        }
        catch (IOException e)
        {
        }
      
      // Also runs after an exception, so a partly written or empty file doesn't remain.
      if (!ok)
      {
      	try
        {
          new File(fileName).delete();// On supprime le fichier si erreur.
        }
        catch (Exception idontcare)
        {
        }
      }
    }
    return ok;
  }

  @Override
  public byte[] encode(int type, int CompressQuality, String extension) throws UIException
  {
    if (this.bitmap==null)
      throw new UIException(ResourceMessages.getLabelWithArg(strings[2],""));
    ByteArrayOutputStream outstream = null;
    byte[] image=null;
    try
    {
      outstream = new ByteArrayOutputStream();
      boolean ok = false;
      if (extension.equals(strings[1]))
        ok = writeJpeg(outstream, type, CompressQuality);
      else
        ok = writePng(outstream, CompressQuality);
      // Leaves the result null when compression fails.
      if (ok)
        image = outstream.toByteArray();
    }
    finally
    {
      if(outstream!=null)
        try
        {
          outstream.close();
        }
        catch (IOException e)
        {
        }
    }
    return image;
  }
  
  @Override
  public boolean isValid()
  {
    // True only for an open bitmap that has an alpha channel.
    return this.bitmap == null?false:this.bitmap.hasAlpha();
  }

  @Override
  public final Object getData()
  {
    // Hands out the live bitmap; setFrame reads another image's pixels through this.
    return this.bitmap;
  }

  @Override
  public int getQuality()
  {
    return this.bitmap.getHeight();
  }

  @Override
  public void close()
  {
    if (this.bitmap!=null)
    {
      // Frees the pixel memory; clearing the field makes later calls see the closed state.
      this.bitmap.recycle();
      this.bitmap = null;
    }
  }
  
  @Override
  public boolean save(String path, int type, int compressionLevel, String extension)
  {
    // Declares no exception, so the UIException from saveToFile, an unchecked type, passes
    // straight through.
    return saveToFile(path, type, compressionLevel, extension);
  }

  /** Draws that image over this one (frame index: its top-left corner at index * its width). */
  @Override
  public boolean setFrame(ImageFormat image, int index)
  {
    // A null image or one whose data isn't a Bitmap makes the call return false.
    Object data = image != null ? image.getData() : null;
    if (this.bitmap == null || !(data instanceof Bitmap))
      return false;
    Bitmap frame = (Bitmap) data;
    // Offsets are raw pixels with no density scaling: a 32-wide frame at index 3 is drawn at x =
    // 96.
    new Canvas(this.bitmap).drawBitmap(frame, (float) index * frame.getWidth(), 0, null);
    changed();
    return true;
  }

  @Override
  public boolean setOption(int option, double value)
  {
    return getRenderer().setParameter(option, value);
  }

  @Override
  public boolean setPixel(int x, int y, int color)
  {
    // Bitmap.setPixel throws on immutable bitmaps and outside coordinates, so those cases return
    // false instead.
    if (this.bitmap == null || !this.bitmap.isMutable() || x < 0 || y < 0 || x >= this.bitmap.getWidth() || y >= this.bitmap.getHeight())
      return false;
    this.bitmap.setPixel(x, y, color);
    changed();
    return true;
  }

  @Override
  public void setListener(ImageListener listener)
  {
    this.listener = listener;
  }

  private void changed()
  {
    // Fires after each successful pixel or frame change; nothing is sent without a listener.
    if (this.listener != null)
      this.listener.onImageChanged(this);
  }

  public DrawingApi getRenderer()
  {
    // Built anew on every call, so no renderer state carries over from one parameter call to the
    // next.
    return new CanvasDrawing(BitmapSurface.wrap(this.bitmap), true);
  }
  
  /**
   * Filled once at class load; index 1 picks JPEG by extension, and 0 and 2 are message labels
   * that take the file name.
   */
  private static final String[] strings;
  static{
    strings = new String[3];
    strings[1] = decodeString(toChars(""));
    strings[0] = decodeString(toChars(""));
    strings[2] = decodeString(toChars(""));
  }
  
  // XOR-decodes an obfuscated string with a 5-key cycle.
  private static String decodeString(char[] chars)
  {
    int charsize = chars.length;
    // Each char is XORed with a key picked by its position modulo 5, in place.
    for (int i = 0; charsize>i; ++i)
    {
      char c = chars[i];
      switch (i % 5)
      {
      case 0:
        c ^= 11;
      break;
      case 1:
        c ^= 51;
      break;
      case 2:
        c ^= 126;
      break;
      case 3:
        c ^= 127;
      break;
      default:
        c ^= 116;
      }
      chars[i] = c;
    }
    // Interned, so equal results share one String instance.
    return new String(chars).intern();
  }
  private static char[] toChars(String src)
  {
    char[] chars = src.toCharArray();
    // A one-char input is XORed with 116 here before decodeString applies its position-0 key.
    if (chars.length == 1)
    {
      chars[0] = (char) (chars[0] ^ 116);
    }
    return chars;
  }
}
