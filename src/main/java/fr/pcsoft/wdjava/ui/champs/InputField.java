/*
 * A single-method contract that exposes the current text of an input control.
 */
package fr.pcsoft.wdjava.ui.champs;

/**
 * Un champ de saisie vu par les masques : son texte.
 */
public interface InputField {

	String getString();
}
