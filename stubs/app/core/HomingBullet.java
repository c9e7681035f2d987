// Stand-in for the game's shulker bullet.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class HomingBullet extends Entity {
   public HomingBullet(World world) {
      super(world);
   }
}
