/*
 * Keeps every element in one flat list, with the size of each dimension in tailles, and turns
 * 1-based subscripts into list positions. Each element is built by ValueType.allouer for the
 * element type code, so assignments convert to that type. ajouter appends and updates the size of
 * a one-dimension array; assigning another array copies its elements and sizes.
 */
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.ValueType;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * A WL array of simple values: {@code new WDTableauSimple(1, new int[]{0}, 0, 8)} is an empty
 * one-dimension array of integers (dimensions, sizes, flags, element type code). Elements are
 * values of that type (assigning converts), read 1-based, and the array grows by
 * {@link #ajouter(WDObjet)}. A two-dimension array is kept row by row.
 */
public class WDTableauSimple extends WDObjet implements WDCollection {

	private final int nbDimensions;
	private int[] tailles;
	private final int flags;
	private final int typeElement;
	private final List<WDObjet> elements = new ArrayList<>();

	public WDTableauSimple(int nbDimensions, int[] tailles, int flags, int typeElement) {
		// A dimension count below 1 becomes 1.
		this.nbDimensions = Math.max(1, nbDimensions);
		this.tailles = new int[this.nbDimensions];
		for (int i = 0; i < this.nbDimensions; i++) {
			// Missing or negative sizes become 0.
			this.tailles[i] = tailles != null && i < tailles.length ? Math.max(0, tailles[i]) : 0;
		}
		this.flags = flags;
		this.typeElement = typeElement;
		// The element count is the product of the sizes: {3, 4} gives 12, and any zero size gives
		// an empty array.
		int n = 1;
		for (int t : this.tailles) {
			n *= t;
		}
		for (int i = 0; i < n; i++) {
			elements.add(nouvelElement());
		}
	}

	/** A new empty element of the array's type. */
	public WDObjet nouvelElement() {
		return ValueType.allouer(typeElement);
	}

	// ---------------------------------------------------------------- access

	private void verifierIndice(int indice, int taille) {
		if (indice < 1 || indice > taille) {
			WDErreurManager.raiseError("Array subscript " + indice + " out of range (1 to " + taille + ")");
		}
	}

	/** The element at a 1-based subscript (the element itself: assigning to it changes the array). */
	@Override
	public WDObjet get(int indice) {
		if (nbDimensions > 1) {
			WDErreurManager.raiseError("The array has " + nbDimensions + " dimensions");
		}
		// Subscripts run from 1 to the element count.
		verifierIndice(indice, elements.size());
		return elements.get(indice - 1);
	}

	@Override
	public WDObjet get(WDObjet indice) {
		return get(valeurDe(indice).getInt());
	}

	/** The element at row x, column y (1-based) of a two-dimension array. */
	@Override
	public WDObjet get(int x, int y) {
		if (nbDimensions != 2) {
			WDErreurManager.raiseError("The array has " + nbDimensions + " dimension(s)");
		}
		verifierIndice(x, tailles[0]);
		verifierIndice(y, tailles[1]);
		// Row by row: with sizes {3, 4}, row 2 column 3 is list position (2-1)*4 + (3-1) = 6.
		return elements.get((x - 1) * tailles[1] + (y - 1));
	}

	@Override
	public WDObjet getElement(long index) {
		return elements.get((int) index);
	}

	@Override
	public long getElementCount() {
		return elements.size();
	}

	/** The number of elements (of rows for two dimensions). */
	public int getNbElements() {
		// For two dimensions this is the row count, not the element count.
		return nbDimensions > 1 ? tailles[0] : elements.size();
	}

	// ---------------------------------------------------------------- changes

	/** Adds a copy of the value (converted to the element type) at the end; returns its subscript. */
	public int ajouter(WDObjet valeur) {
		WDObjet e = nouvelElement();
		// A null value adds an empty element of the array's type.
		if (valeur != null) {
			e.setValeur(valeurDe(valeur));
		}
		elements.add(e);
		// Only a one-dimension array records its new size here.
		if (nbDimensions == 1) {
			tailles[0] = elements.size();
		}
		return elements.size();
	}

	/** Removes every element. */
	public void supprimerTout() {
		elements.clear();
		for (int i = 0; i < tailles.length; i++) {
			tailles[i] = i == 0 ? 0 : tailles[i];
		}
	}

	/** The 1-based subscript of the first element equal to the value, or -1. */
	public int chercher(WDObjet valeur) {
		WDObjet v = valeurDe(valeur);
		for (int i = 0; i < elements.size(); i++) {
			// Each element compares itself with the value through opEgal, so the element type
			// decides what counts as equal.
			if (elements.get(i).opEgal(v)) {
				return i + 1;
			}
		}
		return -1;
	}

	// ---------------------------------------------------------------- as a value

	/** Assigning an array copies its elements. */
	@Override
	public void setValeur(WDObjet valeur) {
		WDObjet v = valeurDe(valeur);
		if (v instanceof WDTableauSimple) {
			WDTableauSimple autre = (WDTableauSimple) v;
			// The copy is built before the list is cleared, so assigning an array to itself keeps
			// its elements.
			List<WDObjet> copie = new ArrayList<>();
			for (WDObjet e : autre.elements) {
				WDObjet n = nouvelElement();
				// Each value is converted to this array's element type, which may differ from the
				// source array's.
				n.setValeur(e);
				copie.add(n);
			}
			elements.clear();
			elements.addAll(copie);
			// Sizes come from the source, while the dimension count stays this array's.
			tailles = autre.tailles.clone();
		} else {
			WDErreurManager.raiseError("An array can only be assigned an array");
		}
	}

	@Override
	public void razVariable() {
		supprimerTout();
	}

	@Override
	public WDTableauSimple getClone() {
		// All sizes are 0, so the new array starts with no elements until setValeur copies them
		// in.
		WDTableauSimple copie = new WDTableauSimple(nbDimensions, new int[nbDimensions], flags, typeElement);
		copie.setValeur(this);
		return copie;
	}

	/** The elements' texts, one per line. */
	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < elements.size(); i++) {
			if (i > 0) {
				// Lines are separated by CR LF; an empty array gives empty text.
				sb.append("\r\n");
			}
			sb.append(elements.get(i).getString());
		}
		return sb.toString();
	}

	@Override
	public String getNomType() {
		return "Tableau";
	}
}
