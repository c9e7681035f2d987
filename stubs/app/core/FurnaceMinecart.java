// Stand-in for the game's furnace minecart, which pushes itself along while fuelled.
package app.core;

import net.minecraft.world.World;

public class FurnaceMinecart extends AbstractMinecart {
   public FurnaceMinecart(World world) {
      super(world);
   }

   public FurnaceMinecart(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public MinecartType getMinecartType() {
      return MinecartType.FURNACE;
   }
}
