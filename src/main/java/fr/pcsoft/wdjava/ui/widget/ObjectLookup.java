/*
 * Turns the engine's WDObjet arguments into windows, menu options and UI elements, using the
 * object directly when it already has the wanted type or otherwise treating it as a name to look
 * up. Empty names fall back to the current window or current element of the call context. A failed
 * lookup throws MessageException built from a MESSAGES label with the name or id concerned, and
 * resolveElement throws ObjectException when the object found has the wrong type.
 */
package fr.pcsoft.wdjava.ui.widget;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.exception.MessageException;
import fr.pcsoft.wdjava.core.exception.ObjectException;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.Window;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowView;
import fr.pcsoft.wdjava.ui.menu.MenuOption;

public class ObjectLookup {

	public static Window resolveWindow(WDObjet wdObj, boolean pourModification, boolean aVerifierFermetureFenetre) throws MessageException {
		Window fenetre = wdObj == null ? null : wdObj.checkType(Window.class);
		if (fenetre == null) {
			// Null counts as an empty name; a non-empty name is looked up among the open windows.
			final String nomFenetre = wdObj == null ? "": wdObj.getString();
			if (nomFenetre.equals("")) {
				fenetre = WDAppelContexte.getContexte().getCurrentWindow();
			}
			else {
				fenetre = (WindowView) WDFenetre.getFenetreOuverte(wdObj.getString());
			}
			if (fenetre == null) {
				throw new MessageException(ResourceMessages.getLabelWithArg(MESSAGES[0], nomFenetre));
			}
		}
		if (aVerifierFermetureFenetre) {
			fenetre.verifierOuverte();
		}
		return fenetre;
	}

	/**
	 * A null object returns null without error. Otherwise p_fenetre is searched by id when
	 * isNumerique() is true and by name when not, and a miss throws with that id or name and the
	 * window name.
	 */
	public static final MenuOption resolveMenuOption(WDObjet WDObjOption, Window p_fenetre) throws MessageException {
		MenuOption option = null;

		if (WDObjOption != null) {
			option = WDObjOption.checkType(MenuOption.class);
		}
		if (option == null && WDObjOption != null) {
			if (WDObjOption.isNumerique()) {
				final int nId = WDObjOption.getInt();
				option = p_fenetre.chercherOptionMenu(nId);
				if (option == null) {
					throw new MessageException(ResourceMessages.getLabelWithArgs2(MESSAGES[2], String.valueOf(nId), p_fenetre.getNomFenetre()));
				}
			}
			else {
				option = p_fenetre.chercherOptionMenu(WDObjOption.getString());
				if (option == null) {
					throw new MessageException(ResourceMessages.getLabelWithArgs2(MESSAGES[1], WDObjOption.getString(), p_fenetre.getNomFenetre()));
				}
			}
		}
		return option;
	}

	private static final WDObjet findObject(String p_strNomComposant) {
		// An empty name gives the current element of the call context; any other name goes through
		// an indirection lookup.
		return p_strNomComposant.equals("")
				? WDAppelContexte.getContexte().getCurrentElement() 
				: WDIndirection.get(p_strNomComposant, 4);
	}

	public static final <T extends UIElement> T resolveElement(WDObjet p_objet, Class<T> type) throws MessageException, ObjectException {
		// Only null or string arguments are looked up by name; other objects go straight to the
		// type check. A string naming no element throws MessageException, while one naming an
		// element of another type throws ObjectException.
		if (p_objet == null || p_objet.isChaine()) {

			final String strId = p_objet == null ? "" : p_objet
					.getString();

			p_objet = findObject(strId);

			if (p_objet == null) {
				throw new MessageException(ResourceMessages.getLabelWithArg(MESSAGES[3], strId));
			}
		}
		final T champ = p_objet.checkType(type);
		if (champ == null) {
			throw new ObjectException(p_objet);
		}
		return champ;
	}

	/**
	 * Message labels by use: 0 for a window not found, 1 for a menu option by name, 2 for a menu
	 * option by id, 3 for an element not found.
	 */
	private final static String[] MESSAGES = { 
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))

		};

	private static String decode(char[] array) {
		for (int i = 0, size = array.length; i < size; i++) {
			array[i] = (char) (array[i] ^ (i%5==0?66:(i%5==1?115:(i%5==2?58:(i%5==3?22:8)))));
		}

		return new String(array).intern();
	}

	private static char[] toChars(String s) {
		final char[] array = s.toCharArray();
		
		if(array.length == 1){
			array[0]^=8;
		}
		return array;
	}

}
