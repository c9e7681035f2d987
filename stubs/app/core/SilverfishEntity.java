// Stand-in for the game's silverfish: a small hostile mob hiding in stone.
package app.core;

import net.minecraft.world.World;

public class SilverfishEntity extends HostileMob {
   public SilverfishEntity(World world) {
      super(world);
   }
}
