// Stand-in for the game's sign along an axis: positive or negative.
package app.core;

public enum AxisDirection {
   POSITIVE(1),
   NEGATIVE(-1);

   private final int offset;

   private AxisDirection(int offset) {
      this.offset = offset;
   }

   public int getOffset() {
      return this.offset;
   }
}
