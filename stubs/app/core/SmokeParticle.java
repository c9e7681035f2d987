// Stand-in for the game's small fireball.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class SmokeParticle extends Entity {
   public SmokeParticle(World world) {
      super(world);
   }
}
