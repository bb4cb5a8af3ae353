/*
 * Stateless singleton NfcRecord standing for an empty NDEF record: it reports RecordType.VIDE,
 * builds a record with type-name format 0 and empty type, id and payload, and treats clear, reset
 * and parcel writes as no-ops. Copying and unparceling through EmptyNdefCreator both yield
 * INSTANCE, so there is only ever one object.
 */
package fr.pcsoft.wdjava.nfc;

import android.nfc.NdefRecord;
import android.os.Parcel;
import android.os.Parcelable;

public class EmptyNdefContent
  extends NfcRecord
{
  private static final String label = decodeString(toXorChars(""));
  /**
   * Together with the private constructor this is the only instance created.
   */
  public static final EmptyNdefContent INSTANCE = new EmptyNdefContent();
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {}
  
  public static final Parcelable.Creator<EmptyNdefContent> CREATOR = new EmptyNdefCreator();
  
  @Override
  public NdefRecord toRecord()
  {
    byte[] v = new byte[0];
    // Format 0 is NdefRecord.TNF_EMPTY, which requires empty type, id and payload, so one
    // zero-length array serves all three.
    return new NdefRecord((short)0, v, v, v);
  }
  
  @Override
  public void clear() {}
  
  @Override
  public RecordType getType()
  {
    return RecordType.VIDE;
  }
  
  @Override
  protected void reset() {}
  
  @Override
  protected NfcRecord copy()
  {
    // Returning the shared instance is enough since it holds no state.
    return INSTANCE;
  }
  
  private EmptyNdefContent() {}
  
  @Override
  public String toString()
  {
    return label;
  }
  
  // Decodes a string obfuscated with a rotating five-value XOR key.
  private static String decodeString(char[] chars)
  {
    int length = chars.length;
    // Same in-place rotation as the other receivers but with this class's own five keys.
    for (int index = 0; length > index; index++)
    {
      char c = chars[index];
      int key;
      switch (index % 5)
      {
      case 0: 
        key = 103;
        break;
      case 1: 
        key = 54;
        break;
      case 2: 
        key = 83;
        break;
      case 3: 
        key = 56;
        break;
      default: 
        key = 22;
        break;
      }
      chars[index] = ((char)(key ^ c));
    }
    return new String(chars).intern();
  }
  
  private static char[] toXorChars(String value)
  {
    char[] v = value.toCharArray();
    if (v.length == 1) {
      // Single-char inputs get one extra XOR with 22; others are returned as is.
      v[0] = ((char)(v[0] ^ 22));
    }
    return v;
  }
}
