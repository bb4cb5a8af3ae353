/*
 * Exception for NFC operations that carries an integer code next to its message and optional
 * detail. Constructors without a code leave it at -1, the value of ERROR_CODE_UNKNOWN.
 */
package fr.pcsoft.wdjava.nfc;

import fr.pcsoft.wdjava.core.exception.CodedException;

public class NfcException
  extends CodedException
{
  private int code = -1;
  /**
   * All the defined codes are negative, from -1 down to -9; the code constructors store any int
   * they get without checking it.
   */
  public static final int ERROR_CODE_UNKNOWN = -1;
  public static final int ERROR_CODE_NOT_SUPPORTED = -2;
  public static final int ERROR_CODE_READ = -3;
  public static final int ERROR_CODE_WRITE = -4;
  public static final int ERROR_CODE_TAG_LOST = -5;
  public static final int ERROR_CODE_CANCELLED = -6;
  public static final int ERROR_CODE_IO = -7;
  public static final int ERROR_CODE_FORMAT = -8;
  public static final int ERROR_CODE_TIMEOUT = -9;
  
  public NfcException(String message)
  {
    super(message);
  }
  
  public NfcException(String message, int code)
  {
    super(message);
    this.code = code;
  }
  
  public NfcException(String message, String detail)
  {
    super(message, detail);
  }
  
  public NfcException(String message, String detail, int code)
  {
    super(message, detail);
    this.code = code;
  }
  
  public final int getCode()
  {
    return this.code;
  }
}
