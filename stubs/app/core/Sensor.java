// Stand-in for the game's guardian: a hostile water mob with a wander goal.
package app.core;

import net.minecraft.world.World;

public class Sensor extends HostileMob {
   public Sensor(World world) {
      super(world);
   }

   protected WanderPathNavigate wander;
   public float animationScale;
   public float prevAnimationScale;

   public int getAttackDuration() {
      return 80;
   }

   protected SoundEvent getFlopSound() {
      return null;
   }
}
