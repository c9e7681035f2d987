// Stand-in for the game's two tooltip flags: normal, and advanced (ids and durability shown).
package app.core;

public enum DetailLevel implements Checkable {
   NORMAL(false),
   ADVANCED(true);

   private final boolean advanced;

   DetailLevel(boolean advanced) {
      this.advanced = advanced;
   }

   @Override
   public boolean isReady() {
      return this.advanced;
   }
}
