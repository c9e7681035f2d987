// Stand-in for the game's evoker: an illager that casts spells.
package app.core;

import net.minecraft.world.World;

public class EvokerEntity extends HostileMob {
   public EvokerEntity(World world) {
      super(world);
   }
}
