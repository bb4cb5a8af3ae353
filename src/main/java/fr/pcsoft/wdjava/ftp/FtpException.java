/*
 * A coded exception for FTP failures, built from the message alone.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exception.CodedException;

/** Erreur du protocole FTP (réponse d'erreur du serveur) */
public class FtpException extends CodedException
{
 public FtpException(String p_sMessage)
 {
  super(p_sMessage);
 }
}
