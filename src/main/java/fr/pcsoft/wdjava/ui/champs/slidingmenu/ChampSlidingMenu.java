package fr.pcsoft.wdjava.ui.champs.slidingmenu;

/**
 * Un champ volet coulissant (menu glissant sur le côté d'une fenêtre).
 */
public interface ChampSlidingMenu {
}
