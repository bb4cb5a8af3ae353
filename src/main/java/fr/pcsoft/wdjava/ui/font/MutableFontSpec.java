package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.BitUtils;
import fr.pcsoft.wdjava.ui.style.Style;

/**
 * Mutable version of font specification
 */
public class MutableFontSpec implements FontSpec {
	// bit attribute values
	private static final int NO_BITS          = 0;
	private static final int BOLD_BIT         = 1;
	private static final int ITALIC_BIT       = 2;
	private static final int BOLD_ITALIC_BITS = BOLD_BIT | ITALIC_BIT;

	// Font specs
	private String faceName           = "";
	private int    size               = 0;
	private int    styleFlags         = 0;

	// Boolean mask of changed attributes value
	// (1 : nom, 2 : gras, 4 : italique, 8 : souligné, 16 : barré, 32 : taille)
	private int	changedMask;

	/**
	 * Construct a dynamic font with the attributes set.
	 *
	 * @param pFontName font name
	 * @param pFontSize font size in pixel
	 * @param pIsBold boolean indicate if the font is bold
	 * @param pIsItalic boolean indicate if the font is italic
	 * @param pIsUnderline boolean indicate if the font is underline
	 * @param pAttributesMask a boolean mask that defines what attributes are
	 *            changed from the parent.
	 */
	public MutableFontSpec(String pFontName, double pFontSize, boolean pIsBold, boolean pIsItalic, boolean pIsUnderline, boolean pIsStrikeThrough, int pAttributesMask) {

		faceName	= pFontName;
		size		= (int)pFontSize;
		styleFlags	= BitUtils.setBit(styleFlags,	0, pIsBold);
		styleFlags	= BitUtils.setBit(styleFlags,	1, pIsItalic);
		styleFlags	= BitUtils.setBit(styleFlags,	2, pIsUnderline);
		styleFlags	= BitUtils.setBit(styleFlags,	3, pIsStrikeThrough);
		changedMask	= pAttributesMask;
	}

	/**
	 * Return the resolved font depending on the parent style sheet.
	 *
	 * @param pStyle style object to use to resolve the font
	 * @return the resolved font
	 */
	public Font resolve(Style pStyle) {

		Font result = null;
		// Si les 6 valeurs ont été affectés,  alors les valeur de la police du parent n'entrent pas en compte
		if(changedMask != 63) {
			// On commence par récupérer les valeurs courantes
			String lFaceName = this.faceName;
			float lSize = this.size;
			int lStyleFlags = this.styleFlags;

			int lAttributesMask = changedMask;

			Style lStyleParent = pStyle.getParent();
			FontSpec lStyleParentFontSpec = null;
			while (true) {
				// Sans style parent, on utilise la police par défaut
				if (lStyleParent != null) {
					lStyleParentFontSpec = (FontSpec) lStyleParent.getPropertyOrResolve(4, false);
				}
				else {
					lStyleParentFontSpec = Font.getDefault();
				}

				if (lStyleParentFontSpec != null) {
					if (!lStyleParentFontSpec.isMutable()) {
						// Aucun attribut défini : on reprend directement la police du parent
						if (lAttributesMask == 0) {
							result = (Font)lStyleParentFontSpec;
							break;
						}

						// Les attributs non définis sont repris de la police du parent
						if (!BitUtils.hasFlags(lAttributesMask,1)) {
							lFaceName = lStyleParentFontSpec.getFaceName();
						}
						if (!BitUtils.hasFlags(lAttributesMask,32)) {
							lSize = lStyleParentFontSpec.getSize();
						}

						if (!BitUtils.hasFlags(lAttributesMask,2)) {
							lStyleFlags = BitUtils.setBit(lStyleFlags,0,lStyleParentFontSpec.isBold());
						}
						if (!BitUtils.hasFlags(lAttributesMask,4)) {
							lStyleFlags = BitUtils.setBit(lStyleFlags,1,lStyleParentFontSpec.isItalic());
						}

						if (!BitUtils.hasFlags(lAttributesMask,16)) {
							lStyleFlags = BitUtils.setBit(lStyleFlags,3,lStyleParentFontSpec.isStrikeThrough());
						}
						if (!BitUtils.hasFlags(lAttributesMask,8)) {
							lStyleFlags = BitUtils.setBit(lStyleFlags,2,lStyleParentFontSpec.isUnderline());
						}
						result = FontCache.getFont(lFaceName, lSize, lStyleFlags);
						break;
					}

					// On recopie les attributs non modifiés dans la noyau de notre spec font
					MutableFontSpec lStyleParentMutableFontSpec = (MutableFontSpec)lStyleParentFontSpec;
					if (!BitUtils.hasFlags(lAttributesMask,1) && lStyleParentMutableFontSpec.isFaceNameSet()) {
						lFaceName = lStyleParentMutableFontSpec.getFaceName();
						lAttributesMask = lAttributesMask + 1;
					}
					if (!BitUtils.hasFlags(lAttributesMask,32) && lStyleParentMutableFontSpec.isSizeSet()) {
						lSize = lStyleParentMutableFontSpec.getSize();
						lAttributesMask = lAttributesMask + 32;
					}

					if (!BitUtils.hasFlags(lAttributesMask,2) && lStyleParentMutableFontSpec.isBoldSet()) {
						lStyleFlags = BitUtils.setBit(lStyleFlags,0,lStyleParentMutableFontSpec.isBold());
						lAttributesMask = lAttributesMask + 2;
					}
					if (!BitUtils.hasFlags(lAttributesMask,4) && lStyleParentMutableFontSpec.isItalicSet()) {
						lStyleFlags = BitUtils.setBit(lStyleFlags,1,lStyleParentMutableFontSpec.isItalic());
						lAttributesMask = lAttributesMask + 4;
					}
					if (!BitUtils.hasFlags(lAttributesMask,8) && lStyleParentMutableFontSpec.isUnderlineSet()) {
						lStyleFlags = BitUtils.setBit(lStyleFlags,2,lStyleParentMutableFontSpec.isUnderline());
						lAttributesMask = lAttributesMask + 8;
					}
					if (!BitUtils.hasFlags(lAttributesMask,16) && lStyleParentMutableFontSpec.isStrikeThroughSet()) {
						lStyleFlags = BitUtils.setBit(lStyleFlags,3,lStyleParentMutableFontSpec.isStrikeThrough());
						lAttributesMask = lAttributesMask + 16;
					}
					if (lAttributesMask == 63) {
						result = FontCache.getFont(lFaceName, lSize, lStyleFlags);
						break;
					}

					lStyleParent = lStyleParent.getParent();
				}
				else {
					lStyleParent = lStyleParent.getParent();
				}
			}
		}
		else {
			result = FontCache.getFont(getFaceName(), getSize(), getStyleFlags());
		}
		return result;
	}

