// Stand-in for the game's block entity render dispatcher: a renderer per block entity class (found
// through superclasses; the first commit's renderers under their block entities), the camera
// position and the frame's texture manager and font; drawing hands a block entity to its renderer at
// its place relative to the camera.
package app.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BlockEntityRenderDispatcher {
   public static final BlockEntityRenderDispatcher INSTANCE = new BlockEntityRenderDispatcher();
   public static double staticPlayerX;
   public static double staticPlayerY;
   public static double staticPlayerZ;
   private final Map<Class<? extends BlockEntity>, TileEntityRenderer<? extends BlockEntity>> renderers = new HashMap<>();
   public World world;
   public TextureManager textureManager;
   public FontRenderer fontRenderer;
   public Entity entity;
   public RayTraceResult cameraHitResult;
   private int batchDepth;

   public BlockEntityRenderDispatcher() {
      this.register(EnchantingTableBlockEntity.class, new EnchantingTableRenderer());
      this.register(StructureBlockEntity.class, new StructureBlockRenderer());
      this.register(BeaconTileEntity.class, new BeaconRenderer());
      this.register(ColoredTileEntity.class, new BedRenderer());
      this.register(Banner.class, new BannerRenderer());
   }

   public <T extends BlockEntity> void register(Class<T> type, TileEntityRenderer<T> renderer) {
      renderer.rendererDispatcher = this;
      this.renderers.put(type, renderer);
   }

   /**
    * Walks up the superclasses on every call and stores nothing, while the game keeps the renderer
    * it finds for a subclass under that subclass.
    */
   @SuppressWarnings("unchecked")
   public <T extends BlockEntity> TileEntityRenderer<T> getRendererFor(BlockEntity blockEntity) {
      if (blockEntity == null) {
         return null;
      }
      Class<?> type = blockEntity.getClass();
      while (type != null && BlockEntity.class.isAssignableFrom(type)) {
         TileEntityRenderer<? extends BlockEntity> renderer = this.renderers.get(type);
         if (renderer != null) {
            return (TileEntityRenderer<T>)renderer;
         }
         type = type.getSuperclass();
      }
      return null;
   }

   public void prepare(World world, TextureManager textureManager, FontRenderer fontRenderer, Entity entity, RayTraceResult cameraHitResult, float partialTicks) {
      this.world = world;
      this.textureManager = textureManager;
      this.fontRenderer = fontRenderer;
      this.entity = entity;
      this.cameraHitResult = cameraHitResult;
   }

   public FontRenderer getTextureManager() {
      return this.fontRenderer;
   }

   public void beginBatch() {
      ++this.batchDepth;
   }

   public void endBatch(int pass) {
      --this.batchDepth;
   }

   /**
    * There is no distance check here, unlike the game, which skips block entities farther than
    * getMaxRenderDistanceSquared from the camera.
    */
   public void render(BlockEntity blockEntity, float partialTicks, int destroyStage) {
      TileEntityRenderer<BlockEntity> renderer = this.getRendererFor(blockEntity);
      if (renderer != null) {
         BlockPos pos = blockEntity.getPos();
         renderer.render(blockEntity, (double)pos.getX() - staticPlayerX, (double)pos.getY() - staticPlayerY, (double)pos.getZ() - staticPlayerZ, partialTicks, destroyStage, 1.0F);
      }
   }
}
