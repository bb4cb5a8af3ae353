/*
 * What UI-thread code needs from a control: its view, whether it has been released, and a call
 * that refreshes the view from WL parameters.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Un champ vu par le fil d'interface : sa vue Android, s'il est libéré, et la mise à jour de sa vue
 * à partir de paramètres WL. Implémenté par {@link WDChamp}.
 */
public interface ChampElement {

	View getUIComp();

	boolean isReleased();

	void updateUI_WL(WDObjet... parametres);
}
