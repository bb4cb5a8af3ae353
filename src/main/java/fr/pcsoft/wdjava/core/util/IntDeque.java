/*
 * Stores a growable sequence of ints in one array segment from head to tail inclusive, with no
 * wraparound. Removing from the front moves head forward and leaves the slots before it unused
 * until a later compaction. An empty deque has tail one less than head. A pollFirst or pollLast
 * that removes the last element resets head to 0 and tail to -1. addLast and set call
 * ensureCapacity, which grows the array and shifts the live elements down to index 0, so the
 * indexes callers use stay relative to head.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class IntDeque implements Cloneable {
   /**
    * Tag passed to DebugLog when copy fails; it is built once at class load by running the given
    * literal through toDecryptChars and decrypt.
    */
   private static final String tag = IntDeque.decrypt(IntDeque.toDecryptChars(""));
   /**
    * Index of the first live element; with tail it bounds the live range head..tail inclusive.
    */
   int head = 0;
   /**
    * Index of the last live element; -1 with head 0 marks the empty deque, for which size() gives
    * 0.
    */
   int tail = -1;
   int[] elements;

   public IntDeque(int initialCapacity) {
      // Capacity is at least 4, so a request of 0 or less still gives a usable array and the
      // half-size growth in ensureCapacity has room to add slots.
      this.elements = new int[Math.max(0x4, initialCapacity)];
   }

   /**
    * Passing 0 asks for one and a half times the current size, so 8 elements give 12. When the
    * capacity fits the array, the live elements are only moved down to index 0; otherwise they go
    * into a new array of that size. Either way head becomes 0 and tail shifts by the old head, so
    * logical indexes are kept.
    */
   private final void ensureCapacity(int pCapacity) {
      if (pCapacity == 0) {
         final int currentNbElements = this.size();
         pCapacity = currentNbElements + (currentNbElements / 2);
      }
      if (pCapacity > this.elements.length) {
         final int[] tab = new int[pCapacity];
         System.arraycopy(this.elements, this.head, tab, 0, this.size());
         this.elements = tab;
      } else {
         // System.arraycopy allows overlapping ranges in one array, and moving down to index 0
         // reclaims the slots that pollFirst left before head.
         System.arraycopy(this.elements, this.head, this.elements, 0, this.size());
      }
      // Must come after the copy and before head is reset, since it uses the old head.
      this.tail -= this.head;
      this.head = 0;
   }

   /**
    * XORs each char in place with one of five keys chosen by its index modulo 5, then returns the
    * interned string; the array passed in is overwritten.
    */
   private static String decrypt(char[] chars) {
      final int nbB = chars.length;
      for (int i = 0; nbB > i; i++) {
         int key;
         switch (i % 5) {
            case 0:
               key = 27;
               break;
            case 1:
               key = 33;
               break;
            case 2:
               key = 4;
               break;
            case 3:
               key = 97;
               break;
            default:
               key = 26;
         }
         final int current = chars[i];
         final int decoded = key ^ current;
         chars[i] = (char) decoded;
      }
      return new String(chars).intern();
   }

   /**
    * A one-character input is XORed with 26 here, and decrypt then XORs it again with the index-0
    * key 27; longer inputs pass through unchanged.
    */
   private static char[] toDecryptChars(String pStrToDecrypt) {
      final char[] chars = pStrToDecrypt.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char) (chars[0] ^ 26);
      }
      return chars;
   }

   public int peekLast() {
      // head <= tail means at least one element; otherwise the deque is empty.
      if (this.head <= this.tail) {
         return this.elements[this.tail];
      }
      throw new ArrayIndexOutOfBoundsException();
   }

   public int get(final int index) {
      // index is relative to head, so 0 is the first live element even after pollFirst has moved
      // head.
      if (index >= 0 && index < this.size()) {
         return this.elements[this.head + index];
      }
      throw new ArrayIndexOutOfBoundsException();
   }

   public final void set(int pElement, int pIndex) {
      if (pIndex < 0) {
         throw new ArrayIndexOutOfBoundsException();
      }
      // Past the array, the new capacity is at least 1.5 times the array length, so the array is
      // always reallocated; head is then 0 and pIndex addresses the slot directly. Example: length
      // 8, head 2, pIndex 7 gives max(8, 12) = 12.
      if (this.head + pIndex >= this.elements.length) {
         final int newCapacity = Math.max(pIndex + 1, this.elements.length + this.elements.length / 2);
         ensureCapacity(newCapacity);
         this.elements[pIndex] = pElement;
         // head + pIndex was beyond the array and therefore beyond the old tail, so this element
         // becomes the last one.
         this.tail = pIndex;
      } else {
         pIndex += this.head;
         this.elements[pIndex] = pElement;
         if (pIndex > this.tail) {
            this.tail = pIndex;
         }
      }
   }

   public void addLast(final int element) {
      // With tail at the last slot, ensureCapacity(0) either reclaims slots before head or grows
      // the array; with a capacity of at least 4 either way frees a slot, for example a full array
      // of 4 grows to 6.
      if (this.tail == this.elements.length - 1) {
         this.ensureCapacity(0);
      }
      this.elements[++this.tail] = element;
   }

   public final int[] toArray() {
      final int[] result = new int[this.size()];
      System.arraycopy(this.elements, this.head, result, 0, result.length);
      return result;
   }

   public IntDeque copy() {
      try {
         // Object.clone copies head and tail but shares the array, so the array is cloned next to
         // keep the two deques independent.
         final IntDeque lCloneDeque = (IntDeque) this.clone();
         lCloneDeque.elements = this.elements.clone();
         return lCloneDeque;
      } catch (CloneNotSupportedException e) {
         // The class implements Cloneable, so Object.clone does not throw here; if it did, the
         // error is logged and this same instance is returned instead of a copy.
         DebugLog.logError(tag, e);
         return this;
      }
   }

   public int peekFirst() {
      if (this.head <= this.tail) {
         return this.elements[this.head];
      }
      throw new ArrayIndexOutOfBoundsException();
   }

   public int size() {
      return this.tail - this.head + 1;
   }

   public final int min() {
      // An empty deque gives 0, the same value as a deque whose smallest element is 0.
      if (this.size() == 0) {
         return 0;
      }
      int v = Integer.MAX_VALUE;
      for (int i = this.head; i <= this.tail; i++) {
         final int valI = this.elements[i];
         if (valI < v) {
            v = valI;
         }
      }
      return v;
   }

   public int pollLast() {
      // head > tail means empty and throws; head == tail means one element, which is returned
      // while the indexes reset so the array is reused from index 0.
      if (this.head >= this.tail) {
         if (this.head != this.tail) {
            throw new ArrayIndexOutOfBoundsException();
         }
         final int e = this.elements[this.tail];
         this.head = 0;
         this.tail = -1;
         return e;
      }
      final int e = this.elements[this.tail];
      // The vacated slot is cleared to 0 before tail moves back.
      this.elements[this.tail--] = 0;
      return e;
   }

   public int pollFirst() {
      if (this.head >= this.tail) {
         if (this.head != this.tail) {
            throw new ArrayIndexOutOfBoundsException();
         }
         final int e = this.elements[this.head];
         this.head = 0;
         this.tail = -1;
         return e;
      }
      final int e = this.elements[this.head];
      // Only head moves forward; the freed slot is cleared and stays unused until ensureCapacity
      // compacts the array.
      this.elements[this.head++] = 0;
      return e;
   }

   public final int max() {
      // An empty deque gives 0, the same value as a deque whose largest element is 0.
      if (this.size() == 0) {
         return 0;
      }
      int v = Integer.MIN_VALUE;
      for (int i = this.head; i <= this.tail; i++) {
         final int valI = this.elements[i];
         if (valI > v) {
            v = valI;
         }
      }
      return v;
   }
}
