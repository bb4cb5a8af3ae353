package fr.pcsoft.wdjava.ui.color;

/**
 * <p>Représentation d'une couleur utilisée dans une fenêtre.</p>
 */
public interface ColorSpec
{
  /**
   * Valeur considérée comme une couleur non encore positionnée.
   */
  public static final int UNSET_COLOR = -9999;

  /**
   * <p>Retour de la couleur associée au standard couleur Machine<br>
   * ARGB stocké sous forme <i>Little Endian</i> : en ALPHA BLEU VERT ROUGE dans la DWORD.</p>
   * 
   * @return int couleur au format Machine
   */
  public int getNativeColor();

  /**
   * <p>Retourne la couleur associée au format ARGB.<br>
   * ARGB stocké sous forme <i>Little Endian</i> : en ALPHA ROUGE VERT BLEU dans la DWORD.</p>
   * 
   * @return int couleur au format ARBG
   */
  public int getArgb();

  /**
   * <p>Retourne true si il s'agit d'une couleur système.</p>
   * 
   * @return boolean true si couleur system
   */
  public boolean isSystemColor();
}
