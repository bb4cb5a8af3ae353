package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

/**
 * <p>Implémentation de la représentation d'une couleur standard.</p>
 */
public class DefaultStyleProvider implements ColorSpec
{
  /**
   * Constante contenant la couleur grise.
   */
  public static final int                  GRAY_ARGB     = Color.GRAY;

  /**
   * Noir couleur.
   */
  public static final DefaultStyleProvider NEAR_BLACK    = new DefaultStyleProvider(0xFF000000);

  private static DefaultStyleProvider      blackCache    = null;
  private static DefaultStyleProvider      whiteCache    = null;
  private static DefaultStyleProvider      redCache      = null;
  private static DefaultStyleProvider      greenCache    = null;
  private static DefaultStyleProvider      blueCache     = null;
  private static DefaultStyleProvider      yellowCache   = null;
  private static DefaultStyleProvider      magentaCache  = null;
  private static DefaultStyleProvider      cyanCache     = null;
  private static DefaultStyleProvider      grayCache     = null;
  private static DefaultStyleProvider      silverCache   = null;
  private static DefaultStyleProvider      mediumGrayCache     = null;
  private static DefaultStyleProvider      orangeCache   = null;
  private static DefaultStyleProvider      pinkCache     = null;
  private static DefaultStyleProvider      transparentCache = null;

  private int                              argb          = 0xFF000000;

  /**
   * <p>Constructeur de l'obet ColorProvider à parti d'une valeur ARGB brute.</p>
   * 
   * @param argb int valeur ARGB sous forme de 0xAARRGGBB
   */
  public DefaultStyleProvider(final int argb)
  {
    this.argb = argb;
  }

