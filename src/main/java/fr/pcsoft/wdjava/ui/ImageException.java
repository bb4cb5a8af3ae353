/*
 * A checked exception that carries only a message, for failures to encode or save an image.
 */
package fr.pcsoft.wdjava.ui;

/**
 * Échec de l'encodage ou de l'enregistrement d'une image.
 */
public class ImageException extends Exception {

	public ImageException(String message) {
		super(message);
	}
}
