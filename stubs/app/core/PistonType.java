// Stand-in for the game's piston kinds: plain or sticky.
package app.core;

public enum PistonType implements Named {
   DEFAULT("normal"),
   STICKY("sticky");

   private final String name;

   private PistonType(String name) {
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
