// Stand-in for the game's mob jump control: a jump asked for is made on the mob's next update.
package app.core;

public class JumpHelper {
   private final MobEntity mob;
   protected boolean isJumping;

   public JumpHelper(MobEntity mob) {
      this.mob = mob;
   }

   public void setJumping() {
      this.isJumping = true;
   }

   public void doJump() {
      this.mob.isJumping = this.isJumping;
      this.isJumping = false;
   }
}
