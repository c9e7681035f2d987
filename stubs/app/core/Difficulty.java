// Stand-in for the game's difficulty levels, sent as their ids.
package app.core;

public enum Difficulty {
   PEACEFUL(0),
   EASY(1),
   NORMAL(2),
   HARD(3);

   private final int id;

   Difficulty(int id) {
      this.id = id;
   }

   public int getDifficultyId() {
      return this.getId();
   }

   public int getId() {
      return this.id;
   }

   public static Difficulty fromId(int id) {
      return values()[id % values().length];
   }
}
