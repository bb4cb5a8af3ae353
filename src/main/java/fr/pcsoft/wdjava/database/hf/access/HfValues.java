/*
 * Holds an Object array with three flags, valid, modified and locked, and serializes them through
 * Externalizable. Every field is transient, so default serialization would skip them all; the two
 * external methods write and read them explicitly.
 */
package fr.pcsoft.wdjava.database.hf.access;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class HfValues implements Externalizable {

  private final static long serialVersionUID = 8603198793102410886L;

  private transient boolean modified = false;
  private transient boolean locked = false;
  private transient boolean valid = false;
  private transient Object[] values;

  public final void setModified(boolean modified) {
    this.modified = modified;
  }

  public final void setValues(Object[] values) {
    this.values = values;
  }

  public final boolean isValid() {
    return valid;
  }

  public final void setLocked(boolean locked) {
    this.locked = locked;
  }

  public final Object[] getValues() {
    return values;
  }

  public final void setValid(boolean valid) {
    this.valid = valid;
  }

  public final boolean isLocked() {
    return locked;
  }

  public final boolean isModified() {
    return modified;
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    // Any negative count restores a null array, so null and empty arrays survive a round trip as
    // distinct states.
    int nbvalues = input.readInt();
    if (nbvalues >= 0) {
      values = new Object[nbvalues];
      for (int i = 0; i < nbvalues; i++) {
        values[i] = input.readObject();
      }
    } else {
      values = null;
    }
    valid = input.readBoolean();
    modified = input.readBoolean();
    locked = input.readBoolean();
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    // A count of -1 encodes a null array. For example, a two-element array writes 2 and then two
    // objects, while a null array writes -1 and no objects.
    int nbvalues = -1;
    if (values != null) {
      nbvalues = values.length;
    }

    output.writeInt(nbvalues);
    if (values != null) {
      for (int i = 0; i < nbvalues; i++) {
        output.writeObject(values[i]);
      }
    }
    // The flags follow the values in the order valid, modified, locked; readExternal reads them in
    // the same order, so both methods must change together.
    output.writeBoolean(valid);
    output.writeBoolean(modified);
    output.writeBoolean(locked);
    output.flush();
  }
}
