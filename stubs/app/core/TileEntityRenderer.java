// Stand-in for the game's block entity renderer base: the dispatcher's texture binding and the
// draw step. The draw and "drawn even when its chunk is not" checks stand under several names in
// the first commit (render/renderAt, isGlobalRenderer/isGlobal/shouldRender); each name calls the
// next, so a renderer overrides whichever it uses.
package app.core;

public abstract class TileEntityRenderer<T extends BlockEntity> {
   protected BlockEntityRenderDispatcher rendererDispatcher = BlockEntityRenderDispatcher.INSTANCE;

   public void render(T blockEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
      this.renderAt(blockEntity, x, y, z, partialTicks, destroyStage, alpha);
   }

   public void renderAt(T blockEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
   }

   public boolean isGlobalRenderer(T blockEntity) {
      return this.isGlobal(blockEntity);
   }

   public boolean isGlobal(T blockEntity) {
      return this.shouldRender(blockEntity);
   }

   public boolean shouldRender(T blockEntity) {
      return false;
   }

   protected void bindTexture(ResourceLocation location) {
      TextureManager textureManager = this.rendererDispatcher.textureManager;
      if (textureManager != null) {
         textureManager.bindTexture(location);
      }
   }

   protected static final ResourceLocation[] destroyStages = new ResourceLocation[10];
   static {
      for (int i = 0; i < destroyStages.length; ++i) {
         destroyStages[i] = new ResourceLocation("textures/blocks/destroy_stage_" + i + ".png");
      }
   }

   protected boolean lightmapDisabled;

   protected void setLightmapDisabled(boolean disabled) {
      this.lightmapDisabled = disabled;
   }
}
