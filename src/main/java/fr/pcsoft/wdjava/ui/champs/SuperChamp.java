/*
 * A control that groups others; it adds its name, as a WL object, to the Champ contract.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Un super-champ : un champ qui en regroupe d'autres ; son nom préfixe le chemin de persistance
 * de ses champs.
 */
public interface SuperChamp extends Champ {

	WDObjet getNom();
}
