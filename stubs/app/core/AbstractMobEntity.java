// Stand-in for the game's golem base (iron and snow golems, shulkers).
package app.core;

import net.minecraft.world.World;
import net.minecraft.entity.Entity;

/**
 * Golems lose air here (air - 1), where the game's keep theirs.
 */
public abstract class AbstractMobEntity extends MobEntity {
   public AbstractMobEntity(World world) {
      super(world);
   }

   public boolean canAttackClass(Class<? extends BaseLivingEntity> type) {
      return true;
   }

   protected boolean canBeLeashed() {
      return true;
   }

   protected SmoothRotationController createCombatTracker() {
      return null;
   }

   protected int decreaseAirSupply(int air) {
      return air - 1;
   }

   public int getMaxSpawnedInChunk() {
      return 4;
   }

   public void tryUseItem() {
   }
}
