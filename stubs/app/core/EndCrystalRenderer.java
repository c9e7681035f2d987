// Stand-in for the game's end crystal renderer: the first commit's CrystalModel, with its base,
// turning with the crystal's age.
package app.core;

/**
 * Always draws the model with its base and never a beam, unlike Minecraft's renderer, which can
 * leave out both.
 */
public class EndCrystalRenderer extends AbstractEntityRenderer<BeamEntity> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/endercrystal/endercrystal.png");
   private final CrystalModel model = new CrystalModel(0.0F, true);

   public EndCrystalRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager);
      this.shadowSize = 0.5F;
   }

   @Override
   public void doRender(BeamEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateManager.pushMatrix();
      GlStateManager.translate((float)x, (float)y, (float)z);
      this.bindEntityTexture(entity);
      this.model.render(entity, 0.0F, ((float)entity.ticksExisted + partialTicks) * 3.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
      GlStateManager.popMatrix();
      super.doRender(entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected ResourceLocation getEntityTexture(BeamEntity entity) {
      return TEXTURE;
   }
}
