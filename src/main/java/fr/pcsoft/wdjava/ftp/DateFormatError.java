package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exception.CodedException;

public class DateFormatError extends CodedException
{
 public DateFormatError(String p_sMessage)
 {
  super(p_sMessage);
 }
}
