// Stand-in for the game's skeleton base: bow attack and skeleton sounds.
package app.core;

import net.minecraft.world.World;

public abstract class AbstractSkeleton extends HostileMob {
   public AbstractSkeleton(World world) {
      super(world);
   }

   // The arrow the skeleton shoots, before the caller aims it.
   protected AbstractArrow2 getArrow(float distanceFactor) {
      return new TippedArrowEntity(this.world, this);
   }

   SoundEvent getStepSound() {
      return null;
   }

   public void updateCombatTask() {
   }

   @Override
   protected void playStepSound(BlockPos pos, Block block) {
      this.playSound(this.getStepSound(), 0.15F, 1.0F);
   }
}
