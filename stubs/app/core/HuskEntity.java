// Stand-in for the game's husk: a desert zombie that does not burn in daylight.
package app.core;

import net.minecraft.world.World;

public class HuskEntity extends ZombieEntity {
   public HuskEntity(World world) {
      super(world);
   }
}
