// Stand-in for the game's evoker fangs.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EvokerFangsEntity extends Entity {
   public EvokerFangsEntity(World world) {
      super(world);
   }
}
