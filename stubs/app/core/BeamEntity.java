// Stand-in for the game's crystal entity that stands on a block.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BeamEntity extends Entity {
   public BeamEntity(World world) {
      super(world);
   }
}
