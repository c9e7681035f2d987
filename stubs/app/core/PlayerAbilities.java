// Stand-in for the game's player abilities: the flags and speeds that game modes set and packets carry.
package app.core;

public class PlayerAbilities {
   public boolean invulnerable;
   public boolean flying;
   public boolean allowFlying;
   public boolean isCreativeMode;
   public boolean allowEdit = true;
   private float flySpeed = 0.05F;
   private float walkSpeed = 0.1F;

   public float getFlySpeed() {
      return this.flySpeed;
   }

   public void setFlySpeed(float speed) {
      this.flySpeed = speed;
   }

   public float getWalkSpeed() {
      return this.walkSpeed;
   }
}
