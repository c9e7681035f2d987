// Stand-in for the game's thrown experience bottle.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ExpBottleEntity extends Entity {
   public ExpBottleEntity(World world) {
      super(world);
   }
}
