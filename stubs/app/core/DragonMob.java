// Stand-in for the game's ender dragon.
package app.core;

import net.minecraft.world.World;

public class DragonMob extends MobEntity {
   public DragonMob(World world) {
      super(world);
   }
}
