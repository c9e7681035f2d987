// Stand-in for the game's shulker bullet: a homing projectile that keeps the shulker that shot it.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ShulkerBulletEntity extends Entity {
   public BaseLivingEntity shooter;

   public ShulkerBulletEntity(World world) {
      super(world);
   }
}
