/*
 * Turns the arguments of a generated procedure call into the values the procedure receives:
 * traiterParametre handles WL scalar types, traiterParametreClasse handles structure or class
 * types, and traiterParametreTraitementNonBloquant handles arguments of work that runs later. All
 * of them use getValeur to reach the value behind a variable, item or control, and copie to detach
 * it.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.ValueType;

import java.lang.reflect.Constructor;

/**
 * Receives the parameters of a procedure as its declaration says.
 * <p>
 * {@code traiterParametre(valeur, indice, local, type)}: {@code type} is the WL type code of the
 * declared parameter ({@link ValueType#allouer(int)}: 1 boolean, 8 integer, 10 currency, 12 real,
 * 16 string, 19 ANSI string, 26 date-time...; 0 = no declared type). {@code local} is true for a
 * parameter received by value: the procedure gets a fresh value of the declared type holding the
 * converted argument, so its changes stay local. With {@code local} false the parameter is received
 * by reference: an argument that already has the declared type, or that stands for a value it holds
 * (a control, an item), is given as is so the procedure's changes reach the caller; any other
 * argument is converted into a fresh value, as a copy.
 */
public final class WDParametre {

	private WDParametre() {
	}

	public static WDObjet traiterParametre(WDObjet valeur, int indice, boolean local, int type) {
		// A fresh value is allocated only for the type codes that typeConnu lists; any other code
		// takes the untyped path below.
		ValueType nouvelle = typeConnu(type) ? ValueType.allouer(type) : null;
		if (nouvelle == null) {
			// No declared type: the argument itself, or a copy of its value when received by value.
			if (valeur == null) {
				// A missing argument with no declared type becomes a new WDChaineU.
				return new fr.pcsoft.wdjava.core.types.WDChaineU();
			}
			return local ? copie(valeur) : valeur;
		}
		if (valeur == null) {
			return nouvelle;
		}
		// By reference, the argument is passed through when it already has the class of the
		// declared type, or when getValeur returns another object, meaning it stands for a value
		// kept elsewhere. Example: a plain string argument for an integer parameter falls through
		// to a converted copy.
		if (!local && (nouvelle.getClass().isInstance(valeur) || valeur.getValeur() != valeur)) {
			return valeur;
		}
		// The new value is filled from the argument through its setValeur and returned in place of
		// the argument.
		nouvelle.setValeur(valeur);
		return nouvelle;
	}

	/**
	 * A parameter declared with a structure or class type: the argument when it is (or holds) an
	 * instance of that class, a new instance when nothing was passed; another value is an error.
	 */
	public static WDObjet traiterParametreClasse(WDObjet valeur, int indice, boolean local, Class<?> classe, int type) {
		if (valeur != null && (classe.isInstance(valeur) || classe.isInstance(valeur.getValeur()))) {
			return valeur;
		}
		// An empty, null or not-yet-allocated argument gets a new instance of the declared class.
		if (valeur == null || valeur.isNull() || valeur instanceof fr.pcsoft.wdjava.core.WDVarNonAllouee) {
			return nouvelleInstance(classe);
		}
		WDErreurManager.raiseError("Parameter " + indice + ": a " + valeur.getNomType() + " was passed where "
				+ classe.getSimpleName() + " is expected");
		return null;
	}

	/**
	 * The parameters of a process that runs later (a task, a UI call): each is replaced by a copy of
	 * its value so that later changes of the caller's variables do not reach it.
	 */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] parametres) {
		if (parametres == null) {
			return;
		}
		for (int i = 0; i < parametres.length; i++) {
			if (parametres[i] != null) {
				// Null slots stay null; the others are replaced in the array itself, so the
				// caller's array ends up holding the copies.
				parametres[i] = copie(parametres[i]);
			}
		}
	}

	private static boolean typeConnu(int type) {
		switch (type) {
			case ValueType.TYPE_BOOLEEN:
			case ValueType.TYPE_ENTIER:
			case ValueType.TYPE_ENTIER8:
			case ValueType.TYPE_MONETAIRE:
			case ValueType.TYPE_REEL:
			case ValueType.TYPE_DATE:
			case ValueType.TYPE_HEURE:
			case ValueType.TYPE_CHAINE:
			case ValueType.TYPE_BUFFER:
			case ValueType.TYPE_CHAINEA:
			case ValueType.TYPE_DUREE:
			case ValueType.TYPE_DATEHEURE:
				return true;
			default:
				return false;
		}
	}

	/** A copy of the value a variable, item or control holds; another object is kept as is. */
	private static WDObjet copie(WDObjet valeur) {
		WDObjet v = valeur.getValeur();
		if (v instanceof ValueType) {
			// Only ValueType values are cloned; a class instance or other object is returned as is
			// and stays shared.
			return ((ValueType) v).getClone();
		}
		return valeur;
	}

	private static WDObjet nouvelleInstance(Class<?> classe) {
		try {
			Constructor<?> constructeur = classe.getDeclaredConstructor();
			// setAccessible also lets a class with a non-public no-argument constructor be
			// created; a missing constructor or a class that is not a WDObjet raises a WL error.
			constructeur.setAccessible(true);
			return (WDObjet) constructeur.newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			WDErreurManager.raiseError("Cannot create a " + classe.getSimpleName() + ": " + e);
			return null;
		}
	}
}
