/*
 * Routes block drawing by render type. MODEL states go to a BlockModelRenderer with the model from
 * BlockModelShapes, LIQUID states go to a LiquidRenderer, and other types draw nothing.
 * renderBlock is the world-tessellation path and publishes a BlockUseContext event before drawing.
 * renderBlockEntity draws single states with tint or an animated overlay. A resource reload
 * refreshes only the liquid renderer.
 */
package app.core;

import ru.justnanix.bebraware.client.event.EventManager;

public class BlockRendererDispatcher implements IResourceManagerReloadListener {

   private final BlockModelShapes blockModels;
   private final BlockModelRenderer blockModelRenderer;
   /**
    * Used only for ENTITYBLOCK_ANIMATED states in renderBlockEntity.
    */
   private final JvmArgumentCheck2 fluidRenderer = new JvmArgumentCheck2();
   private final LiquidRenderer liquidRenderer;

   public BlockRendererDispatcher(BlockModelShapes blockModels, BlockColors blockColors) {
      this.blockModels = blockModels;
      this.blockModelRenderer = new BlockModelRenderer(blockColors);
      this.liquidRenderer = new LiquidRenderer(blockColors);
   }

   public BlockModelShapes getModelRenderer() {
      return this.blockModels;
   }

   /**
    * Only MODEL blocks get a damage overlay. The actual state's model is rebuilt with the crack
    * sprite and drawn into the shared buffer rather than a caller-supplied one.
    */
   public void renderBlockDamage(BlockState state, BlockPos pos, TextureAtlasSprite sprite, BlockAccess world) {
      if (state.getRenderType() == EnumBlockRenderType.MODEL) {
         state = state.getActualState(world, pos);
         WorldAccess2 model = this.blockModels.getModelForState(state);
         WorldAccess2 damaged = new DamagedBlockModel(state, model, sprite, pos).build();
         this.blockModelRenderer.renderModel(world, damaged, state, pos, SharedBuffers.getInstance().getBuffer(), true);
      }
   }

   public boolean renderBlock(BlockState state, BlockPos pos, BlockAccess world, BufferBuilder buffer) {
      // The event fires before any render-type check, so listeners also see invisible blocks. It
      // sits outside the try, so listener exceptions are not wrapped in a crash report.
      BlockUseContext event = new BlockUseContext(state, pos, world, buffer);
      EventManager.call(event);
      try {
         EnumBlockRenderType renderType = state.getRenderType();
         if (renderType == EnumBlockRenderType.INVISIBLE) {
            return false;
         } else {
            // Actual-state resolution is skipped in the debug world type. Any exception from it is
            // ignored, and rendering continues with the stored state.
            if (world.getWorldType() != WorldType.DEBUG_ALL_BLOCK_STATES) {
               try {
                  state = state.getActualState(world, pos);
               } catch (Exception e) {
               }
            }

            boolean rendered;
            // Returns whether anything was tessellated. ENTITYBLOCK_ANIMATED and unlisted types
            // return false because they are not drawn on this path.
            switch (renderType) {
               case MODEL:
                  return this.blockModelRenderer.renderModel(world, this.getModel(state), state, pos, buffer, true);
               case ENTITYBLOCK_ANIMATED:
                  return false;
               case LIQUID:
                  rendered = this.liquidRenderer.renderLiquid(world, state, pos, buffer);
                  break;
               default:
                  return false;
            }
            return rendered;
         }
      } catch (Throwable throwable) {
         CrashReport crashReport = CrashReport.forThrowable(throwable, "Tesselating block in world");
         CrashReportCategory category = crashReport.addCategory("Block being tesselated");
         CrashReportCategory.addBlockDetails(category, pos, state.getBlock(), state.getBlock().getMetaFromState(state));
         throw new CrashException(crashReport);
      }
   }

   public BlockModelRenderer getBlockModelRenderer() {
      return this.blockModelRenderer;
   }

   public WorldAccess2 getModel(BlockState state) {
      return this.blockModels.getModelForState(state);
   }

   /**
    * Draws nothing for INVISIBLE and for types other than MODEL and ENTITYBLOCK_ANIMATED.
    */
   public void renderBlockEntity(BlockState state, float partialTicks) {
      EnumBlockRenderType renderType = state.getRenderType();
      if (renderType != EnumBlockRenderType.INVISIBLE) {
         switch (renderType) {
            case MODEL:
               WorldAccess2 model = this.getModel(state);
               this.blockModelRenderer.renderModelTinted(model, state, partialTicks, true);
               break;
            case ENTITYBLOCK_ANIMATED:
               this.fluidRenderer.renderOverlay(state.getBlock(), partialTicks);
               break;
            default:
               break;
         }
      }

   }

   @Override
   public void onResourceManagerReload(ResourceSource resourceManager) {
      this.liquidRenderer.reload();
   }

}
