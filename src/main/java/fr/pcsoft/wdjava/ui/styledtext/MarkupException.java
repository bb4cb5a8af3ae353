/*
 * Signals a malformed markup sequence; it carries no message or cause.
 */
package fr.pcsoft.wdjava.ui.styledtext;

final class MarkupException extends Exception {

	MarkupException() { }
}
