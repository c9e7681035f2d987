// Stand-in for the game's pig.
package app.core;

import net.minecraft.world.World;

public class SaddlePig extends MobEntity {
   public SaddlePig(World world) {
      super(world);
   }
}
