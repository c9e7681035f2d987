// Stand-in for the game's rabbit: an animal that biomes list among their spawns.
package app.core;

import net.minecraft.world.World;

public class RabbitEntity extends AbstractBreedableEntity {
   public RabbitEntity(World world) {
      super(world);
   }
}
