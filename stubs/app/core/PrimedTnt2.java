// Stand-in for the game's TNT minecart, which explodes when set off.
package app.core;

import net.minecraft.world.World;

public class PrimedTnt2 extends AbstractMinecart {
   public PrimedTnt2(World world) {
      super(world);
   }

   public PrimedTnt2(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public MinecartType getMinecartType() {
      return MinecartType.TNT;
   }
}
