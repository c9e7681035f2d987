// Stand-in for the game's cave spider.
package app.core;

import net.minecraft.world.World;

public class CaveSpiderEntity extends MobEntity {
   public CaveSpiderEntity(World world) {
      super(world);
   }
}