	/**
	 * Return the face name.
	 */
	@Override
	public final String getFaceName()  {
		return faceName;
	}

	/**
	 * Set the size.
	 */
	public final void setSize(float pSize) {

		size = (int)pSize;
		if(!isSizeSet()) {
			changedMask += 32;
		}
	}

	/**
	 * Set the face name.
	 */
	public final void setFaceName(String pFaceName) {
		faceName = pFaceName;
		if(!isFaceNameSet()) {
			++changedMask;
		}
	}

	/**
	 * Set if the font is in italic.
	 */
	public final void setItalic(boolean pItalic) {
		styleFlags = BitUtils.setBit(styleFlags,1,pItalic);
		if(!isItalicSet()) {
			changedMask += 4;
		}
	}

	/**
	 * Set if the font is in bold.
	 */
	public final void setBold(boolean pBold) {
		styleFlags = BitUtils.setBit(styleFlags,0,pBold);
		if(!isBoldSet()) {
			changedMask += 2;
		}
	}

	/**
	 * Return true.
	 */
	@Override
	public boolean isMutable() {
		return true;
	}

	/**
	 * Apply a strike through or not to the font.
	 */
	public final void setStrikeThrough(boolean pStrikeThrough) {
		styleFlags = BitUtils.setBit(styleFlags,3,pStrikeThrough);
		if(!isStrikeThroughSet()) {
			changedMask += 16;
		}
	}

	/**
	 * Test if the font have the underline style.
	 */
	@Override
	public final boolean isUnderline() {
		return BitUtils.isBitSet(styleFlags,2);
	}

	/**
	 * Apply or not the underline style to the font.
	 */
	public final void setUnderline(boolean pUnderline) {
		styleFlags = BitUtils.setBit(styleFlags,2,pUnderline);
		if(!isUnderlineSet()) {
			changedMask += 8;
		}
	}

	/**
	 * Test if the font have the italic style.
	 */
	@Override
	public final boolean isItalic() {
		return BitUtils.isBitSet(styleFlags,1);
	}

	/**
	 * Return the font size in pixel.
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
		return BitUtils.isBitSet(styleFlags,3);
	}

	/**
	 * Test if the font have the bold style.
	 */
	@Override
	public final boolean isBold() {
		return BitUtils.isBitSet(styleFlags,0);
	}

	@Override
	public final int getStyleFlags() {
		int result = FontSpec.NO_STYLE;
		if(isBold()) {
			result = FontSpec.BOLD_FLAG;
		}
		if(isItalic()) {
			result = result + ITALIC_FLAG;
		}
		if(isUnderline()) {
			result = result + UNDERLINE_FLAG;
		}
		if(isStrikeThrough()) {
			result = result + STRIKE_FLAG;
		}
		return result;
	}

	public final boolean isFaceNameSet() {
		return BitUtils.hasFlags(changedMask,1);
	}

	public final boolean isSizeSet() {
		return BitUtils.hasFlags(changedMask,32);
	}

	public final boolean isItalicSet() {
		return BitUtils.hasFlags(changedMask,4);
	}

	public final boolean isUnderlineSet() {
		return BitUtils.hasFlags(changedMask,8);
	}

	public final boolean isStrikeThroughSet() {
		return BitUtils.hasFlags(changedMask,16);
	}

	public final boolean isBoldSet() {
		return BitUtils.hasFlags(changedMask,2);
	}
}
