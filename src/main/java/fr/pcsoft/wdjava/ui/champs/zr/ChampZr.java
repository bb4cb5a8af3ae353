package fr.pcsoft.wdjava.ui.champs.zr;

/**
 * Un champ zone répétée (le parent des champs de ses lignes). Implémenté par {@link WDZoneRepetee}.
 */
public interface ChampZr {
}
