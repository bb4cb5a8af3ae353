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

	public final static int TOUCH_SLOP;

	public final static int UNIT_PIXELS = 1;

	public final static int UNIT_DP = 2;

	public final static int UNIT_INCH = 3;
	public final static int UNIT_SP	= 4;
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
	private static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

	public final static double getScreenDiagonal()
	{
		DisplayMetrics localDisplayMetrics = displayMetrics;
		Point localPoint = PlatformCompat.getInstance().getDisplaySize(true);

		return Math.sqrt(Math.pow(localPoint.x / localDisplayMetrics.xdpi, 2.0) + Math.pow(localPoint.y / localDisplayMetrics.ydpi, 2.0));
	}
	public final static float convertDimension(float paramFloat, int paramInt1, int paramInt2)
	{
		return convertDimensionWithMetrics(paramFloat, paramInt1, paramInt2, displayMetrics);
	}
	public final static float convertDimensionWithMetrics(float paramFloat, int paramInt1, int paramInt2, DisplayMetrics paramDisplayMetrics)
	{
		float f = paramFloat;

		switch(paramInt2)
		{		
			case UNIT_SP:
				f = Math.round(convertPixelsToUnit(paramFloat, paramInt1, displayMetrics));
				break;
			case UNIT_INCH:
				f = convertToPixelsInt(paramFloat, paramInt1, displayMetrics);
				break;			
			case UNIT_PIXELS:
				f = Math.round(convertToPixelsInt(paramFloat, paramInt1, displayMetrics));
				break;
			case UNIT_DP:
				f = Math.round(convertPixelsToDp(paramFloat, paramInt1, displayMetrics));
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				break;
		}
		return f;
	}
	
	public final static float convertPixelsToUnit(float paramFloat, int paramInt, DisplayMetrics paramDisplayMetrics)
	{
		float f = paramFloat;
		switch(paramInt)
		{		
			case UNIT_SP:
				f = paramFloat;
				break;			
			case UNIT_INCH:
				f = paramDisplayMetrics.xdpi * paramFloat * (1.0F / 72.0F) / paramDisplayMetrics.scaledDensity;// ppi * facteur de conversion du point en pouce / densité unité
				break;
			case UNIT_PIXELS:
				f = paramFloat / paramDisplayMetrics.scaledDensity;
				break;
			case UNIT_DP:
				f = paramFloat * ( paramDisplayMetrics.density / paramDisplayMetrics.scaledDensity) ;// Conversion du Dp en Sp
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				break;
		}
		return f;
	}

	public final static int convertToPixels(float paramFloat, int paramInt)
	{
		return convertToPixelsInt(paramFloat, paramInt, displayMetrics);
	}
	
	public final static int applyRotation(Activity paramActivity, int paramInt)
	{
		setOrientation(paramActivity, paramInt == 270 || paramInt == 90 ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT) ;
        return getScreenRotation(paramActivity);
	}
	
	public final static void toggleOrientation(Activity paramActivity)
	{
		paramActivity.setRequestedOrientation(paramActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	
	public final static int[] getPositionInSpace(int paramInt1, int paramInt2, ChampElement paramChampElement, int paramInt3)
	{
        int[] localArrayOfInt = {paramInt1, paramInt2};
        View localView = paramChampElement.getUIComp();

        switch (paramInt3)
        {
            case 0:
                localView.getLocationInWindow(localArrayOfInt);
                localArrayOfInt[0] += paramInt1;
                localArrayOfInt[1] += paramInt2;
                break;
            case 1:
                localView.getLocationOnScreen(localArrayOfInt);
                localArrayOfInt[0] += paramInt1;
                localArrayOfInt[1] += paramInt2;
                break;
            case 3:
            	WDImage image = ((WDObjet) paramChampElement).checkType(WDImage.class) ;
            	if(image != null)
            	{
            		image.convertirPositionDansImage(localArrayOfInt);
            	}
            	else
            	{
	                localArrayOfInt[0] = -1;
	                localArrayOfInt[1] = -1;
            	}
                break;
            default:
                DebugLog.check(paramInt3 == 2, encodedStrings[4]);
                break;
        }
        return localArrayOfInt;
	}

	public final static float convertPixelsToDensity(float paramFloat, int paramInt)
	{
        return convertPixelsToPhysicalUnit(paramFloat, paramInt, displayMetrics);
	}
	
	public final static float convertPixelsToDp(float paramFloat, int paramInt, DisplayMetrics paramDisplayMetrics)
	{
		float f = paramFloat;
		switch(paramInt)
		{
			case UNIT_DP:
				f = paramFloat;
				break;								
			case UNIT_INCH:
				f = paramDisplayMetrics.xdpi * paramFloat * (1.0F / 72.0F) / paramDisplayMetrics.density;
				break;
			case UNIT_PIXELS:
				f = paramFloat / paramDisplayMetrics.density;
				break;
			case UNIT_SP:
				f = paramFloat * (paramDisplayMetrics.scaledDensity / paramDisplayMetrics.density);
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				break;
		}
		return f;
	}

    public final static int getDensityDpi()
    {
        return displayMetrics.densityDpi;
    }

	public final static int getScreenRotation(Activity paramActivity)
	{
        // Gestion de la Rotation
        int i = 0;
        if (DeviceInfo.getSdkVersion() >= AndroidVersion.FROYO.getNumero())
        {
            Display localDisplay = paramActivity.getWindowManager().getDefaultDisplay();
            try
            {
                Method localMethod = Display.class.getMethod(encodedStrings[5]);
                switch ((Integer)localMethod.invoke(localDisplay))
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
            catch (Exception localException)
            {
                DebugLog.logException(encodedStrings[6], localException);
            }
        }
        // À défaut on doit se contenter de l orientation
        int j = getOrientation(paramActivity);
        if (j == Configuration.ORIENTATION_LANDSCAPE)
        {
            i = 270;
        }
        return i;
	}
	
	public final static int setOrientation(Activity paramActivity, int paramInt)
	{
		if(paramInt == Configuration.ORIENTATION_LANDSCAPE)
		{
		    paramActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else
		{
		    paramActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
        return getOrientation(paramActivity);
	}

	public final static float convertToPixelsFloat(float paramFloat, int paramInt)
	{
        return convertPixelsToUnit(paramFloat, paramInt, displayMetrics);
	}

	public final static int getStatusBarHeight()
	{
		int i = 25;
		try
		{
			Class<?> localClass = Class.forName(encodedStrings[1]);
			Field localField = localClass.getField(encodedStrings[2]);
			if(localField != null)
			{
				localField.setAccessible(true);
				i = Resources.getSystem().getDimensionPixelSize(localField.getInt(null));
			}
		}
		catch(Exception e)
		{
			DebugLog.log(encodedStrings[3]);
		}
		
		return i;
	}

	public final static int convertToPixelsInt(float paramFloat, int paramInt,DisplayMetrics paramDisplayMetrics)
	{
		int i = 0;
		switch(paramInt)
		{			
			case UNIT_PIXELS:
				i = (int)(Math.floor(paramFloat));
				break;
			case UNIT_DP:
				i = (int)(Math.floor((paramFloat* paramDisplayMetrics.density)));
				break;
			case UNIT_INCH:
				i = (int)(Math.floor((paramDisplayMetrics.xdpi * paramFloat* (1.0f / 72.0f))));// Conversion des points en pixels
				break;				
			case UNIT_SP:
				i = (int)(Math.floor((paramFloat * paramDisplayMetrics.scaledDensity)));
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				// Unité inconnue : traitée comme des pixels
				i = (int)(Math.floor(paramFloat));
				break;
		}
		return i;		
	}

	public final static int getOrientation(Activity paramActivity)
	{
		int i = paramActivity.getResources().getConfiguration().orientation;
        if (i == Configuration.ORIENTATION_UNDEFINED)
        {
            Display localDisplay = paramActivity.getWindowManager().getDefaultDisplay();
            i = localDisplay.getOrientation();
            if (i == 0)
            {
                i = localDisplay.getWidth() < localDisplay.getHeight() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
            }            
        }
        return i;
	}

	public final static float convertPixelsToPhysical(float paramFloat, int paramInt)
	{
        return convertPixelsToDp(paramFloat, paramInt, displayMetrics);
	}

	public final static float convertPixelsToPhysicalUnit(float paramFloat, int paramInt, DisplayMetrics paramDisplayMetrics)
	{
		float f = paramFloat;
		switch(paramInt)
		{			
			case UNIT_DP:
				f = paramFloat * paramDisplayMetrics.density / (paramDisplayMetrics.xdpi* (1.0f / 72.0f));
				break;
			case UNIT_INCH:
				f = paramFloat;
				break;
			case UNIT_PIXELS:
				f = paramFloat / (paramDisplayMetrics.xdpi* (1.0f / 72.0f));
				break;
			case UNIT_SP:
				f = paramFloat * paramDisplayMetrics.scaledDensity / (paramDisplayMetrics.xdpi* (1.0f / 72.0f));
				break;
			default:
				DebugLog.log(encodedStrings[0]);
				break;
		}
		return f;
	}
	
	public final static int getTouchTargetSize()
	{
		int i = 0;
		if(DeviceInfo.getSdkVersion() >= AndroidVersion.HONEYCOMB.getNumero())
		{
            i = convertToPixels(48.0F, UNIT_DP);
        }
        else
        {
            if(DeviceInfo.matchesDeviceProfile(DeviceModel.KINDLE_FIRE))
            {
            	i = 60;
            }            
        }
        return i;
	}	
	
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

    private final static char[] stringToChars(String paramString)
    {
      char[] cArray=paramString.toCharArray();
      if(cArray.length==1)
      {
      	cArray[0]^=99;
      }
      return cArray;
    }    
	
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
