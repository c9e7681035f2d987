/*
 * Draws a bat with a fixed texture on top of MobLeashRenderer. It shrinks the model to 0.35 on
 * every axis before drawing and shifts it vertically before the base class applies its rotations.
 */
package app.core;

public class BatRenderer extends MobLeashRenderer<Bat> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/bat.png");

   public BatRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager, new BatEntityModel(), 0.25F);
   }

   @Override
   protected ResourceLocation getEntityTexture(Bat entity) {
      return TEXTURE;
   }

   @Override
   protected void preRenderCallback(Bat entitylivingbaseIn, float partialTickTime) {
      GlStateManager.scale(0.35F, 0.35F, 0.35F);
   }

   @Override
   protected void setupRotations(Bat entityLiving, float ageInTicks, float rotationYaw, float partialTicks) {
      // A roosting bat sits a fixed 0.1 lower. A flying one bobs by sin(ageInTicks*0.3)*0.1, a
      // ±0.1 swing that repeats about every 21 ticks (2π/0.3).
      if (entityLiving.isRoosting()) {
         GlStateManager.translate(0.0F, -0.1F, 0.0F);
      } else {
         // bob up and down while flying
         GlStateManager.translate(0.0F, MathHelper.sin(ageInTicks * 0.3F) * 0.1F, 0.0F);
      }

      super.setupRotations(entityLiving, ageInTicks, rotationYaw, partialTicks);
   }
}
