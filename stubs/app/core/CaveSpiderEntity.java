// Stand-in for the game's cave spider.
package app.core;

import net.minecraft.world.World;

public class CaveSpiderEntity extends MobEntity implements EntitySelectors {
   public CaveSpiderEntity(World world) {
      super(world);
   }
}
