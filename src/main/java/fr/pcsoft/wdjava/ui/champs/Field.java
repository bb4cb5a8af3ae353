/*
 * A single-method contract that reports a control's font size unit flag.
 */
package fr.pcsoft.wdjava.ui.champs;

/**
 * Un champ qui donne l'unité d'affichage de ses tailles de police : 1 quand ses tailles sont en
 * pixels (non logiques), 0 sinon.
 */
public interface Field {

	int getDisplayUnitWL();
}
