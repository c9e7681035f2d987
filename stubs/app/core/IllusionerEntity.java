// Stand-in for the game's illusioner: an illager that casts blindness and copies of itself.
package app.core;

import net.minecraft.world.World;

public class IllusionerEntity extends HostileMob {
   public IllusionerEntity(World world) {
      super(world);
   }
}
