/*
 * Adds two strings, label and extra, to the serializable HfHandle; both start empty rather than
 * null.
 */
package fr.pcsoft.wdjava.database.hf.access;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class HfNamedHandle extends HfHandle {

  private String label = "";
  private String extra = "";

  public HfNamedHandle() {
    super();
  }

  public HfNamedHandle(long handle) {
    super(handle);
  }

  public final void setExtra(String value) {
    extra = value;
  }

  public void setLabel(String value) {
    label = value;
  }

  public final String getExtra() {
    return extra;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    // The parent fields come first, so the stream layout is name, mode, flags, handle, label,
    // extra; writeExternal below must keep exactly this order.
    super.readExternal(input);
    this.label = input.readUTF();
    this.extra = input.readUTF();
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    // Every string here goes through writeUTF, which rejects null, so name, label and extra must
    // all be non-null before writing.
    super.writeExternal(output);
    output.writeUTF(this.label);
    output.writeUTF(this.extra);
  }
}
