// Stand-in for the game's loot context entity kinds: the entity itself, its killer, or the player who killed it.
package app.core;

public enum EntityTarget {
   THIS("this"),
   KILLER("killer"),
   KILLER_PLAYER("killer_player");

   public final String name;

   EntityTarget(String name) {
      this.name = name;
   }

   public static EntityTarget byName(String name) {
      for (EntityTarget target : values()) {
         if (target.name.equals(name)) {
            return target;
         }
      }
      throw new IllegalArgumentException("Invalid entity target " + name);
   }
}
