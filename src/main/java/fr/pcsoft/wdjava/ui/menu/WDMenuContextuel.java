/*
 * Keeps a window's menu options in the order they are added and connects them to Android. remplir
 * writes each visible option into a ContextMenu under an id from identifiant, and selectionner
 * maps an id back to its option and runs it. Ids are recomputed on every call rather than stored,
 * so they follow each option's current list position.
 */
package fr.pcsoft.wdjava.ui.menu;

import android.view.ContextMenu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A popup (context) menu of a window: a long press on the window shows its visible options;
 * choosing one runs the option's code.
 */
public class WDMenuContextuel extends WDChamp {

	/**
	 * Copy-on-write, so remplir and selectionner can iterate while options are added from another
	 * thread without a ConcurrentModificationException.
	 */
	private final List<WDOptionMenu> options = new CopyOnWriteArrayList<WDOptionMenu>();
	/**
	 * Never null, since the setter maps null to an empty string; volatile so a title set off the
	 * UI thread is seen by remplir.
	 */
	private volatile String titreMenu = "";

	public WDMenuContextuel() {
	}

	/** The generated menu adds its options here. */
	public void initialiserSousObjets() {
	}

	public boolean isModeActionBar() {
		return false;
	}

	public void ajouterMenu(WDOptionMenu option) {
		// An option already attached to a container keeps it, but it is still listed in this menu.
		if (option.getConteneurMenu() == null) {
			option.setConteneurMenu(this);
		}
		options.add(option);
	}

	public List<WDOptionMenu> getOptions() {
		return options;
	}

	public void setTitreMenu(String titre) {
		this.titreMenu = titre == null ? "" : titre;
	}

	public void setStyleOptionRepos(int couleurTexte, int couleurFond, WDPolice police) {
	}

	public void setStyleOptionSurvol(int couleurTexte, int couleurFond, WDPolice police) {
	}

	/** Fills an Android context menu with the visible options (UI thread). */
	public void remplir(ContextMenu menu) {
		if (!titreMenu.isEmpty()) {
			menu.setHeaderTitle(titreMenu);
		}
		// Counts visible options only, so hidden ones leave no gap in the Android order.
		int ordre = 0;
		for (WDOptionMenu o : options) {
			if (!o.isVisible()) {
				continue;
			}
			MenuItem item = menu.add(0, identifiant(o), ordre++, o.getTexteLibelle());
			// Any state other than ETAT_ACTIF shows the item greyed out.
			item.setEnabled(o.getEtat() == ETAT_ACTIF);
			if (o.isCochee()) {
				// An unchecked option stays non-checkable, so no empty check box appears.
				item.setCheckable(true).setChecked(true);
			}
		}
	}

	private int identifiant(WDOptionMenu o) {
		// Combines a fixed base, the low eight bits of this menu's identity hash shifted into bits
		// 8 to 15, and the option's list index, e.g. hash bits 0x12 and index 3 add 0x1203 to the
		// base. An option added twice gets the id of its first position.
		return 0x57440000 + ((System.identityHashCode(this) & 0xFF) << 8) + options.indexOf(o);
	}

	/** Runs the option of that menu item; false when it is not one of this menu. */
	public boolean selectionner(int idItem) {
		// Hidden options are matched too; the first option whose id matches runs and the search
		// stops.
		for (WDOptionMenu o : options) {
			if (identifiant(o) == idItem) {
				o.choisir();
				return true;
			}
		}
		return false;
	}

	@Override
	public String getNomType() {
		return "Menu";
	}
}
