// Stand-in for the game's polar bear.
package app.core;

import net.minecraft.world.World;

public class ParrotEntity extends MobEntity {
   public ParrotEntity(World world) {
      super(world);
   }
}
