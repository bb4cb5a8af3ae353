/*
 * Static lookup whose get returns null for any property name.
 */
package fr.pcsoft.wdjava.database.hf.access;

public class ValueProvider {

  public static Object get(String propertyName) {
    return null;
  }
}
