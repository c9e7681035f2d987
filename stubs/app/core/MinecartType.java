// Stand-in for the game's minecart kinds, each with its id and name.
package app.core;

public enum MinecartType {
   RIDEABLE(0, "MinecartRideable"),
   CHEST(1, "MinecartChest"),
   FURNACE(2, "MinecartFurnace"),
   TNT(3, "MinecartTNT"),
   SPAWNER(4, "MinecartSpawner"),
   HOPPER(5, "MinecartHopper"),
   COMMAND_BLOCK(6, "MinecartCommandBlock");

   private final int id;
   private final String name;

   MinecartType(int id, String name) {
      this.id = id;
      this.name = name;
   }

   public int getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public static MinecartType getById(int id) {
      return id >= 0 && id < values().length ? values()[id] : RIDEABLE;
   }
}
