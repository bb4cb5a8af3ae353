/*
 * Names the groups used as keys of the AppSettings map.
 */
package fr.pcsoft.wdjava.core.application;

/**
 * Groupe d'un reglage de l'application ({@link AppSettings}) : BUILD regroupe les reglages de la construction.
 */
public enum SettingKey
{
	BUILD
}
