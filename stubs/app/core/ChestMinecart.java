// Stand-in for the game's chest minecart: a minecart holding 27 slots.
package app.core;

import net.minecraft.world.World;

public class ChestMinecart extends LootableEntity {
   public ChestMinecart(World world) {
      super(world);
   }

   public ChestMinecart(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public MinecartType getMinecartType() {
      return MinecartType.CHEST;
   }

   @Override
   public int getSizeInventory() {
      return 27;
   }
}
