/*
 * Three constants whose names match the attribute's keywords.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Valeurs de l'attribut spreadMethod d'un dégradé SVG : ce que le dégradé montre hors de son vecteur.
 */
public enum SvgSpreadMethod {
	pad, reflect, repeat
}