  /**
   * <p>Constructeur de la couleur.</p>
   * 
   * @param r int Composante rouge de la couleur 0..255
   * @param g int Composante verte de la couleur 0..255
   * @param b int Composante bleue de la couleur 0..255
   * @param a int Composante alpha de la couleur 0..255
   */
  public DefaultStyleProvider(final int r, final int g, final int b, final int a)
  {
    argb = (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
  }

  /**
   * <p>Retourne l'objet de description d'une couleur à partir de sa valeur Windev (format 0xBBGGRR ou couleur
   * système) ou null si il ne s'agit pas d'une couleur prédéfinie.</p>
   * 
   * @param argb int valeur Windev de la couleur
   * @return DefaultStyleProvider objet de description de la couleur.
   */
  public final static DefaultStyleProvider ofValue(final int argb)
  {
    DefaultStyleProvider color = null;
    switch(argb)
    {
      case -251658240:
        color = SystemColor.white();
        break;
      case -243269632:
        color = SystemColor.white();
        break;
      case -234881024:
        color = SystemColor.buttonFace();
        break;
      case -218103808:
        color = SystemColor.gray();
        break;
      case -209715200:
        color = SystemColor.darkShadow();
        break;
      case -201326592:
        color = SystemColor.black();
        break;
      case -192937984:
        color = SystemColor.windowBackground();
        break;
      case -184549376:
        color = SystemColor.activeCaption();
        break;
      case -176160768:
        color = SystemColor.lightHighlight();
        break;
      case -167772160:
        color = SystemColor.black();
        break;
      case -159383552:
        color = SystemColor.buttonFace();
        break;
      case -150994944:
        color = SystemColor.defaultText();
        break;
      case -150994943:
        color = SystemColor.defaultBackground();
        break;
      case -16777215:
        color = NEAR_BLACK;
        break;
      case -1:
        color = transparentColor();
        break;
      case 0x000000:
        color = blackColor();
        break;
      case 0x0000FF:
        color = redColor();
        break;
      case 0x00FF00:
        color = greenColor();
        break;
      case 0x00FFFF:
        color = yellowColor();
        break;
      case 0x808080:
        color = mediumGrayColor();
        break;
      case 0xC0C0C0:
        color = silverColor();
        break;
      case 0xFF0000:
        color = blueColor();
        break;
      case 0xFF00FF:
        color = magentaColor();
        break;
      case 0xFFFF00:
        color = cyanColor();
        break;
      case 0xFFFFFF:
        color = whiteColor();
        break;
      default:
        color = null;
        break;
    }
    return color;
  }

  /**
   * <p>Retourne la couleur bleu.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider blueColor()
  {
    if(blueCache == null)
    {
      blueCache = new DefaultStyleProvider(0xFF0000FF);
    }
    return blueCache;
  }

  /**
   * <p>Retourne la couleur grise.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider grayColor()
  {
    if(grayCache == null)
    {
      grayCache = new DefaultStyleProvider(GRAY_ARGB);
    }
    return grayCache;
  }

  /**
   * <p>Retourne la couleur jaune.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider yellowColor()
  {
    if(yellowCache == null)
    {
      yellowCache = new DefaultStyleProvider(0xFFFFFF00);
    }
    return yellowCache;
  }

  /**
   * <p>Retourne la couleur rouge.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider redColor()
  {
    if(redCache == null)
    {
      redCache = new DefaultStyleProvider(0xFFFF0000);
    }
    return redCache;
  }

  /**
   * <p>Retourne la couleur verte.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider greenColor()
  {
    if(greenCache == null)
    {
      greenCache = new DefaultStyleProvider(0xFF00FF00);
    }
    return greenCache;
  }

  /**
   * <p>Retourne la couleur cyan.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider cyanColor()
  {
    if(cyanCache == null)
    {
      cyanCache = new DefaultStyleProvider(0xFF00FFFF);
    }
    return cyanCache;
  }

  /**
   * <p>Retourne la couleur orange.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider orangeColor()
  {
    if(orangeCache == null)
    {
      orangeCache = new DefaultStyleProvider(0xFFFFC800);
    }
    return orangeCache;
  }

  /**
   * <p>Retourne la couleur rose.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider pinkColor()
  {
    if(pinkCache == null)
    {
      pinkCache = new DefaultStyleProvider(0xFFFFAFAF);
    }
    return pinkCache;
  }

  /**
   * <p>Retourne la couleur blanc.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider whiteColor()
  {
    if(whiteCache == null)
    {
      whiteCache = new DefaultStyleProvider(0xFFFF0000 | 0x0000FF00 | 0x000000FF);
    }
    return whiteCache;
  }

  /**
   * <p>Retourne la couleur mediumgris.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider mediumGrayColor()
  {
    if(mediumGrayCache == null)
    {
      mediumGrayCache = new DefaultStyleProvider(0x80, 0x80, 0x80, 0xFF);
    }
    return mediumGrayCache;
  }

  /**
   * <p>Retourne la couleur magenta.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider magentaColor()
  {
    if(magentaCache == null)
    {
      magentaCache = new DefaultStyleProvider(Color.MAGENTA);
    }
    return magentaCache;
  }

  /**
   * <p>Retourne la couleur noire.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider blackColor()
  {
    if(blackCache == null)
    {
      blackCache = new DefaultStyleProvider(Color.BLACK);
    }
    return blackCache;
  }

  /**
   * <p>Retourne la couleur transparente.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider transparentColor()
  {
    if(transparentCache == null)
    {
      transparentCache = new DefaultStyleProvider(Color.TRANSPARENT);
    }
    return transparentCache;
  }

  /**
   * <p>Retourne la couleur silver.</p>
   * 
   * @return DefaultStyleProvider description de la couleur
   */
  public final static DefaultStyleProvider silverColor()
  {
    if(silverCache == null)
    {
      silverCache = new DefaultStyleProvider(0xC0, 0xC0, 0xC0, 0xFF);
    }
    return silverCache;
  }

  /**
   * <p>Retourne la couleur par défaut (celle du texte système).</p>
   */
  public static DefaultStyleProvider getInstance()
  {
    return SystemColor.defaultText();
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.color.ColorSpec#getNativeColor()
   */
  @Override
  public int getNativeColor()
  {
    return ColorUtils.toNativeArgb(argb);
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.color.ColorSpec#getArgb()
   */
  @Override
  public int getArgb()
  {
    return argb;
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.color.ColorSpec#isSystemColor()
   */
  @Override
  public boolean isSystemColor()
  {
    return false;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode()
  {
    return argb;
  }

  /**
   * <p>Retourne la composante rouge de la couleur associée.</p>
   * 
   * @return int composante rouge de la couleur (0-255)
   */
  public int getRed()
  {
    return Color.red(argb);
  }

  /**
   * <p>Retourne la composante verdde de la couleur associée.</p>
   * 
   * @return int composante verte de la couleur (0-255)
   */
  public int getGreen()
  {
    return Color.green(argb);
  }

  /**
   * <p>Retourne la composante bleue de la couleur associée.</p>
   * 
   * @return int composante bleue de la couleur (0-255)
   */
  public int getBlue()
  {
    return Color.blue(argb);
  }
}
