/*
 * Integer rectangle stored as left, top, right and bottom edges, whose setters, moves and geometry
 * queries all write or read those four fields. Width and height are derived as right minus left
 * and bottom minus top, and nothing keeps them non-negative. contains() treats right and bottom as
 * exclusive and rejects empty or inverted rectangles, while intersects() uses strict comparisons,
 * so rectangles that only share an edge do not intersect.
 */
package fr.pcsoft.wdjava.ui.widget;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class IntRect implements Cloneable {

	private static final String LOG_TAG= decode(toChars(""));


	private int left=0;
	private int top=0;
	private int right=0;
	private int bottom=0;

	public IntRect() {
	}

	public IntRect(int left, int top, int right, int bottom) {
		set(left, top, right, bottom);
	}

	public IntRect(IntRect r) {
		copyFrom(r);
	}
	
	public static final boolean intersects(IntRect a, IntRect b) {
		// Example: (0,0,10,10) and (10,0,20,10) share x = 10, and b.left < a.right is 10 < 10,
		// which is false, so they do not intersect.
		return a.left < b.right && b.left < a.right && a.top < b.bottom && b.top < a.bottom;
	}
	
	public final int getLeft() {
		return left;
	}

	public final void setLeft(int left) {
		this.left = left;
	}

	public final int getRight() {
		return right;
	}

	public final void setRight(int right) {
		this.right = right;
	}

	public final int getTop() {
		return top;
	}

	public final void setTop(int top) {		
		this.top = top;
	}

	public final int getBottom() {
		return bottom;
	}

	public final void setBottom(int bottom) {
		this.bottom = bottom;
	}

	public final void set(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
	
	public final void setWithSize(int left, int top, int width, int height){
		this.left=left;
		this.top=top;
		// Right and bottom come from the size: setWithSize(5, 5, 10, 20) gives (5, 5, 15, 25).
		this.right=this.left+width;
		this.bottom=this.top+height;
	}
	
	public final void moveTo(int left,int top,boolean keepSize){
		// With keepSize the far edges move by the same delta, computed before left and top are
		// overwritten: (10,10,30,40) moved to (0,5) becomes (0,5,20,35). Without it only the near
		// edges move, so the size changes.
		if (keepSize) {
            right += left - this.left;
            bottom += top - this.top;
        }
        this.left = left;
        this.top = top;		
	}
	

	public final void offset(int x, int y) {
		this.left += x;
		this.top += y;
		this.right += x;
		this.bottom += y;
	}
	

	public final void copyFrom(IntRect src) {
		this.left = src.left;
		this.top = src.top;
		this.right = src.right;
		this.bottom = src.bottom;
	}

	public final boolean contains(float x, float y) {
		return this.left < this.right && this.top < this.bottom && x >= this.left && x < this.right && y >= this.top && y < this.bottom;
	}

	public final int getWidth(){
		return this.right-this.left;
	}
	
	public final int getHeight() {
		return this.bottom-this.top;
	}
	
	public final int centerX(){
		// The shift rounds down, negatives included: (3+6)>>1 is 4 and (-3+0)>>1 is -2.
		return (this.left + this.right) >> 1;
	}
	
	public final int centerY() {
		return (this.top + this.bottom) >> 1;
	}
	
	@Override
	public IntRect clone() {
		// A field-by-field copy is complete because every field is an int; since the class is
		// Cloneable, super.clone() does not throw here, and the fallback would return this same
		// instance.
		try {
			return (IntRect)super.clone();
		} catch (CloneNotSupportedException e) {
			DebugLog.reportException(LOG_TAG, e);
		}
		return this;
	}

	private static String decode( char[] array ) {
		  for( int i=0, size=array.length; i<size; i++ ) {
		   array[i] = (char)(array[i] ^ (i%5 == 0 ? (byte)77 : ( i%5 == 1 ? (byte)105 : (i%5==2?(byte)89 : (i%5==3 ? (byte)62 : (byte)19)))));
		  }

		  return  new String(array).intern();
	}

	private static char[] toChars( String nomCL ) {
		final char []array = nomCL.toCharArray();
		if (array.length == 1) {
			array[0] ^= 19;
		}
		return array;
	}

	
}
