// Stand-in for the game's mooshroom.
package app.core;

import net.minecraft.world.World;

public class ExplosiveEntity extends MobEntity {
   public ExplosiveEntity(World world) {
      super(world);
   }
}
