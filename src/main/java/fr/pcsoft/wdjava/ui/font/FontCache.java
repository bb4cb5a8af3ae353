package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.Field;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Manage font cache
 */
public class FontCache {
	/**
	 * Hold the cached fonts 
	 */
	public static final HashMap<Integer, WeakReference<Font>> cache = new HashMap<>(10);

	public static final float toPixels(int pPoints, Field pAlignmentComponent)
	{
		float lDevicePixel = Math.round(pPoints * (1f / 0.75f));
		if(pAlignmentComponent!=null&&pAlignmentComponent.getDisplayUnitWL()==1
			|| pAlignmentComponent==null&&!WDProjet.getInstance().isUniteAffichageLogique()) {
			// Valeur doublée selon l'unité d'affichage du champ ou du projet
			lDevicePixel = lDevicePixel * 2;
		}
		return lDevicePixel;
	}

	/**
	 * Convert pixels to points
	 * @param pPixels the size in pixels
	 * @param pAlignmentComponent the field whose display unit is used, or null to use the project's one
	 */
	public static final int toPoints(float pPixels, Field pAlignmentComponent)
	{
		int lPoints = Math.round(pPixels * 0.75f);
		if(pAlignmentComponent!=null&&pAlignmentComponent.getDisplayUnitWL()==1
			|| pAlignmentComponent==null&&!WDProjet.getInstance().isUniteAffichageLogique()) {
			// Valeur divisée par deux selon l'unité d'affichage du champ ou du projet
			lPoints = (int)((float)lPoints / 2f);
		}
		return lPoints;
	}

	/**
	 * Obtain a font specification with the provided informations.
	 * 
	 * @param pFaceName the font face name
	 * @param pSizePixel the font size in pixel
	 * @param pStyle the font style as described in FontSpec
	 * @param pStyleMask a mask that define what part apply or not 
	 * @return null if no part applies, a font if all parts apply, a mutable spec otherwise
	 * @see FontSpec
	 */
	public static final FontSpec getSpec(String pFaceName, float pSizePixel, int pStyle, int pStyleMask) {

		FontSpec lFont = null;

		if (pStyleMask != FontSpec.NO_STYLE) {
			// Toutes les propriétés sont définies
			if (pStyleMask == 63) {
				lFont = getFont(pFaceName, pSizePixel, pStyle);
			}
			else {
				// Certaines propriétés sont définies, on renvoi une spec dynamique
				boolean lIsBold = (pStyle & FontSpec.BOLD_FLAG) > 0;
				boolean lIsItalic = (pStyle & FontSpec.ITALIC_FLAG) > 0;
				boolean lIsUnderline = (pStyle & FontSpec.UNDERLINE_FLAG) > 0;
				boolean lIsStrikeThrough = (pStyle & FontSpec.STRIKE_FLAG) > 0;

				lFont = new MutableFontSpec(pFaceName, pSizePixel, lIsBold, lIsItalic, lIsUnderline, lIsStrikeThrough, pStyleMask);
			}
		}

		return lFont;
	}

	/**
	 * Obtain a font with the provided informations.
	 * 
	 * @param pFontFileName the font face name
	 * @param pSizePixel the font size in pixel
	 * @param pStyle the font's style as describe in FontSpec
	 * @return the cached font
	 * @see FontSpec
	 */
	public static final Font getFont(String pFontFileName, float pSizePixel, int pStyle) {

		return getCachedFont(pFontFileName, Math.round(pSizePixel), pStyle);
	}
	
	private static final Font getCachedFont(String pFontFileName, int pSizePixel, int pStyle) {
		Font lFont = null;
		int lKey = pFontFileName.hashCode() ^ (pSizePixel << 8) ^ pStyle;
		WeakReference<Font> lFontRef = cache.get(lKey);
		
		if (lFontRef != null) {
			lFont = lFontRef.get();
		}
		if(lFont==null) {
			lFont = new Font(pFontFileName, pStyle, pSizePixel);
			lFontRef = new WeakReference<>(lFont);
			cache.put(lKey, lFontRef);
			if(cache.size()%5==0) {
				// Quand la taille est un multiple de 5, on supprime les clés sans valeurs associées
				Iterator<Integer> iterator = cache.keySet().iterator();
				int lTempKey ;
				while (iterator.hasNext()) {
					lTempKey = iterator.next();
					if(cache.get(lTempKey).get()==null) {
						iterator.remove();
					}
				}
			}
		}
		
		return lFont;
	}
}
