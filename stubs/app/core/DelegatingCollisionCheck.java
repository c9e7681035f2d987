// Stand-in for the game's criterion condition on damage taken: the least damage, and whether it must have been blocked.
package app.core;

public class DelegatingCollisionCheck {
   private final float minDamage;
   private final boolean mustBlock;

   public DelegatingCollisionCheck(float minDamage, boolean mustBlock) {
      this.minDamage = minDamage;
      this.mustBlock = mustBlock;
   }

   public boolean checkCollision(ServerPlayer target, DamageSource source, float damageDealt, float damageTaken, boolean blocked) {
      return damageDealt >= this.minDamage && (!this.mustBlock || blocked);
   }
}
