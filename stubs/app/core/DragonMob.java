// Stand-in for the game's ender dragon.
package app.core;

import net.minecraft.world.World;

public class DragonMob extends MobEntity implements EntitySelectors {
   public DragonMob(World world) {
      super(world);
   }
}
