// Stand-in for the game's dragon fireball.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class DragonFireball extends Entity {
   public DragonFireball(World world) {
      super(world);
   }
}
