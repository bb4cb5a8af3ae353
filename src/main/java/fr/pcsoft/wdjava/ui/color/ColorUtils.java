package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * <p>Fonctions utilitaires pour la transformation des couleurs standard Windev<br>
 * en couleur spécifique pour Android.</p>
 *
 */
public class ColorUtils
{
  private final static double MAX_LIGHTNESS = 97 - 5;
  private final static double MIN_LIGHTNESS = 10;
  private final static int[] palette = new int[] {Color.BLUE, Color.RED, Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA};
  private static int paletteIndex = 0;
  private final static double SHADE_STEP = 4.5;
  private final static int SHADE_CYCLE = 11;
  private final static int SHADE_BASE = 2;

  public static final HashMap colorCache = new HashMap(16);

  /**
   * <p>Calcul la valeur de la couleur RGB associée à une teinte (hue) et sa luminance.</p>
   * 
   * @param m1 double
   * @param m2 double
   * @param hue double
   * @return int
   */
  private static int hueToChannel(double m1, double m2, double hue)
  {
    if(hue > 360)
    {
      hue = hue - 360;
    }
    else if(hue < 0)
    {
      hue = hue + 360;
    }
    if(hue < 60)
    {
      m2 = m1 + (m2 - m1) * hue / 60;
    }
    else if(hue < 180)
    {
      // m2 inchangé
    }
    else if(hue < 240)
    {
      m2 = m1 + (m2 - m1) * (240 - (hue)) / 60;
    }
    else
    {
      m2 = m1;
    }
    int currentColor = (int)Math.round(255 * m2);
    if(currentColor < 0)
    {
      currentColor = 0;
    }
    else if(currentColor > 255)
    {
      currentColor = 255;
    }
    return currentColor;
  }

  /**
   * <p>Ajustement de la brillance d'une couleur.</p>
   *
   * @param nColor    int couleur à transformer
   * @param nElevator int degré+proportionnel à appliquer à la brillance (en %)
   * @return int la couleur transformée
   */
  public final static int adjustBrightness(int nColor, int nElevator)
  {
    int pA, pR, pG, pB;
    pA = (nColor >> 24) & 0xff;
    pR = (int)(((nColor >> 16) & 0xff) + nElevator * 2.55);
    pG = (int)(((nColor >> 8) & 0xff) + nElevator * 2.55);
    pB = (int)((nColor & 0xff) + nElevator * 2.55);
    if(pR < 0)
      pR = 0;
    else if(pR > 255)
      pR = 255;
    if(pG < 0)
      pG = 0;
    else if(pG > 255)
      pG = 255;
    if(pB < 0)
      pB = 0;
    else if(pB > 255)
      pB = 255;
    return (pA << 24) | (pR << 16) | (pG << 8) | (pB << 0);
  }

  /**
   * <p>Conversion d'une couleur à partir de son format HSL en un format ARGB.</p>
   * 
   * @param iHue int Teinte de la couleur (entre 0 et 360)
   * @param iLight int Luminosité de la couleur (entre 0 et 100)
   * @param iSat int Saturation de la couleur (enrte 0 et 100)
   * @return int int les 4 octets de la couleur ARGB
   */
  public static int hslToArgb(int iHue, int iLight, int iSat)
  {
    int dlRed, dlGreen, dlBlue;
    if(iSat == 0)
    {
      dlRed = dlGreen = dlBlue = Math.max(0, Math.min(255, iLight * 0xff / 100));
    }
    else
    {
      double dA = iHue;
      double B = iLight / 100.0;
      double C = iSat / 100.0;
      double m1 = 0;
      double m2 = 0;
      if(B <= 0.5)
      {
        m2 = B + C * B;
      }
      else
      {
        m2 = B + C - (C * B);
      }
      m1 = 2 * B - m2;
      dlRed = hueToChannel(m1, m2, dA + 120);
      dlGreen = hueToChannel(m1, m2, dA);
      dlBlue = hueToChannel(m1, m2, dA - 120);
    }
    return (dlRed & 0xff) << 16 | (dlGreen & 0xff) << 8 | (dlBlue & 0xff) << 0 | 0xff << 24;
  }

  private final static int packArgb(int r, int g, int b, int a)
  {
    return ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | ((b & 0xFF) << 0);
  }

  public static int toNative(DefaultStyleProvider color)
  {
    return toNativeArgb(color.getArgb());
  }

  /**
   * <p>Teste si la couleur passée en paramètre est blanche.</p>
   * 
   * @param color
   * @return boolean
   */
  public final static boolean isWhite(final int color)
  {
    return redChannel(color)==0xFF && greenChannel(color)==0xFF && blueChannel(color)==0xFF;
  }
  
