package fr.pcsoft.wdjava.ui.champs;

/**
 * Un champ d'une fenêtre (le champ en cours d'un traitement). Implémenté par {@link WDChamp}.
 */
public interface Control extends Field {
}
