// Stand-in for the game's bat.
package app.core;

import net.minecraft.world.World;

public class Bat extends MobEntity {
   public Bat(World world) {
      super(world);
   }

   public boolean roosting;

   public boolean isRoosting() {
      return this.roosting;
   }
}