  /**
   * <p>Transforme une couleur en changant sa teinte (hue), sa satuation et sa luminosité.</p>
   * 
   * @param nProvColor int couleur source
   * @param h int modificateur de teinte
   * @param s int modificateur de saturation
   * @param l int modificateur de luminosité
   * @return la couleur changée
   */
  public final static int shiftHsl(final int nProvColor, final int h, final int s, final int l)
  {
    int tab[] = toHsl(nProvColor);
    tab[0] = Math.max(0, Math.min(360, (tab[0] + h) % 360));
    tab[1] = Math.max(0, Math.min(100, tab[1] + s));
    tab[2] = Math.max(0, Math.min(100, tab[2] + l));
    return (((nProvColor >> 24) & 0xff) << 24) | (hslToArgb(tab[0], tab[2], tab[1]) & 0x00ffffff);
  }

  public final static DefaultStyleProvider darken(final int color)
  {
    DefaultStyleProvider newColor=SystemColor.lookupUiColor(color);
    if(newColor==null)
    {
      newColor=getCachedColor(packArgb(
        Math.max(0,redChannel(color)-0x40),
        Math.max(0,greenChannel(color)-0x40),
        Math.max(0,blueChannel(color)-0x40),
        alphaChannel(color)));
    }
    return newColor;
  }

  public static DefaultStyleProvider blend(int color1, int color2, int ratio)
  {
    double r = ratio / 100.0;
    double ir = 1.0 - r;
    int nb = (int)((blueChannel(color1) * r + blueChannel(color2) * ir));
    int ng = (int)((greenChannel(color1) * r + greenChannel(color2) * ir));
    int nr = (int)((redChannel(color1) * r + redChannel(color2) * ir));
    // On sature à 0xff si hors plage de validité
    nb = nb>0xFF?0xFF:nb;
    ng = ng>0xFF?0xFF:ng;
    nr = nr>0xFF?0xFF:nr;
    return new DefaultStyleProvider(nr, ng, nb, 0xFF);
  }

  public final static DefaultStyleProvider getCachedColor(final int color)
  {
    final Integer key=new Integer(color);
    DefaultStyleProvider result=null;
    final WeakReference reference=(WeakReference)colorCache.get(key);
    if((reference==null || (result=(DefaultStyleProvider)reference.get())==null))
    {
      result=new DefaultStyleProvider(color);
      colorCache.put(key,new WeakReference(result));
      if(colorCache.size()%5==0)
      {
        final Iterator iter=colorCache.keySet().iterator();
        while(iter.hasNext())
        {
          final Integer i=(Integer)iter.next();
          if(((WeakReference)colorCache.get(i)).get()==null)
          {
            iter.remove();
          }
        }
      }
    }
    return result;
  }

  /**
   * Extraction de la composante "verte" de la couleur passée en paramètre.
   * 
   * @param color la couleur
   * @return la composante
   */
  public final static int greenChannel(final int color)
  {
    return color>>8&0xFF;
  }

  /**
   * <p>Inversion d'une couleur au format ARGB Android.</p>
   * 
   * @param nInputColor int valeur de la couleur ARGB de base
   * @return int la valeur invertie
   */
  public static int invert(int nInputColor)
  {
    return ((nInputColor >> 24) & 0xff) << 24 | (255 - ((nInputColor >> 16) & 0xff)) << 16 | (255 - ((nInputColor >>
      8) & 0xff)) << 8 | (255 - ((nInputColor >> 0) & 0xff)) << 0;
  }

  public static int normalizeColor(final int color)
  {
    final DefaultStyleProvider namedColor=DefaultStyleProvider.ofValue(color);
    return namedColor!=null?namedColor.getArgb():swapRedBlue(color);
  }

  /**
   * <p>Elle détermine si la couleur est "sombre".</p>
   * 
   * @param color
   * @return boolean si la couleur est sombre.
   */
  public final static boolean isDark(final int color)
  {
    final int r = color >>16&0xFF;
    final int g = color >>8&0xFF;
    final int b = color & 0xFF;
    return (r <=128||g<=128||b<=128);
  }
  
  public final static boolean isBlackOrWhite(final int color)
  {
    return color==Color.WHITE || color==Color.BLACK;
  }

  public final static boolean isBlack(final int color)
  {
    return redChannel(color)==0 && greenChannel(color)==0 && blueChannel(color)==0;
  }

  /**
   * <p>Conversion d'une couleur RGB en HSL : teinte (0-360), saturation (0-100), luminosité (0-100).</p>
   */
  public static int[] toHsl(final int color)
  {
    int h, s, l;
    double min, max, deltaMax;
    final double red = ((color >> 16)&0xFF) / 255.0;
    final double green = ((color >> 8)&0xFF) / 255.0;
    final double blue = ((color >> 0)&0xFF) / 255.0;
    min = Math.min(red, Math.min(green, blue));
    max = Math.max(red, Math.max(green, blue));
    deltaMax = max - min;
    final double sum = max + min;
    final double lightness = sum / 2.0;
    double bh = 0;
    double s2 = 0;
    if(max == min)
    {
      s2 = bh = 0;
    }
    else
    {
      if(lightness <= 0.5)
      {
        s2 = deltaMax / sum;
      }
      else
      {
        s2 = deltaMax / (2.0 - sum);
      }
      final double dR = (max - red) / deltaMax;
      final double dG = (max - green) / deltaMax;
      final double dB = (max - blue) / deltaMax;
      if(red == max)
      {
        bh = 60 * (6 + dB - dG);
      }
      else if(green == max)
      {
        bh = 60 * (2 + dR - dB);
      }
      else
      {
        bh = 60 * (4 + dG - dR);
      }
    }
    h = (int)Math.round(bh < 0 ? bh + 360 : bh) % 360;
    s = Math.max(0, Math.min((int)Math.round(s2 * 100), 100));
    l = Math.max(0, Math.min((int)Math.round(lightness * 100), 100));
    return new int[] { h, s, l };
  }

