// Stand-in for the game's witch: a hostile mob that throws potions.
package app.core;

import net.minecraft.world.World;

public class WitchEntity extends HostileMob {
   public WitchEntity(World world) {
      super(world);
   }
}
