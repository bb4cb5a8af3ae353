package fr.pcsoft.wdjava.ui.menu;

/**
 * Une option de menu d'une fenêtre. Implémenté par {@link WDOptionMenu}.
 */
public interface MenuOption {
}
