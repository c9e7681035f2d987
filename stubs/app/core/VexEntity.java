// Stand-in for the game's vex.
package app.core;

import net.minecraft.world.World;

public class VexEntity extends MobEntity {
   public VexEntity(World world) {
      super(world);
   }
}
