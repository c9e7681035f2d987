// Stand-in for the game's living entity renderer: its model and layers; drawing runs the rotation
// and scaling hooks, then the model's three steps (living animations, pose, then draw), then each
// layer, with the entity's limb swing and amount, head yaw less body yaw and pitch, interpolated.
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a living entity through its model and layers, leaving out the game's handling of riding,
 * sleeping and hurt tint.
 */
public abstract class LivingRenderer<T extends LivingEntity> extends AbstractEntityRenderer<T> {
   protected EntityModel model;
   protected final List<RenderLayer<?>> layerRenderers = new ArrayList<>();
   protected boolean hideLayers;

   public LivingRenderer(EntityRenderDispatcher renderManager, EntityModel model, float shadowSize) {
      super(renderManager);
      this.model = model;
      this.shadowSize = shadowSize;
   }

   public <V extends LivingEntity, U extends RenderLayer<V>> boolean addLayer(U layer) {
      return this.layerRenderers.add(layer);
   }

   public EntityModel getMainModel() {
      return this.model;
   }

   @SuppressWarnings("unchecked")
   public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateManager.pushMatrix();
      GlStateManager.translate((float)x, (float)y, (float)z);
      float age = this.handleRotationFloat(entity, partialTicks);
      this.setupRotations(entity, age, entityYaw, partialTicks);
      GlStateManager.scale(-1.0F, -1.0F, 1.0F);
      this.preRenderCallback(entity, partialTicks);
      // The game caps this amount at 1 and triples the swing for children; this stub does neither.
      float swingAmount = entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks;
      float swing = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);
      float bodyYaw = entity.prevRenderYawOffset + MathHelper.wrapDegrees(entity.renderYawOffset - entity.prevRenderYawOffset) * partialTicks;
      float headYaw = entity.prevRotationYawHead + MathHelper.wrapDegrees(entity.rotationYawHead - entity.prevRotationYawHead) * partialTicks;
      float yaw = MathHelper.wrapDegrees(headYaw - bodyYaw);
      float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
      this.model.setLivingAnimations(entity, swing, swingAmount, partialTicks);
      this.model.setRotationAngles(swing, swingAmount, age, yaw, pitch, 0.0625F, entity);
      if (this.bindEntityTexture(entity) && this.isVisibleToPlayer(entity)) {
         this.model.render(entity, swing, swingAmount, age, yaw, pitch, 0.0625F);
      }
      if (!this.hideLayers) {
         for (RenderLayer<?> layer : this.layerRenderers) {
            ((RenderLayer<T>)layer).doRenderLayer(entity, swing, swingAmount, partialTicks, age, yaw, pitch, 0.0625F);
         }
      }
      GlStateManager.popMatrix();
      super.doRender(entity, x, y, z, entityYaw, partialTicks);
   }

   protected float handleRotationFloat(T entity, float partialTicks) {
      return (float)entity.ticksExisted + partialTicks;
   }

   protected void setupRotations(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
      // Only the yaw turn here; the game also tilts dying entities and flips some named ones.
      GlStateManager.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
   }

   protected void preRenderCallback(T entity, float partialTicks) {
   }

   protected boolean isVisibleToPlayer(T entity) {
      return true;
   }

   protected boolean canRenderName(T entity) {
      return true;
   }

   public void applyRenderTranslations() {
   }
}
