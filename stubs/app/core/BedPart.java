// Stand-in for the game's two halves of a bed.
package app.core;

public enum BedPart implements Named {
   HEAD("head"),
   FOOT("foot");

   private final String name;

   private BedPart(String name) {
      this.name = name;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
