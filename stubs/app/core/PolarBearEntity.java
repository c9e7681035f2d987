// Stand-in for the game's polar bear: an animal that defends its cubs.
package app.core;

import net.minecraft.world.World;

public class PolarBearEntity extends AbstractBreedableEntity {
   public PolarBearEntity(World world) {
      super(world);
   }
}
