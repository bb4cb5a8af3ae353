package fr.pcsoft.wdjava.ui.color;

import android.R;
import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * <p>Couleur multi états utilisées pour la coloration des éléments graphiques.</p>
 * 
 */
public final class TintColorStateList extends ColorStateList
{
  /**
   * <p>Constructeur.</p>
   * 
   * @param color assignée à l'état normal de composant.
   */
  public TintColorStateList(final int color)
  {
    super(new int[][] {
      new int[] {-R.attr.state_enabled /* disabled : prioritaire sur le suivant */},
      new int[0], // autres cas
    },
      new int[] {
        Color.GRAY,
        color
      });
  }

  /**
   * <p>Constructeur.</p>
   * 
   * @param color assignée à l'état normal de composant.
   * @param downColor assignée à l'état pressé du composant.
   */
  public TintColorStateList(final int color, final int downColor)
  {
    super(new int[][] {
      new int[] {-R.attr.state_enabled /* disabled : prioritaire sur le suivant */},
      new int[] {R.attr.state_pressed},
      new int[0] // autres cas
    },
      new int[] {
        Color.GRAY,
        downColor,
        color,
      });
  }
}
