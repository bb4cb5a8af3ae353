package fr.pcsoft.wdjava.database.hf.access;

import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Handle vers une donnée.
 */
public class HfHandle implements Externalizable {

  private final static long serialVersionUID = 1L;

  // Le nom de la donnée correspondant à ce handle.
  private String name;
  // Le mode.
  private int mode = 0;
  // Les options
  private int flags = 0;

  // Le handle résolu.
  private long handle = -1;

  /**
   * Constructeur d'un handle de donnée HF.
   */
  public HfHandle(long handle) {
    super();
    this.handle = handle;
  }

  /**
   * Constructeur par défaut (requis par Externalizable).
   */
  public HfHandle() {
    super();
  }

  /**
   * Résoudre le handle à partir de son nom.
   */
  public long resolve(WDHF wdhf, long catalog) throws HfException, WDExceptionJNI {
    this.handle = wdhf.find(catalog, name);
    return handle;
  }

  public String getName() {
    return name;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getMode() {
    return mode;
  }

  /**
   * Résoudre le handle une seule fois. <br>
   * Si le handle a déjà été résolu, il n'est pas à nouveau résolu.
   */
  public long resolveOnce(WDHF wdhf, long catalog) throws HfException, WDExceptionJNI {
    if (handle == -1) {
      resolve(wdhf, catalog);
    }
    return handle;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public long getHandle() {
    return handle;
  }

  public int getFlags() {
    return flags;
  }

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    this.name = input.readUTF();
    this.mode = input.readInt();
    this.flags = input.readInt();
    this.handle = input.readLong();
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    output.writeUTF(name);
    output.writeInt(mode);
    output.writeInt(flags);
    output.writeLong(handle);
  }
}
