/*
 * Entry point that turns a FOR EACH over a collection value into a CollectionParcours, and builds
 * a loop variable typed like the source's elements.
 */
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.base.CollectionParcours;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/** Starts FOR EACH loops over arrays and other collections. */
public final class WDParcoursFactory {

	/** Flag: walk from the last element to the first. */
	public static final int DEPUIS_FIN = 0x1;

	private WDParcoursFactory() {
	}

	/** A new variable of the element type of the source, to serve as the loop variable. */
	public static WDObjet creerVariableParcours(WDObjet source) {
		// Example: a simple array gives a new element of its own type, and a non-empty collection
		// gives a clone of its first element. An empty collection or any other value gives a new
		// WDChaineU.
		WDObjet s = source == null ? WDObjet.NULL : source.getValeur();
		if (s instanceof WDTableauSimple) {
			return ((WDTableauSimple) s).nouvelElement();
		}
		if (s instanceof WDCollection && ((WDCollection) s).getElementCount() > 0) {
			return ((WDCollection) s).getElement(0).getClone();
		}
		return new WDChaineU();
	}

	/**
	 * FOR EACH variable OF source: walks the elements of an array or collection. The loop
	 * variable ({@link IWDParcours#getVariableParcours()}) is the current element itself;
	 * {@code variable} receives a copy of it. {@code indice}, when given, receives the subscript.
	 */
	public static IWDParcours pourTout(WDObjet source, WDObjet variable, WDObjet indice, WDObjet cle,
			String separateur, int flags) {
		WDObjet s = source == null ? WDObjet.NULL : source.getValeur();
		if (!(s instanceof WDCollection)) {
			// raiseError always throws, so the return below is never reached. A null source is
			// checked as WDObjet.NULL and reported by that type name.
			WDErreurManager.raiseError("FOR EACH needs an array or a collection, not " + s.getNomType());
			return null;
		}
		// The walk runs forward unless the DEPUIS_FIN bit is set, and it is never cyclic.
		return new CollectionParcours((WDCollection) s, variable, indice, cle, (flags & DEPUIS_FIN) == 0, false);
	}
}
