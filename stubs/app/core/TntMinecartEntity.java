// Stand-in for the game's TNT minecart.
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class TntMinecartEntity extends Entity {
   public TntMinecartEntity(World world) {
      super(world);
   }
}