  /**
   * <p>Retourne la composante rouge de la couleur passée en paramètre.</p>
   * 
   * @param Couleur ARGB
   * @return int composante rouge
   */
  public final static int redChannel(final int color)
  {
    return color>>16&0xFF;
  }

  /**
   * <p>Retourne la composante bleue de la couleur passée en paramètre.</p>
   * 
   * @param Couleur ARGB
   * @return int composante bleue
   */
  public final static int blueChannel(final int color)
  {
    return color>>0&0xFF;
  }

  /**
   * <p>Retourne la composante alpha de la couleur passée en paramètre.</p>
   * 
   * @param Couleur ARGB
   * @return int composante alpha
   */
  public final static int alphaChannel(final int color)
  {
    return color >>24 & 0xFF;
  }

  /**
   * <p>Inversion des composantes rouge et bleue, l'alpha est forcé à 0xFF.</p>
   * 
   * @param intColor code de la couleur à traiter
   * @return int le nouveau code couleur
   */
  public final static int swapRedBlue(int intColor)
  {
    return intColor & 0xFF00 | 0xFF000000 | (intColor & 255) << 16 | (intColor & 0xFF0000) >> 16;
  }

  /**
   * <p>Transforme une couleur Windev en objet couleur utilisable par l'API Android.</p>
   * 
   * @param argb valeur de la couleur Windev
   * @return DefaultStyleProvider la couleur prédéfinie ou la couleur mise en cache
   */
  public final static DefaultStyleProvider toColorObject(final int argb)
  {
    DefaultStyleProvider tempColorRef = DefaultStyleProvider.ofValue(argb);
    return tempColorRef != null ? tempColorRef : getCachedColor(swapRedBlue(argb));
  }

  /**
   * <p>Transforme une couleur au format ARGB en un format compatible avec l'API Android.</p>
   * 
   * @param nWdCol int couleur au format ARGB
   * @return colleur au format API Android
   */
  public static int toNativeArgb(int nWdCol)
  {
    return alphaChannel(nWdCol)==0?0xFFFFFFFF:(((nWdCol&0xFF0000)>>16)|(nWdCol&0xFF00)|((nWdCol&0xFF)<<16));
  }

  /**
   * <p>Éclaircit la couleur passée.</p>
   * 
   * @param argb int couleur à traiter
   * @return DefaultStyleProvider la couleur ajustée
   */
  public final static DefaultStyleProvider lighten(final int argb)
  {
    DefaultStyleProvider newColor=SystemColor.lookupSystemColor(argb);
    if(newColor==null)
    {
      newColor=getCachedColor(packArgb(
        Math.min(255,redChannel(argb)+0x40),
        Math.min(255,greenChannel(argb)+0x40),
        Math.min(255,blueChannel(argb)+0x40),
        alphaChannel(argb)));
    }
    return newColor;
  }

  /**
   * <p>Renvoie la couleur d'index donné de la palette. Au-delà de la taille de la palette, la luminosité de la
   * couleur de base est modifiée par paliers. Un index de 0 utilise l'index automatique suivant.</p>
   * @param nUncoveredIndex int index de la couleur à renvoyer (à partir de 1)
   * @return int
   */
  public final static int nextPaletteColor(int nUncoveredIndex)
  {
    final int paletteSize=palette.length;
    int nPaletteIndex=nUncoveredIndex-1;
    if(nPaletteIndex==-1)
    {
      nPaletteIndex=paletteIndex++;
    }
    if(nPaletteIndex<0)
    {
      nPaletteIndex=0;
    }
    int color = 0;
    if(nPaletteIndex<paletteSize)
    {
      color=palette[nPaletteIndex]; // première passe de la palette de base
    }
    else
    {
      int nIncremental=nPaletteIndex%paletteSize;
      color = palette[nIncremental];
      final int[] tab=toHsl(color); // séparatn de la luminance de la couleur
      final int n=nPaletteIndex/paletteSize;
      final int nCyclePos=n%SHADE_CYCLE;
      if(nCyclePos!=0)
      {
        double f=tab[2];
        if(nCyclePos<=SHADE_BASE)
        {
          f=f+nCyclePos*SHADE_STEP;
        }
        else
        {
          f=f-(nCyclePos-SHADE_BASE)*SHADE_STEP;
        }
        if(f>=MAX_LIGHTNESS)
        {
          f=MAX_LIGHTNESS;
        }
        if(f<MIN_LIGHTNESS)
        {
          f=MIN_LIGHTNESS;
        }
        color=ColorUtils.hslToArgb(tab[0],(int)f,tab[1]);
      }
    }
    return color;
  }
}
