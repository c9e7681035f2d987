/*
 * Renders a primed TNT entity as a TNT block model that swells over its last ten fuse ticks. It
 * then draws either a team-tinted copy or, on alternating five-tick spans, a white flash overlay,
 * before the base entity rendering.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class PrimedTntRenderer extends AbstractEntityRenderer<PrimedTnt> {
   public PrimedTntRenderer(EntityRenderDispatcher renderManager) {
      super(renderManager);
      this.shadowSize = 0.5F;
   }

   @Override
   public void doRender(PrimedTnt entity, double x, double y, double z, float entityYaw, float partialTicks) {
      BlockRendererDispatcher dispatcher = Minecraft.getMinecraft().getBlockRendererDispatcher();
      GlStateManager.pushMatrix();
      GlStateManager.translate((float)x, (float)y + 0.5F, (float)z);
      // fuse - partialTicks + 1 is the interpolated remaining fuse, and swelling starts below 10.
      // Example: fuse 5 with partialTicks 0.5 gives 5.5, so swell is 0.45, which raised to the
      // fourth power is about 0.041, giving a scale of about 1.012.
      if ((float)entity.getFuse() - partialTicks + 1.0F < 10.0F) {
         float swell = 1.0F - ((float)entity.getFuse() - partialTicks + 1.0F) / 10.0F;
         swell = MathHelper.clamp(swell, 0.0F, 1.0F);
         swell = swell * swell;
         swell = swell * swell;
         float scale = 1.0F + swell * 0.3F;
         GlStateManager.scale(scale, scale, scale);
      }

      // The flash alpha grows as the fuse runs down; fuse 80 at partialTicks 0 gives (1 - 81/100)
      // * 0.8 = 0.152.
      float alpha = (1.0F - ((float)entity.getFuse() - partialTicks + 1.0F) / 100.0F) * 0.8F;
      this.bindEntityTexture(entity);
      GlStateManager.rotate(-90.0F, 0.0F, 1.0F, 0.0F);
      GlStateManager.translate(-0.5F, -0.5F, 0.5F);
      dispatcher.renderBlockEntity(Blocks.TNT.getDefaultState(), entity.getBrightness());
      GlStateManager.translate(0.0F, 0.0F, 1.0F);
      // When shadowDisabled is set, the block is redrawn with the team colour and no white flash.
      if (this.shadowDisabled) {
         GlStateManager.enableColorMaterial();
         GlStateManager.configureTextureEnv(this.getTeamColor(entity));
         dispatcher.renderBlockEntity(Blocks.TNT.getDefaultState(), 1.0F);
         GlStateManager.resetTextureEnv();
         GlStateManager.disableColorMaterial();
      } else if (entity.getFuse() / 5 % 2 == 0) {
         // White flash overlay every five ticks.
         GlStateManager.disableTexture2D();
         GlStateManager.disableLighting();
         GlStateManager.enableBlend();
         GlStateManager.blendFuncState(SourceFactor.SRC_ALPHA, DestFactor.DST_ALPHA);
         GlStateManager.color4f(1.0F, 1.0F, 1.0F, alpha);
         // A negative polygon offset pulls the overlay toward the camera, so it passes the depth
         // test over the identical faces drawn just before.
         GlStateManager.polygonOffset(-3.0F, -3.0F);
         GlStateManager.enablePolygonOffset();
         dispatcher.renderBlockEntity(Blocks.TNT.getDefaultState(), 1.0F);
         GlStateManager.polygonOffset(0.0F, 0.0F);
         GlStateManager.disablePolygonOffset();
         GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
         GlStateManager.disableBlend();
         GlStateManager.enableLighting();
         GlStateManager.enableTexture2D();
      }

      GlStateManager.popMatrix();
      super.doRender(entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected ResourceLocation getEntityTexture(PrimedTnt entity) {
      return TextureMap.LOCATION_BLOCKS_TEXTURE;
   }
}
