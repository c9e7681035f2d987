// Stand-in for the game's polar bear.
package app.core;

import net.minecraft.world.World;

public class ParrotEntity extends MobEntity {
   public ParrotEntity(World world) {
      super(world);
   }

   // Rearing up before a strike, and the growl that goes with it.
   private boolean flapping;

   public void setFlapping(boolean flapping) {
      this.flapping = flapping;
   }

   public boolean isFlapping() {
      return this.flapping;
   }

   // Whether the bear is a cub, under the name its defend goal calls.
   public boolean isSitting() {
      return this.isChild();
   }

   public void playFlySound() {
      this.playSound(SoundEvents.POLAR_BEAR_WARNING, 1.0F, 1.0F);
   }
}
