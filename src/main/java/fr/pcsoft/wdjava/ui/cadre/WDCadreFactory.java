/*
 * Static entry points the generated code calls to build WDCadre objects; the private constructor
 * prevents instances.
 */
package fr.pcsoft.wdjava.ui.cadre;

/**
 * Makes the frames (borders and backgrounds) that the generated controls ask for.
 */
public final class WDCadreFactory {

	private WDCadreFactory() {
	}

	/**
	 * A drawn frame: kind (1 plain, 2 rounded with a border), border colour, shadow colour, fill
	 * colour, corner radii and border thicknesses.
	 */
	public static WDCadre creerCadre_GEN(int type, int couleurBordure, int couleurOmbre, int couleurFond, int rayonX, int rayonY,
			int epaisseurX, int epaisseurY) {
		// The shadow colour is not kept. The two thicknesses collapse into their maximum, because
		// the drawable has a single stroke width.
		return new WDCadre(type, couleurBordure, couleurFond, rayonX, rayonY, Math.max(epaisseurX, epaisseurY), null);
	}

	/**
	 * A frame drawn from an image cut in nine parts; the image belongs to the design machine, so the
	 * frame keeps its fill colour only.
	 */
	public static WDCadre creerCadre_GEN(String image, int[] modes, int[] marges, int couleurFond, int a, int b) {
		// Always a kind-1 frame with no border colour (-1), no radius and no thickness, so it
		// shows only when couleurFond is a real colour.
		return new WDCadre(1, -1, couleurFond, 0, 0, 0, image);
	}
}
