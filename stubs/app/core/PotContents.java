// Stand-in for the game's flower pot contents.
package app.core;

public enum PotContents implements Named {
   EMPTY,
   MUSHROOM_RED;

   @Override
   public String getName() {
      return this == EMPTY ? "empty" : "mushroom_red";
   }
}
