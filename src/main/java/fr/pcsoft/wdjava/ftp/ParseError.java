/*
 * Coded exception for parse failures; its message goes straight to the parent constructor.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exception.CodedException;

/** Erreur d'analyse */
public class ParseError extends CodedException
{
 public ParseError(String p_sMessage)
 {
  super(p_sMessage);
 }
}
