// Stand-in for the game's thrown egg.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ThrownEgg extends Entity {
   public ThrownEgg(World world) {
      super(world);
   }
}
