// Stand-in for the game's generic monster.
package app.core;

import net.minecraft.world.World;

public class MonsterEntity extends MobEntity implements EntitySelectors {
   public MonsterEntity(World world) {
      super(world);
   }
}
