package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Une fenêtre du projet telle que le projet la donne par son nom. Implémenté par {@link WDFenetre}.
 */
public interface WindowView extends Window {
}
