package fr.pcsoft.wdjava.ui.champs;

/**
 * Le modèle de sélection des lignes d'une liste (les lignes cochées ou sélectionnées).
 */
public interface SelectionModel {
}
