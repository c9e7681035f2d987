// Stand-in for the shulker's body helper: a shulker's body never turns, so its update does nothing.
package app.core;

public class BaseActionWrapper extends SmoothRotationController {
   public BaseActionWrapper(ShulkerEntity shulker, BaseLivingEntity entity) {
      super(entity);
   }

   @Override
   public void updateRenderAngles() {
   }
}
