// Stand-in for the game's cow.
package app.core;

import net.minecraft.world.World;

public class CustomEntity extends MobEntity {
   public CustomEntity(World world) {
      super(world);
   }
}
