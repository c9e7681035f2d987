/*
 * Draws a projectile as one flat textured square that turns to face the camera. The fire charge
 * particle sprite is taken from the block atlas. The quad is scaled by the size given at
 * construction and is tinted with the team colour when shadowDisabled is set. After popping its
 * own matrix, it hands over to the base renderer.
 */
package app.core;

import net.minecraft.client.Minecraft;

public class SpriteRenderer extends AbstractEntityRenderer<AbstractFireball> {
   private final float scale;

   public SpriteRenderer(EntityRenderDispatcher renderManagerIn, float scaleIn) {
      super(renderManagerIn);
      this.scale = scaleIn;
   }

   @Override
   public void doRender(AbstractFireball entity, double x, double y, double z, float entityYaw, float partialTicks) {
      // The push here is paired with the pop near the end, so the translate, scale and rotations
      // do not leak into later drawing.
      GlStateManager.pushMatrix();
      this.bindEntityTexture(entity);
      GlStateManager.translate((float)x, (float)y, (float)z);
      GlStateManager.enableRescaleNormal();
      GlStateManager.scale(this.scale, this.scale, this.scale);
      TextureAtlasSprite sprite = Minecraft.getMinecraft().getRenderItem().getItemModelMesher().getParticleIcon(Items.FIRE_CHARGE);
      SharedBuffers renderHelper = SharedBuffers.getInstance();
      BufferBuilder builder = renderHelper.getBuffer();
      float minU = sprite.getU0();
      float maxU = sprite.getU1();
      float minV = sprite.getV0();
      float maxV = sprite.getV1();
      float size = 1.0F;
      float offsetX = 0.5F;
      float offsetY = 0.25F;
      // Turns the quad toward the viewer using the render yaw and pitch. When thirdPersonView is
      // 2, the pitch sign is flipped to match that view.
      GlStateManager.rotate(180.0F - this.renderManager.renderYaw, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate((float)(this.renderManager.renderInfo.thirdPersonView == 2 ? -1 : 1) * -this.renderManager.renderPitch, 1.0F, 0.0F, 0.0F);
      // Turns on colour material and the team-colour texture environment. These are switched off
      // again after the draw, under the same condition.
      if (this.shadowDisabled) {
         GlStateManager.enableColorMaterial();
         GlStateManager.configureTextureEnv(this.getTeamColor(entity));
      }

      // The four vertices make one quad spanning x from -0.5 to 0.5 and y from -0.25 to 0.75. The
      // bottom corners take maxV and the top corners take minV, so the sprite is drawn upright.
      builder.begin(7, DefaultVertexFormats.positionUvNormalFormat);
      builder.pos((double)(0.0F - offsetX), (double)(0.0F - offsetY), 0.0D).putUV(minU, maxV).putVec3(0.0F, 1.0F, 0.0F).endVertex();
      builder.pos((double)(size - offsetX), (double)(0.0F - offsetY), 0.0D).putUV(maxU, maxV).putVec3(0.0F, 1.0F, 0.0F).endVertex();
      builder.pos((double)(size - offsetX), (double)(size - offsetY), 0.0D).putUV(maxU, minV).putVec3(0.0F, 1.0F, 0.0F).endVertex();
      builder.pos((double)(0.0F - offsetX), (double)(size - offsetY), 0.0D).putUV(minU, minV).putVec3(0.0F, 1.0F, 0.0F).endVertex();
      renderHelper.draw();
      if (this.shadowDisabled) {
         GlStateManager.resetTextureEnv();
         GlStateManager.disableColorMaterial();
      }

      GlStateManager.disableRescaleNormal();
      GlStateManager.popMatrix();
      // Runs after the pop, so the base renderer draws with the caller's original matrix.
      super.doRender(entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected ResourceLocation getEntityTexture(AbstractFireball entity) {
      // Returns the block atlas because the fire charge sprite's UVs point into it.
      return TextureMap.LOCATION_BLOCKS_TEXTURE;
   }
}
