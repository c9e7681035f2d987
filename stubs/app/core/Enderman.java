// Stand-in for the game's enderman.
package app.core;

import net.minecraft.world.World;

public class Enderman extends MobEntity {
   public Enderman(World world) {
      super(world);
   }
}
