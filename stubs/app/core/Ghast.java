// Stand-in for the game's ghast.
package app.core;

import net.minecraft.world.World;

public class Ghast extends MobEntity implements EntitySelectors {
   public Ghast(World world) {
      super(world);
   }
}
