/*
 * An IOException whose message and detail are never null but blank when absent; given a cause, the
 * detail is that cause's message.
 */
package fr.pcsoft.wdjava.file;

/**
 * A file operation that failed (missing file, unreadable folder...): a message and an optional
 * detail such as the system's reason.
 */
public class FileException extends java.io.IOException {

	private final String detail;

	public FileException(String message) {
		this(message, (String) null);
	}

	public FileException(String message, String detail) {
		super(message == null ? "" : message);
		this.detail = detail == null ? "" : detail;
	}

	public FileException(String message, Throwable cause) {
		super(message == null ? "" : message, cause);
		this.detail = cause != null && cause.getMessage() != null ? cause.getMessage() : "";
	}
}
