/*
 * Checked exception for the HF access layer, caught by any IOException handler.
 */
package fr.pcsoft.wdjava.database.hf.access;

import java.io.IOException;

public class HfException extends IOException {

  public HfException() {}

  public HfException(String message) {}

  public HfException(String message, Throwable cause) {}
}
