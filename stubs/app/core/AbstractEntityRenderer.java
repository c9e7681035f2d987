// Stand-in for the game's entity renderer base: the dispatcher, shadow settings, which texture an
// entity uses and the steps the dispatcher calls (draw, shadow and fire, name tag); no GL.
package app.core;

import net.minecraft.entity.Entity;

/**
 * Draws nothing: the shadow, fire, name-tag and label steps have empty bodies, where the game's
 * renderer draws them with GL.
 */
public abstract class AbstractEntityRenderer<T extends Entity> {
   protected final EntityRenderDispatcher renderManager;
   protected float shadowSize;
   protected float shadowOpacity = 1.0F;
   protected boolean shadowDisabled;

   protected AbstractEntityRenderer(EntityRenderDispatcher renderManager) {
      this.renderManager = renderManager;
   }

   public EntityRenderDispatcher getRenderManager() {
      return this.renderManager;
   }

   public void setShadowDisabled(boolean disabled) {
      this.shadowDisabled = disabled;
   }

   /**
    * Always true here, where the game's renderer culls entities outside the camera's view.
    */
   public boolean shouldRender(T entity, ChunkVisitor visitor, double x, double y, double z) {
      return true;
   }

   public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
      if (!this.shadowDisabled) {
         this.renderShadow(entity, x, y, z);
      }
   }

   protected void renderShadow(T entity, double x, double y, double z) {
   }

   public boolean isMultipass() {
      return false;
   }

   public void renderShadowAndFire(T entity, double x, double y, double z, float yaw, float partialTicks) {
   }

   public void renderNameTag(T entity, double x, double y, double z, float yaw, float partialTicks) {
   }

   protected void renderLabelAt(T entity, String label, double x, double y, double z, int maxDistance) {
   }

   protected ResourceLocation getEntityTexture(T entity) {
      return null;
   }

   protected boolean bindEntityTexture(T entity) {
      ResourceLocation texture = this.getEntityTexture(entity);
      if (texture == null) {
         return false;
      }
      this.bindTexture(texture);
      return true;
   }

   public void bindTexture(ResourceLocation location) {
      this.renderManager.options.bindTexture(location);
   }

   protected int getTeamColor(T entity) {
      return 16777215;
   }
}
