package fr.pcsoft.wdjava.ui.champs.zml;

/**
 * Un champ zone multiligne (le parent des champs de ses lignes).
 */
public interface ChampZml {
}
