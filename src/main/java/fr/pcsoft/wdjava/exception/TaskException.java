/*
 * Task error built from either a plain message or a code plus one parameter, both passed unchanged
 * to CodedException.
 */
package fr.pcsoft.wdjava.exception;

import fr.pcsoft.wdjava.core.exception.CodedException;

/**
 * <p>Exception Windev.</p>
 *
 */
public class TaskException extends CodedException
{
  public TaskException(final String message)
  {
    super(message);
  }

  public TaskException(final String code, final String param)
  {
    super(code, param);
  }
}
