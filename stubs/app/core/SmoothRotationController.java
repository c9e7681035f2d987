// Stand-in for the game's body rotation helper: turns a living entity's body toward where its head looks.
package app.core;

public class SmoothRotationController {
   protected final BaseLivingEntity entity;

   public SmoothRotationController(BaseLivingEntity entity) {
      this.entity = entity;
   }

   public void updateRenderAngles() {
      this.entity.renderYawOffset = this.entity.rotationYaw;
   }
}
