// Stand-in for the game's banner renderer: the first commit's BannerModel at two thirds of its size,
// upright on the block (no pattern layers).
package app.core;

public class BannerRenderer extends TileEntityRenderer<Banner> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/banner_base.png");
   private final BannerModel model = new BannerModel();

   @Override
   public void renderAt(Banner banner, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
      GlStateManager.pushMatrix();
      GlStateManager.translate((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F);
      GlStateManager.scale(0.6666667F, -0.6666667F, -0.6666667F);
      this.bindTexture(TEXTURE);
      this.model.renderBanner();
      GlStateManager.popMatrix();
   }
}
