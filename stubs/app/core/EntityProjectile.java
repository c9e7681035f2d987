// Stand-in for the game's thrown egg: a projectile thrown by a living thing.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityProjectile extends Entity {
   public EntityProjectile(World world) {
      super(world);
   }
}
