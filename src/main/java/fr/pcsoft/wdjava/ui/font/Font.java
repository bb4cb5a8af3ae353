package fr.pcsoft.wdjava.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.ressources.ResourceCache;
import fr.pcsoft.wdjava.core.util.DeviceInfo;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.ui.widget.UiDimensions;

/**
 * A cached font
 */
public class Font implements FontSpec {
	private static final String[] strings = {
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) ), 
		decodeString  ( toCharArray( "" ) )
	};

	private static Font defaultFont = null;

	/**
	 * Font size in pixel
	 */
	private int size;

	/**
	 * Font face name
	 */
	private String faceName;

	/**
	 * Flag describing the style, bold, italic, ...
	 */
	private int styleFlags;

	/**
	 * Typeface resolved from {@link #faceName}
	 */
	public Typeface typeface;

	/**
	 * Construct a font that will be resolved at construction.
	 */
	public Font(String pFontName, int pStyleFlag, int pFontSize) {

		faceName   = pFontName;
		styleFlags = pStyleFlag;
		size       = pFontSize;

		int lStyle = Typeface.NORMAL;
		if (isBold()) {
			lStyle = Typeface.BOLD;
		}
		if(isItalic()) {
			lStyle = lStyle | Typeface.ITALIC;
		}
		if(!StringUtils.isEmpty(faceName)) {
			typeface = resolveTypeface(faceName, lStyle);
		}

		if(typeface == null) {
			// Ici, soit on a pas pu résoudre le typeface, soit on n'as tout simplement reçu aucun nom
			// dans ce cas, on essaye de l'obtenir depuis le systèmes
			typeface = Typeface.defaultFromStyle(lStyle);
		}
	}

	/**
	 * Resolve the typeface based on the provided informations.
	 * From android doc : Creates a typeface object given a font name and a style.
	 * If the font name is not recognized, the default font family name is used.
	 * Then, the style is applied and the typeface is returned.
	 *
	 * @param pFontName the font name
	 * @param pTypefaceStyle the style
	 * @return the resolved typeface
	 */
	public static final Typeface resolveTypeface(String pFontName,int pTypefaceStyle) {

		String lFontName = null;
		String lLoweredFontName = pFontName.toLowerCase();
		if(lLoweredFontName.startsWith(strings[8])) {
			if(lLoweredFontName.startsWith(strings[2])) {
				lFontName = strings[4];
			}
			else if(lLoweredFontName.startsWith(strings[9])) {
				lFontName = strings[6];
			}
			else {
				lFontName = strings[1];
			}
		}
		if(lLoweredFontName.startsWith(strings[0])) {
			int lSdkVersion = DeviceInfo.getSdkVersion();
			if(lSdkVersion>=AndroidVersion.ICE_CREAM_SANDWICH.getNumero()) {
				if(lLoweredFontName.startsWith(strings[5])) {
					if(lSdkVersion>=AndroidVersion.JELLY_BEAN.getNumero()) {
						lFontName = strings[12];
					}
				}
				else if(lLoweredFontName.startsWith(strings[11])) {
					if(lSdkVersion>=AndroidVersion.JELLY_BEAN.getNumero()) {
						lFontName = strings[10];
					}
				}
				else if(lLoweredFontName.startsWith(strings[7])) {
					if(lSdkVersion>=AndroidVersion.JELLY_BEAN_MR1.getNumero()) {
						lFontName = strings[3];
					}
				}
				else {
					lFontName = strings[1];
				}
			}
		}

		Typeface result = null;
		if(!StringUtils.isEmpty(lFontName)) {
			result = Typeface.create(lFontName, pTypefaceStyle);
		}
		if(result==null){
			result = ResourceCache.getTypeface(pFontName);
		}

		return result;
	}

	/**
	 * Android default font.
	 * @return the default font
	 */
	public static Font getDefault() {
		if(defaultFont==null) {
			defaultFont = new Font("", FontSpec.NO_STYLE, 10);
		}
		return defaultFont;
	}

	private static String decodeString(char[] pTableau) {
		int size = pTableau.length;
		for(int i=0;size>i;i++) {
			char c = pTableau[i];
			switch (i%5)
			{
				case 0:
					c ^= 7;
					break;
				case 1:
					c ^= 79;
					break;
				case 2:
					c ^= 76;
					break;
				case 3:
					c ^= 20;
					break;
				default:
					c ^= 5;
			}
			pTableau[i] = c;
		}
		return new String(pTableau).intern();
	}

	private static char[] toCharArray(String pValeur) {
		char[] c = pValeur.toCharArray();
		if(c.length==1)
		{
			c[0] ^= 5;
		}
		return c;
	}

	/**
	 * @param pText string to test
	 * @return the text width in pixel
	 */
	public final int measureWidth(String pText, Paint pWorkingPaint) {
		Paint lPaint = pWorkingPaint;
		if(lPaint==null) {
			lPaint=new Paint();
		}
		applyToPaint(lPaint);
		return (int)Math.ceil(lPaint.measureText(pText));
	}

	/**
	 * @param pText string to test
	 * @param pView view whose paint is used if it is a text view
	 * @return the text width in pixel
	 */
	public final int measureWidth(String pText, View pView) {
		Paint lPaint = null;
		if(pView instanceof TextView) {
			lPaint = ((TextView)pView).getPaint();
		}
		return measureWidth(pText, lPaint);
	}

	/**
	 * Retourne une police de caractères identique à cette dernière mais avec la
	 * taille spécifiée
	 *
	 * @param pSize the new size
	 * @return the resolved font or "this" if the new size = this size
	 */
	public Font withSize(float pSize) {
		if(pSize != size) {
			return FontCache.getFont(faceName, pSize, styleFlags);
		}
		return this;
	}

	/**
	 * Retourne une police de caractères identique a cette dernière mais avec le
	 * style spécifié
	 *
	 * @param pStyleFlags Style des caractères.
	 * @return the resolved font or "this" if the new style = this style
	 * @see FontSpec#BOLD_FLAG
	 * @see FontSpec#ITALIC_FLAG
	 * @see FontSpec#UNDERLINE_FLAG
	 * @see FontSpec#STRIKE_FLAG
	 */
	public Font withStyle(int pStyleFlags) {
		if(pStyleFlags != styleFlags) {
			return FontCache.getFont(faceName, size, pStyleFlags);
		}
		return this;
	}

	/**
	 * @return an empty string
	 */
	@Override
	public final String getFaceName() {
		return "";
	}

	/**
	 * Apply this font to the provided paint.
	 * @param pPaint the paint to apply the font
	 */
	public final void applyToPaint(Paint pPaint) {
		pPaint.setTypeface(typeface);

		int lStyle = typeface.getStyle();
		int lMask = 0;
		if(isBold()) {
			lMask = BOLD_FLAG;
		}
		if(isItalic()) {
			lMask |= ITALIC_FLAG;
		}

		// La police Bold émulée n'est pas très joli, mais on est obligé
		// d'appliquer le faux gras si la police sélectionnée n'est pas grasse
		// mais qu'on la veut grasse
		pPaint.setFakeBoldText((lMask & ~lStyle & BOLD_FLAG)!=0);
		// Italique simulé par inclinaison si la police sélectionnée n'est pas italique
		pPaint.setTextSkewX((lMask & ~lStyle & ITALIC_FLAG)!=0?-0.25f:0f);
		pPaint.setUnderlineText(isUnderline());
		pPaint.setStrikeThruText(isStrikeThrough());
		pPaint.setTextSize(UiDimensions.convertToPixels(getSize(), 2));
	}

	/**
	 * Apply this font to a RemoteView
	 * @param pRemoteViews the remote view to apply the font
	 * @param pRemoteViewResId the remote view resource id
	 */
	public final void applyToRemoteViews(RemoteViews pRemoteViews, int pRemoteViewResId) {
		pRemoteViews.setFloat(pRemoteViewResId, strings[14], getSize());
		int lPaintFlags = 0;
		if(isStrikeThrough()) {
			lPaintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
		}
		if(isUnderline()) {
			lPaintFlags |= Paint.UNDERLINE_TEXT_FLAG;
		}

		pRemoteViews.setInt(pRemoteViewResId, strings[13], lPaintFlags);
	}

	/**
	 * Apply this font to a text view
	 * @param pTextView the text view to modify
	 */
	public final void applyToTextView(TextView pTextView) {
			pTextView.setTypeface(getTypeface(), (isBold() ? Typeface.BOLD : Typeface.NORMAL)+(isItalic()?Typeface.ITALIC:Typeface.NORMAL));
			pTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getSize());

			int lNewPaintFlag = pTextView.getPaintFlags();
			// On commence par chercher si la modification est souhaitée
			if(isUnderline()) {
				lNewPaintFlag |= Paint.UNDERLINE_TEXT_FLAG;
			}
			else {
				lNewPaintFlag &= ~Paint.UNDERLINE_TEXT_FLAG;
			}
			if(isStrikeThrough()) {
				lNewPaintFlag |= Paint.STRIKE_THRU_TEXT_FLAG;
			}
			else {
				lNewPaintFlag &= ~Paint.STRIKE_THRU_TEXT_FLAG;
			}
			if (pTextView.getPaintFlags() != lNewPaintFlag) {
				pTextView.setPaintFlags(lNewPaintFlag);
			}
	}

	/**
	 * @return false since the values of the object return on its getters cannot be modified by setters.
	 * @see fr.pcsoft.wdjava.ui.font.FontSpec#isMutable()
	 */
	@Override
	public final boolean isMutable() {
		return false;
	}

	/**
	 * Test if the font have the underline style.
	 */
	@Override
	public final boolean isUnderline() {
		return (styleFlags & UNDERLINE_FLAG)==UNDERLINE_FLAG;
	}

	/**
	 * Test if the font have the italic style.
	 */
	@Override
	public final boolean isItalic() {
		return (styleFlags & ITALIC_FLAG)==ITALIC_FLAG;
	}

	/**
	 * @return the font size in pixel
	 */
	@Override
	public final int getSize() {
		return size;
	}

	/**
	 * Test if the font have the strike through style.
	 */
	@Override
	public final boolean isStrikeThrough() {
		return (styleFlags & STRIKE_FLAG)==STRIKE_FLAG;
	}

	/**
	 * Test if the font have the bold style.
	 */
	@Override
	public final boolean isBold() {
		return (styleFlags & BOLD_FLAG)==BOLD_FLAG;
	}

	@Override
	public final int getStyleFlags() {
		return styleFlags;
	}

	/**
	 * Return the resolved typeface.
	 * @return The typeface matching this font
	 */
	public final Typeface getTypeface() {
		return typeface;
	}
}
