/*
 * Declares open, close, flush and reset, plus getStore, which returns the HfStore to operate on.
 */
package fr.pcsoft.wdjava.database.hf.access;

import fr.pcsoft.wdjava.core.erreur.WDException;

public interface HfSession extends HfMarker {

  void open() throws HfException;

  void close() throws HfException;

  HfStore getStore() throws HfException, WDException;

  void flush() throws HfException;

  void reset() throws HfException;
}
