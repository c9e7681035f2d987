// Stand-in for the game's animation frame entry: a frame index and its time (-1 when unset).
package app.core;

public class IntPair {
   private final int primary;
   private final int secondary;

   public IntPair(int primary, int secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   public int getPrimary() {
      return this.primary;
   }

   public int getSecondary() {
      return this.secondary;
   }

   public boolean isSecondaryUnset() {
      return this.secondary == -1;
   }
}
