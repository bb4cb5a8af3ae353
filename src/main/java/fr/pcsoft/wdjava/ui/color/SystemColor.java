package fr.pcsoft.wdjava.ui.color;

import android.R;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

/**
 * <p>Implémentation de la représentation d'une couleur système Android.</p>
 */

public class SystemColor extends DefaultStyleProvider
{
  private static SystemColor blackCache      = null;
  private static SystemColor whiteCache      = null;
  private static SystemColor darkShadowCache    = null;
  private static SystemColor buttonFaceCache    = null;
  private static SystemColor activeCaptionCache = null;
  private static SystemColor grayCache = null;

  /**
   * <p>Constructeur.</p>
   * 
   * @param systemColor int Valeur ARGB
   */
  private SystemColor(final int systemColor)
  {
    super(systemColor);
  }

  /**
   * <p>Constructeur.</p>
   * 
   * @param r int Composante rouge
   * @param g int Composante verte
   * @param b int Composante bleue
   * @param a int Composante alpha
   */
  private SystemColor(final int r, final int g, final int b, final int a)
  {
    super(r, g, b, a);
  }
  
  public static final SystemColor defaultBackground()
  {
    return buttonFace();
  }

  /**
   * <p>Retourne une instance de la couleur blanc.</p>
   * 
   * @return SystemColor blanc
   */
  public static final SystemColor lightHighlight()
  {
    return white();
  }
  
  public static final SystemColor darkShadow()
  {
    if(darkShadowCache==null)
    {
      darkShadowCache=new SystemColor(0x40, 0x40, 0x40, 0xFF);
    }
    return darkShadowCache;
  }


  /**
   * 
   * @return SystemColor
   */
  public static final SystemColor buttonFace()
  {
    if(buttonFaceCache==null)
    {
      buttonFaceCache=new SystemColor(0xFFD4D0C8);
    }
    return buttonFaceCache;
  }

  /**
   * <p>Retourne une instance de la couleur blanc.</p>
   * 
   * @return SystemColor blanc
   */
  public static final SystemColor white()
  {
    if(whiteCache==null)
    {
      whiteCache=new SystemColor(0xFFFFFFFF);
    }
    return whiteCache;
  }

  /**
   * <p>Couleurs de texte : blanc si sélectionné, sinon la couleur par défaut de la vue.</p>
   */
  public static final ColorStateList createTextColorList(final TextView view)
  {
    return new ColorStateList(new int[][] { { R.attr.state_selected }, {} }, new int[] { Color.WHITE, view
      .getTextColors().getDefaultColor() });
  }

  /**
   * <p>Recherche d'une couleur système associée à la valeur : aucune n'est définie, retourne toujours null.</p>
   * 
   * @param argb int Valeur de la couleur
   * @return DefaultStyleProvider null
   */
  public static DefaultStyleProvider lookupSystemColor(final int argb)
  {
    return null;
  }

  /**
   * <p>Recherche d'une couleur d'interface associée à la valeur : aucune n'est définie, retourne toujours null.</p>
   * 
   * @param color int couleur de référence
   * @return DefaultStyleProvider null
   */
  public static DefaultStyleProvider lookupUiColor(int color)
  {
    return null;
  }

  /**
   * <p>Retourne l'instance de la couleur blanc.</p>
   * 
   * @return SystemColor blanc
   */
  public final static SystemColor whiteAlias()
  {
    return white();
  }

  /**
   * 
   * @return SystemColor
   */
  public static final SystemColor activeCaption()
  {
    if(activeCaptionCache==null)
    {
      activeCaptionCache=new SystemColor(0x0A, 0x24, 0x6A, 0xFF);
    }
    return activeCaptionCache;
  }

  /**
   * <p>Retourne l'instance de la couleur de fond de la fenêtre.</p>
   * 
   * @return SystemColor blanc
   */
  public static final SystemColor windowBackground()
  {
    return white();
  }

  /**
   * <p>Retourne l'instance de la couleur grise.</p>
   * 
   * @return SystemColor gris
   */
  public final static SystemColor gray()
  {
    if(grayCache==null)
    {
      grayCache=new SystemColor(0x80, 0x80, 0x80, 0xFF);
    }
    return grayCache;
  }

  /**
   * <p>Retourne l'instance de la couleur noire.</p>
   * 
   * @return SystemColor noire
   */
  public final static SystemColor black()
  {
    if(blackCache==null)
    {
      blackCache=new SystemColor(0x0, 0x0, 0x0, 0xFF);
    }
    return blackCache;
  }

  public final static SystemColor defaultText()
  {
    return black();
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.color.DefaultStyleProvider#isSystemColor()
   */
  @Override
  public final boolean isSystemColor()
  {
    return true;
  }
}
