/*
 * Converts lengths between pixels, dp, sp and a unit worth 1/72 inch, and reads screen facts:
 * diagonal, density, rotation, orientation and status bar height. Several public converters just
 * pass the shared system DisplayMetrics to a routine that takes metrics, where a switch on the
 * source unit does the math. Orientation setters make a request on the Activity, then read the
 * current state back.
 */
package fr.pcsoft.wdjava.ui.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.core.util.DeviceInfo;
import fr.pcsoft.wdjava.core.util.DeviceModel;
import fr.pcsoft.wdjava.platform.PlatformCompat;
import fr.pcsoft.wdjava.ui.champs.ChampElement;
import fr.pcsoft.wdjava.ui.champs.image.WDImage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UiDimensions
{
	public final static int DENSITY_MDPI = 160;
	/**
	 * Whole pixels for fixed dp amounts, floored at class load; at density 1.5, FIVE_DP is 7, not
	 * 7.5.
	 */
	public final static int ONE_DP;
	public final static int TWO_DP;
	public final static int THREE_DP;
	public final static int FOUR_DP;
	public final static int FIVE_DP;
	public final static int SIX_DP;
	public final static int SEVEN_DP;
	public final static int EIGHT_DP;
	public final static int NINE_DP;
	public final static int TEN_DP;
	public final static int TWENTY_DP;
	public final static int THIRTY_DP;
	public final static int FORTY_DP;
	public final static int FIFTY_DP;

	/**
	 * System touch slop, treated as dp and floored to pixels.
	 */
	public final static int TOUCH_SLOP;

	/**
	 * Unit codes read by every conversion switch; UNIT_INCH values are scaled by xdpi/72, so one
	 * unit is 1/72 inch.
	 */
	public final static int UNIT_PIXELS = 1;

	public final static int UNIT_DP = 2;

	public final static int UNIT_INCH = 3;
	public final static int UNIT_SP	= 4;
	/**
	 * Text for debug logs (indexes 0, 3, 4, 6) and reflective lookups (1, 2, 5); it precedes the
	 * static block, which can log through index 0.
	 */
	private static final String[] encodedStrings = new String[]
		{
			decodeChars(stringToChars("")),//0
			decodeChars(stringToChars("")),//1
			decodeChars(stringToChars("")),//2
			decodeChars(stringToChars("")),//3
			decodeChars(stringToChars("")),//4
			decodeChars(stringToChars("")),//5
			decodeChars(stringToChars(""))//6
		};
	/**
	 * System-wide metrics, not tied to an Activity; used by every overload without a metrics
	 * argument and set before the static block runs.
	 */
	private static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

	/**
	 * Pixel size over dpi gives inches per axis, combined by Pythagoras: 1080 x 1920 px at 400 dpi
	 * gives 2.7 and 4.8 inches, about 5.51.
	 */
	public final static double getScreenDiagonal()
	{
		DisplayMetrics metrics = displayMetrics;
		Point displaySize = PlatformCompat.getInstance().getDisplaySize(true);

		return Math.sqrt(Math.pow(displaySize.x / metrics.xdpi, 2.0) + Math.pow(displaySize.y / metrics.ydpi, 2.0));
	}
	public final static float convertDimension(float value, int fromUnit, int toUnit)
	{
		return convertDimensionWithMetrics(value, fromUnit, toUnit, displayMetrics);
	}
	/**
	 * The target unit picks the helper, which reads the source unit; sp, pixel and dp results are
	 * rounded, the 1/72-inch one is not. At density 2, 10 dp to UNIT_PIXELS gives 20. An unknown
	 * target is logged and the value returned as is.
	 */
	public final static float convertDimensionWithMetrics(float value, int fromUnit, int toUnit, DisplayMetrics metrics)
	{
		float result = value;

		switch(toUnit)
		{		
			case UNIT_SP:
				result = Math.round(convertPixelsToUnit(value, fromUnit, displayMetrics));
				break;
			case UNIT_INCH:
				result = convertPixelsToPhysicalUnit(value, fromUnit, displayMetrics);
				break;			
			case UNIT_PIXELS:
				result = Math.round(convertToPixelsInt(value, fromUnit, displayMetrics));
				break;
			case UNIT_DP:
				result = Math.round(convertPixelsToDp(value, fromUnit, displayMetrics));
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				break;
		}
		return result;
	}
	
	/**
	 * Result is in sp: divide by scaledDensity, so 30 pixels at scaledDensity 1.5 give 20 sp.
	 * Unknown units are logged and returned unchanged.
	 */
	public final static float convertPixelsToUnit(float value, int unit, DisplayMetrics metrics)
	{
		float result = value;
		switch(unit)
		{		
			case UNIT_SP:
				result = value;
				break;			
			case UNIT_INCH:
				result = metrics.xdpi * value * (1.0F / 72.0F) / metrics.scaledDensity;// ppi * facteur de conversion du point en pouce / densité unité
				break;
			case UNIT_PIXELS:
				result = value / metrics.scaledDensity;
				break;
			case UNIT_DP:
				result = value * ( metrics.density / metrics.scaledDensity) ;// Conversion du Dp en Sp
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				break;
		}
		return result;
	}

	public final static int convertToPixels(float value, int unit)
	{
		return convertToPixelsInt(value, unit, displayMetrics);
	}
	
	/**
	 * 90 or 270 requests landscape, anything else portrait; returns the rotation then read from
	 * the display.
	 */
	public final static int applyRotation(Activity activity, int rotation)
	{
		setOrientation(activity, rotation == 270 || rotation == 90 ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT) ;
        return getScreenRotation(activity);
	}
	
	public final static void toggleOrientation(Activity activity)
	{
		activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	
	/**
	 * Space 0 maps the view-relative offset into the window, 1 onto the screen, 3 into a WDImage;
	 * other codes return it unchanged.
	 */
	public final static int[] getPositionInSpace(int x, int y, ChampElement champ, int coordinateSpace)
	{
        int[] position = {x, y};
        View view = champ.getUIComp();

        switch (coordinateSpace)
        {
            case 0:
                // The call overwrites both entries, so the offset is added after: a view at (100,
                // 200) with offset (5, 10) gives (105, 210).
                view.getLocationInWindow(position);
                position[0] += x;
                position[1] += y;
                break;
            case 1:
                view.getLocationOnScreen(position);
                position[0] += x;
                position[1] += y;
                break;
            case 3:
            	WDImage image = ((WDObjet) champ).checkType(WDImage.class) ;
            	if(image != null)
            	{
            		image.convertirPositionDansImage(position);
            	}
            	else
            	{
	                // A field that is not an image yields (-1, -1).
	                position[0] = -1;
	                position[1] = -1;
            	}
                break;
            default:
                DebugLog.check(coordinateSpace == 2, encodedStrings[4]);
                break;
        }
        return position;
	}

	/**
	 * Returns 1/72-inch units, unrounded, not a density.
	 */
	public final static float convertPixelsToDensity(float value, int unit)
	{
        return convertPixelsToPhysicalUnit(value, unit, displayMetrics);
	}
	
	/**
	 * Result is in dp: at density 2, 30 pixels give 15 dp; unknown units are logged and returned
	 * unchanged.
	 */
	public final static float convertPixelsToDp(float value, int unit, DisplayMetrics metrics)
	{
		float result = value;
		switch(unit)
		{
			case UNIT_DP:
				result = value;
				break;								
			case UNIT_INCH:
				result = metrics.xdpi * value * (1.0F / 72.0F) / metrics.density;
				break;
			case UNIT_PIXELS:
				result = value / metrics.density;
				break;
			case UNIT_SP:
				result = value * (metrics.scaledDensity / metrics.density);
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				break;
		}
		return result;
	}

    public final static int getDensityDpi()
    {
        return displayMetrics.densityDpi;
    }

	/**
	 * Maps the display rotation to degrees; if the SDK check fails, the reflective call throws, or
	 * it returns another value, it falls back to 270 for landscape and 0 otherwise.
	 */
	public final static int getScreenRotation(Activity activity)
	{
        // Gestion de la Rotation
        int rotation = 0;
        if (DeviceInfo.getSdkVersion() >= AndroidVersion.FROYO.getNumero())
        {
            Display display = activity.getWindowManager().getDefaultDisplay();
            try
            {
                Method method = Display.class.getMethod(encodedStrings[5]);
                // Unboxing the Integer result means a null return is caught below like any other
                // failure.
                switch ((Integer)method.invoke(display))
                {
                    case Surface.ROTATION_0:
                        return 0;
                    case Surface.ROTATION_90:
                        return 90;
                    case Surface.ROTATION_180:
                        return 180;
                    case Surface.ROTATION_270:
                        return 270;
                }
            }
            catch (Exception e)
            {
                DebugLog.logException(encodedStrings[6], e);
            }
        }
        // À défaut on doit se contenter de l orientation
        int orientation = getOrientation(activity);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            rotation = 270;
        }
        return rotation;
	}
	
	/**
	 * Any value but ORIENTATION_LANDSCAPE requests portrait.
	 */
	public final static int setOrientation(Activity activity, int orientation)
	{
		if(orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
		    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else
		{
		    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
        return getOrientation(activity);
	}

	/**
	 * Returns sp via convertPixelsToUnit, unrounded, not pixels.
	 */
	public final static float convertToPixelsFloat(float value, int unit)
	{
        return convertPixelsToUnit(value, unit, displayMetrics);
	}

	/**
	 * Reads, in pixels, a dimension resource whose id is a public static int field of a class
	 * found by name; any lookup failure is logged and 25 is returned.
	 */
	public final static int getStatusBarHeight()
	{
		int height = 25;
		try
		{
			Class<?> clazz = Class.forName(encodedStrings[1]);
			Field field = clazz.getField(encodedStrings[2]);
			if(field != null)
			{
				field.setAccessible(true);
				height = Resources.getSystem().getDimensionPixelSize(field.getInt(null));
			}
		}
		catch(Exception e)
		{
			DebugLog.log(encodedStrings[3]);
		}
		
		return height;
	}

	/**
	 * Floors before the int cast: 0.75 dp at density 2 gives 1 pixel, and at xdpi 320, 9 units of
	 * 1/72 inch give 40.
	 */
	public final static int convertToPixelsInt(float value, int unit,DisplayMetrics metrics)
	{
		int pixels = 0;
		switch(unit)
		{			
			case UNIT_PIXELS:
				pixels = (int)(Math.floor(value));
				break;
			case UNIT_DP:
				pixels = (int)(Math.floor((value* metrics.density)));
				break;
			case UNIT_INCH:
				pixels = (int)(Math.floor((metrics.xdpi * value* (1.0f / 72.0f))));// Conversion des points en pixels
				break;				
			case UNIT_SP:
				pixels = (int)(Math.floor((value * metrics.scaledDensity)));
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				// Unité inconnue : traitée comme des pixels
				pixels = (int)(Math.floor(value));
				break;
		}
		return pixels;		
	}

	/**
	 * Trusts the configuration unless it is undefined; then asks the display, and if that reports
	 * 0 decides by shape, width below height meaning portrait.
	 */
	public final static int getOrientation(Activity activity)
	{
		int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_UNDEFINED)
        {
            Display display = activity.getWindowManager().getDefaultDisplay();
            orientation = display.getOrientation();
            if (orientation == 0)
            {
                orientation = display.getWidth() < display.getHeight() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
            }            
        }
        return orientation;
	}

	/**
	 * Returns dp via convertPixelsToDp, unrounded.
	 */
	public final static float convertPixelsToPhysical(float value, int unit)
	{
        return convertPixelsToDp(value, unit, displayMetrics);
	}

	/**
	 * Result is in 1/72-inch units: at xdpi 320, 40 pixels give 9. Unknown units are logged and
	 * returned unchanged.
	 */
	public final static float convertPixelsToPhysicalUnit(float value, int unit, DisplayMetrics metrics)
	{
		float result = value;
		switch(unit)
		{			
			case UNIT_DP:
				result = value * metrics.density / (metrics.xdpi* (1.0f / 72.0f));
				break;
			case UNIT_INCH:
				result = value;
				break;
			case UNIT_PIXELS:
				result = value / (metrics.xdpi* (1.0f / 72.0f));
				break;
			case UNIT_SP:
				result = value * metrics.scaledDensity / (metrics.xdpi* (1.0f / 72.0f));
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				break;
		}
		return result;
	}
	
	/**
	 * From Honeycomb on, 48 dp in pixels (72 at density 1.5); earlier, 60 pixels on the matched
	 * device profile and 0 otherwise.
	 */
	public final static int getTouchTargetSize()
	{
		int size = 0;
		if(DeviceInfo.getSdkVersion() >= AndroidVersion.HONEYCOMB.getNumero())
		{
            size = convertToPixels(48.0F, UNIT_DP);
        }
        else
        {
            if(DeviceInfo.matchesDeviceProfile(DeviceModel.KINDLE_FIRE))
            {
            	size = 60;
            }            
        }
        return size;
	}	
	
	/**
	 * XORs each character in place with a key picked by index modulo 5, then interns the result.
	 */
	private final static String decodeChars(char[] paramArrayOfChar)
	{
      for(int i = 0,j=paramArrayOfChar.length;j>i;i++)
      {
        int k=0;
        switch(i%5)
        {
          case 0:k=26; break;
          case 1:k=74; break;
          case 2:k=15; break;
          case 3:k=57; break;
          default:k=99;
        }
        paramArrayOfChar[i]^=k;
      }
      return new String(paramArrayOfChar).intern();
    }

    /**
     * A one-character input gets an extra XOR before decoding.
     */
    private final static char[] stringToChars(String paramString)
    {
      char[] cArray=paramString.toCharArray();
      if(cArray.length==1)
      {
      	cArray[0]^=99;
      }
      return cArray;
    }    
	
	/**
	 * Runs after the field initializers above, so displayMetrics and encodedStrings exist; the
	 * values are then fixed even if density later changes.
	 */
	static
	{
		ONE_DP = convertToPixelsInt(1f, UNIT_DP,displayMetrics);
		TWO_DP = convertToPixelsInt(2f, UNIT_DP,displayMetrics);
		THREE_DP = convertToPixelsInt(3f, UNIT_DP,displayMetrics);
		FOUR_DP = convertToPixelsInt(4f, UNIT_DP,displayMetrics);
		FIVE_DP = convertToPixelsInt(5f, UNIT_DP,displayMetrics);
		SIX_DP = convertToPixelsInt(6f, UNIT_DP,displayMetrics);
		SEVEN_DP = convertToPixelsInt(7f, UNIT_DP,displayMetrics);
		EIGHT_DP = convertToPixelsInt(8f, UNIT_DP,displayMetrics);
		NINE_DP = convertToPixelsInt(9f, UNIT_DP,displayMetrics);
		TEN_DP = convertToPixelsInt(10f, UNIT_DP,displayMetrics);
		TWENTY_DP = convertToPixelsInt(20f, UNIT_DP,displayMetrics);
		THIRTY_DP = convertToPixelsInt(30f, UNIT_DP,displayMetrics);
		FORTY_DP = convertToPixelsInt(40f, UNIT_DP,displayMetrics);
		FIFTY_DP = convertToPixelsInt(50f, UNIT_DP,displayMetrics);
		TOUCH_SLOP = convertToPixelsInt(ViewConfiguration.getTouchSlop(), UNIT_DP,displayMetrics);		
	}
	
	
}
