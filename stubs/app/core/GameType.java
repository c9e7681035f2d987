// Stand-in for the game's game mode: id and name, with look-up by either.
package app.core;

public enum GameType {
   NOT_SET(-1, ""),
   SURVIVAL(0, "survival"),
   CREATIVE(1, "creative"),
   ADVENTURE(2, "adventure"),
   SPECTATOR(3, "spectator");

   private final int id;
   private final String name;

   private GameType(int id, String name) {
      this.id = id;
      this.name = name;
   }

   public int getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public boolean isCreative() {
      return this == CREATIVE;
   }

   public boolean isSurvivalOrAdventure() {
      return this == SURVIVAL || this == ADVENTURE;
   }

   // Adventure and spectator players may only break and place blocks where their items allow.
   public boolean hasLimitedInteractions() {
      return this == ADVENTURE || this == SPECTATOR;
   }

   // Sets what a player of this mode may do: creative players fly and build at once, spectators fly through everything.
   public void configurePlayerCapabilities(PlayerAbilities abilities) {
      if (this == CREATIVE) {
         abilities.allowFlying = true;
         abilities.isCreativeMode = true;
         abilities.invulnerable = true;
      } else if (this == SPECTATOR) {
         abilities.allowFlying = true;
         abilities.isCreativeMode = false;
         abilities.invulnerable = true;
         abilities.flying = true;
      } else {
         abilities.allowFlying = false;
         abilities.isCreativeMode = false;
         abilities.invulnerable = false;
         abilities.flying = false;
      }

      abilities.allowEdit = !this.hasLimitedInteractions();
   }

   public static GameType byId(int id) {
      return byId(id, SURVIVAL);
   }

   public static GameType fromId(int id) {
      return byId(id);
   }

   public static GameType byId(int id, GameType fallback) {
      for (GameType type : values()) {
         if (type.id == id) {
            return type;
         }
      }
      return fallback;
   }

   public static GameType byName(String name, GameType fallback) {
      for (GameType type : values()) {
         if (type.name.equals(name)) {
            return type;
         }
      }
      return fallback;
   }
}
