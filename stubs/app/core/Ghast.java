// Stand-in for the game's ghast.
package app.core;

import net.minecraft.world.World;

public class Ghast extends MobEntity {
   public Ghast(World world) {
      super(world);
   }
}
