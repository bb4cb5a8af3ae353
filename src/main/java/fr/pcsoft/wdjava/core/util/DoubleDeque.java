/*
 * Growable queue of doubles stored in one array, with live values from index head to index tail
 * inclusive and tail = head - 1 meaning empty. Values are added only at the tail, while removal
 * works at both ends, and emptying the deque resets both indices to the start. ensureCapacity
 * slides the live range back to index 0 and grows the array when needed; addLast and setAt call it
 * before writing past the end. Out-of-range reads and removals throw
 * ArrayIndexOutOfBoundsException.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class DoubleDeque implements Cloneable
{
  private static final String cloneErrorTag = decodeString(prepareKey(""));

  // decodes an obfuscated string constant
  private static String decodeString(final char[] chars) {
    final int length = chars.length;
    int i = 0;
    while (length > i) {
      final char c = chars[i];
      int key;
      switch (i % 5) {
        default: {
          key = 98;
          break;
        }
        case 0: {
          key = 96;
          break;
        }
        case 1: {
          key = 61;
          break;
        }
        case 2: {
          key = 7;
          break;
        }
        case 3: {
          key = 123;
          break;
        }
      }
      chars[i] = (char)(key ^ c);
      ++i;
    }
    return new String(chars).intern();
  }

  private static char[] prepareKey(final String s) {
    final char[] charArray = s.toCharArray();
    if (charArray.length == 1) {
      charArray[0] ^= 'b';
    }
    return charArray;
  }
  
  double[] values;
  int head;
  int tail;

  /**
   * The array never starts below 4 slots; head 0 and tail -1 give size 0.
   */
  public DoubleDeque(final int capacity) {
    this.head = 0;
    this.tail = -1;
    this.values = new double[Math.max(4, capacity)];
  }
  
  // moves the content to the start of the array, growing it when the capacity is larger (0 = grow by half)
  private final void ensureCapacity(final int capacity) {
	  try {
		  int newCapacity = capacity;
		  // Growth by half: 4 live values ask for 6 slots and 5 ask for 7; when removals have left
		  // few live values the request fits, and only compaction happens.
		  if(capacity == 0) {
			  newCapacity = size();
			  newCapacity = newCapacity + newCapacity/2;
		  }
		  
		  if(newCapacity > this.values.length) {
			  final double[] values = new double[newCapacity];
			  System.arraycopy(this.values, this.head, values, 0, this.size());
			  this.values = values;
		  }
		  else {
			  System.arraycopy(this.values, this.head, this.values, 0, this.size());
		  }
		  
		  // Shifting tail by head keeps size unchanged while head moves to 0.
		  this.tail -= this.head;
		  this.head = 0;
	  }
	  catch(ArrayIndexOutOfBoundsException ex) {
		  throw ex;
	  }
  }

  /**
   * clone copies fields shallowly, so the array is cloned on its own to keep the copy independent;
   * if cloning is refused, the failure is logged and this same instance is returned.
   */
  public DoubleDeque copy() {
    DoubleDeque doubleDeque;
    try {
      doubleDeque = (DoubleDeque)this.clone();
      doubleDeque.values = this.values.clone();
    }
    catch (CloneNotSupportedException ex) {
      DebugLog.logException(DoubleDeque.cloneErrorTag, ex);
      doubleDeque = this;
      return doubleDeque;
    }
    return doubleDeque;
  }
  
  public final double[] toArray() {
	  final double[] tabResult = new double[size()];
	  System.arraycopy(values, head, tabResult, 0, tabResult.length);
	  return tabResult;
  }
  
  public int size() {
	  return tail - head+1;
  }
  
  public final double min() {
	  double result;
	  // An empty deque reports 0 rather than the scan's starting value.
	  if(this.size() == 0) {
		  result = 0d;
	  }
	  else {
		  result = Double.MAX_VALUE;
		  for(int i = this.head;i <= this.tail;i++) {
			  if(this.values[i] < result) {
				  result = this.values[i];
			  }
		  }
	  }
	  return result;
  }
  
  public final double max() {
	  double result;
	  if(this.size() == 0) {
		  result = 0d;
	  }
	  else {
		  // -Double.MAX_VALUE is the most negative finite double, so any finite stored value
		  // replaces it.
		  result = -Double.MAX_VALUE;
		  for(int i = this.head;i <= this.tail;i++) {
			  if(this.values[i] > result) {
				  result = this.values[i];
			  }
		  }
	  }
	  return result;
  }

  public double get(final int index) {
	try {
		// index is relative to head, so get(0) returns the first value.
		if (index >= 0 && index < this.size()) {
	        return this.values[this.head + index];	
		}
		
	}
	catch(ArrayIndexOutOfBoundsException ex) {
		throw ex;
	}
	
	throw new ArrayIndexOutOfBoundsException();
  }

  public void addLast(final double value) {
	  try {
		  // When tail reaches the last slot, ensureCapacity(0) either compacts over slots freed by
		  // removeFirst or grows the array by half.
		  if(this.tail == this.values.length - 1) {
			  this.ensureCapacity(0);
		  }
	  }
	  catch(ArrayIndexOutOfBoundsException ex) {
		  throw ex;
	  }
	  
	  this.values[++this.tail] = value;
  }

  public double peekFirst() {
	  try {
		  if(this.head <= this.tail) {
			  return this.values[this.head];
		  }
	  }
	  catch(ArrayIndexOutOfBoundsException ex) {
		  throw ex;
	  }
	  
	  throw new ArrayIndexOutOfBoundsException();
  }

  public double peekLast() {
	  try {
		  if(this.head <= this.tail) {
			  return this.values[this.tail];
		  }
	  }
	  catch(ArrayIndexOutOfBoundsException ex) {
		  throw ex;
	  }
	  
	  throw new ArrayIndexOutOfBoundsException();
  }

  public double removeFirst() {
	  try {
		  // With two or more values the head slot is zeroed and head advances; with exactly one,
		  // both indices reset so the array is reused from index 0.
		  if(this.head < this.tail) {
			  final double result = this.values[this.head];
			  this.values[this.head++] = 0;
			  return result;
		  }
	  }
	  catch(ArrayIndexOutOfBoundsException ex) {
		  throw ex;
	  }

	  if (this.head == this.tail) {
		  final double result = this.values[this.head];
		  this.head = 0;
		  this.tail = -1;
		  return result;
	  }
	  
	  throw new ArrayIndexOutOfBoundsException();
  }

  public double removeLast() {
	  try {
		  // Mirrors removeFirst at the tail end: tail moves back, or both indices reset when one
		  // value was left.
		  if(this.head < this.tail) {
			  final double result = this.values[this.tail];
			  this.values[this.tail--] = 0;
			  return result;
		  }
	  }
	  catch(ArrayIndexOutOfBoundsException ex) {
		  throw ex;
	  }

	  if (this.head == this.tail) {
		  final double result = this.values[this.tail];
		  this.head = 0;
		  this.tail = -1;
		  return result;
	  }
	  
	  throw new ArrayIndexOutOfBoundsException();
  }

  /**
   * Writes at a position relative to head and moves tail forward when the position lies past it;
   * any slots skipped between the old tail and the position count toward size with their current
   * array contents.
   */
  public final void setAt(final double value, final int index) {
	  int i = 0;
	  
	  if(index < 0) {
		  try {
			  throw new ArrayIndexOutOfBoundsException();
		  }
		  catch(ArrayIndexOutOfBoundsException ex) {
			  throw ex;
		  }
	  }
	  
	  try {
		  if(this.head + index >= this.values.length) {
			  // Past the array end, the new length is the larger of index + 1 and one and a half
			  // times the current length, so a 4-slot array with index 9 gets max(10, 6) = 10;
			  // once ensureCapacity has run, head is 0 and index is the absolute slot.
			  i = Math.max(index+1, this.values.length + this.values.length/2);
			  
			  this.ensureCapacity(i);
			  this.values[index] = value;
			  this.tail = index;
			  return;
		  }
	  }
	  catch(ArrayIndexOutOfBoundsException ex) {
		  throw ex;
	  }
	  
	  i = this.head + index;
	  
	  try {
		  this.values[i] = value;
		  
		  if(i > this.tail) {
			  this.tail = i;
		  }
	  }
	  catch(ArrayIndexOutOfBoundsException ex) {
		  throw ex;
	  }
	  
  }
}
