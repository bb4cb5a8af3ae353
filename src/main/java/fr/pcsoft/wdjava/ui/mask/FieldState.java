/*
 * Holds a kind, a position and a length bound for a DateTimeMask owner. The constructor copies the
 * type argument into kind and the last argument into both length and maxLength, so the initial 15
 * is always replaced. position starts at 0 and changes only through setPosition.
 */
package fr.pcsoft.wdjava.ui.mask;

class FieldState {
   final DateTimeMask owner;
   private int position = 0;
   private int length = 15;
   private int maxLength = 0;
   private int kind = 0;

   public FieldState(DateTimeMask owner, String name, int id, int type, int index) {
      this.owner = owner;
      this.kind = type;
      this.length = index;
      this.maxLength = index;
   }

   public int getKind() {
      return this.kind;
   }

   public int getMaxLength() {
      return this.maxLength;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public int getLength() {
      return this.length;
   }

   public int getPosition() {
      return this.position;
   }
}
