// Stand-in for the game's plain minecart that a player rides.
package app.core;

import net.minecraft.world.World;

public class MinecartRideable extends AbstractMinecart {
   public MinecartRideable(World world) {
      super(world);
   }

   public MinecartRideable(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public MinecartType getMinecartType() {
      return MinecartType.RIDEABLE;
   }
}
