/*
 * Keeps a sequence of floats in a growable array whose live part runs from readIndex to endIndex
 * inclusive, with 0 and -1 meaning empty. Appends go at the end, removals shrink the window from
 * either side, and indexed access is relative to readIndex. When an append reaches the array end,
 * ensureCapacity either slides the window back to index 0 or copies it into a larger array. setAt
 * may also write past the end, which extends the window.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class FloatDeque implements Cloneable {
  float[] data;
  int readIndex   = 0;
  int endIndex = -1;

  public FloatDeque (int initialCapacity) {
    // Capacity is never below 4, so a request of 0 or less still gives 4 slots.
    data = new float[Math.max(4, initialCapacity)];
  }

  /**
   * A required capacity of 0 means grow to 1.5 times the current size, and after the call
   * readIndex is 0 in every case. Example: size 8 asks for 12, and if data already holds 16 slots,
   * the 8 values are only shifted to the front.
   */
  private final void ensureCapacity (int requiredCapacity) {
    if (requiredCapacity == 0) {
      int currentSize = size();
      requiredCapacity = currentSize + (currentSize / 2);
    }

    if (requiredCapacity > data.length) {
      float[] newBuffer = new float[requiredCapacity];
      System.arraycopy(data, readIndex, newBuffer, 0, size());
      data = newBuffer;
    }
    else {
      System.arraycopy(data, readIndex, data, 0, size());
    }

    endIndex -= readIndex;
    readIndex = 0;
  }

  public float getAt (int index) {
    try {
      if (index < 0 || index >= size()) {
        throw new ArrayIndexOutOfBoundsException();
      }

      return data[readIndex + index];
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }
  }

  /**
   * Copies fields shallowly, then clones the array so that the copy and this deque stop sharing
   * storage; if cloning fails, it logs the error and returns this deque itself.
   */
  public FloatDeque copy () {
    FloatDeque copy;
    try {
      copy = (FloatDeque)super.clone();
      copy.data = data.clone();
    }
    catch (CloneNotSupportedException e) {
      DebugLog.logException(errorTag, e);
      copy = this;
    }
    return copy;
  }

  public void add (float value) {
    try {
      // The last slot is taken, so make room, possibly just by compacting freed front slots.
      if (endIndex == data.length - 1) {
        ensureCapacity(0);
      }
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }
    data[++endIndex] = value;
  }

  public final void setAt (float value, int index) {
    int position;
    try {
      if (index < 0) {
        throw new ArrayIndexOutOfBoundsException();
      }

      // Inside the current array the value lands at readIndex + index. An index past endIndex
      // extends the window, so any skipped slots become part of it.
      if (readIndex + index < data.length) {
        position = readIndex + index;
        try {
          data[position] = value;
          if (position > endIndex) {
            endIndex = position;
          }
          return;
        }
        catch (ArrayIndexOutOfBoundsException e) {
          throw e;
        }
      }
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }

    // Grows to at least index + 1 and to at least 1.5 times the array length; because readIndex is
    // now 0, index is also the absolute position.
    ensureCapacity(Math.max(index + 1, data.length + (data.length / 2)));
    data[index] = value;
    endIndex    = index;
  }

  public final float[] toArray () {
    float[] result = new float[size()];
    System.arraycopy(data, readIndex, result, 0, result.length);
    return result;
  }

  public float first () {
    try {
      if (readIndex <= endIndex) {
        return data[readIndex];
      }
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }

    throw new ArrayIndexOutOfBoundsException();
  }

  public float last () {
    try {
      if (readIndex <= endIndex) {
        return data[endIndex];
      }
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }

    throw new ArrayIndexOutOfBoundsException();
  }

  public final float min () {
    try {
      // An empty deque gives 0 for both min and max.
      if (size() == 0) {
        return 0;
      }

      float result = Float.MAX_VALUE;
      for (int i = readIndex; i <= endIndex; i++) {
        float currentValue = data[i];
        if (currentValue < result) {
          result = currentValue;
        }
      }

      return result;
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }
  }

  public float removeFirst () {
    try {
      if (readIndex < endIndex) {
        float value = data[readIndex];
        data[readIndex++] = 0;
        return value;
      }
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }

    // Reached only with at most one element: one element resets the deque to the empty state, and
    // none throws.
    if (readIndex != endIndex) {
      throw new ArrayIndexOutOfBoundsException();
    }

    float result = data[readIndex];
    readIndex = 0;
    endIndex  = -1;
    return result;
  }

  public float removeLast () {
    try {
      if (readIndex < endIndex) {
        float value = data[endIndex];
        data[endIndex--] = 0;
        return value;
      }
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }

    if (readIndex != endIndex) {
      throw new ArrayIndexOutOfBoundsException();
    }

    float result = data[endIndex];
    readIndex = 0;
    endIndex  = -1;
    return result;
  }

  /**
   * Yields 0 in the empty state because endIndex is then readIndex - 1.
   */
  public int size () {
    return endIndex - readIndex + 1;
  }

  public final float max () {
    try {
      if (size() == 0) {
        return 0;
      }

      float result = -Float.MAX_VALUE;
      for (int i = readIndex; i <= endIndex; i++) {
        float currentValue = data[i];
        if (currentValue > result) {
          result = currentValue;
        }
      }

      return result;
    }
    catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }
  }

  private static String decodeChars (char[] chars) {
    int count = chars.length;
    for (int i = 0; count > i; ++i) {
      int key = chars[i];
      int i2 = i % 5;
      switch (i2) {
        case 0:
          i2 = 99;
          break;
        case 1:
          i2 = 73;
          break;
        case 2:
          i2 = 36;
          break;
        case 3:
          i2 = 76;
          break;
        default:
          i2 = 91;
          break;
      }
      key ^= i2;
      chars[i] = (char) key;
    }

    return new String(chars).intern();
  }

  private static char[] toDecodeChars (String input) {
    char[] chars = input.toCharArray();
    if (chars.length == 1) {
      int i = chars[0];
      chars[0] = (char) (i ^ 91);
    }
    return chars;
  }

  private static final String errorTag = decodeChars(toDecodeChars(""));
}
