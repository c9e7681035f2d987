package app.core;

import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class ChunkBorderRenderer implements RenderListener {
   private final Minecraft mc;

   public ChunkBorderRenderer(Minecraft mc) {
      this.mc = mc;
   }

   @Override
   public void update(float partialTicks, long nanoTime) {
      AbstractPlayer player = this.mc.player;
      World world = this.mc.world;
      // Interpolates between the previous and current tick position so the boxes do not jitter
      // between ticks; prevX 10, x 11, partialTicks 0.25 gives 10.25.
      double viewX = player.lastTickPosX + (player.posX - player.lastTickPosX) * (double)partialTicks;
      double viewY = player.lastTickPosY + (player.posY - player.lastTickPosY) * (double)partialTicks;
      double viewZ = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * (double)partialTicks;
      GlStateManager.pushMatrix();
      GlStateManager.enableBlend();
      // Colour is alpha-blended while destination alpha is replaced by the source alpha.
      GlStateManager.blendFuncSeparateState(
         SourceFactor.SRC_ALPHA,
         DestFactor.ONE_MINUS_SRC_ALPHA,
         SourceFactor.ONE,
         DestFactor.ZERO
      );
      GlStateManager.disableTexture2D();
      // Y is fixed at 0; the surface height is looked up per column below.
      BlockPos center = new BlockPos(player.posX, 0.0, player.posZ);
      // The corners are inclusive, so this covers 81 by 81 columns, which is 6561 boxes per frame.
      Iterable<BlockPos> area = BlockPos.getAllInBox(center.addInt(-40, 0, -40), center.addInt(40, 0, 40));
      SharedBuffers buffers = SharedBuffers.getInstance();
      BufferBuilder buffer = buffers.getBuffer();
      buffer.begin(5, DefaultVertexFormats.positionColorFormat);
      Iterator<BlockPos> iterator = area.iterator();

      while(iterator.hasNext()) {
         BlockPos pos = iterator.next();
         int height = world.getHeight(pos.getX(), pos.getZ());
         // blue marker where the surface block matches, green everywhere else
         if (world.getBlockState(pos.addInt(0, height, 0).down()) == Blocks.BEDROCK.getDefaultState()) {
            // Each box spans the middle half of the column (0.25 to 0.75) and is 0.09375 thick. It
            // is shifted by the view position into camera-relative space.
            RenderGlobal.addBoxFillVertices(
               buffer,
               (double)((float)pos.getX() + 0.25F) - viewX,
               (double)height - viewY,
               (double)((float)pos.getZ() + 0.25F) - viewZ,
               (double)((float)pos.getX() + 0.75F) - viewX,
               (double)height + 0.09375 - viewY,
               (double)((float)pos.getZ() + 0.75F) - viewZ,
               0.0F,
               0.0F,
               1.0F,
               0.5F
            );
         } else {
            RenderGlobal.addBoxFillVertices(
               buffer,
               (double)((float)pos.getX() + 0.25F) - viewX,
               (double)height - viewY,
               (double)((float)pos.getZ() + 0.25F) - viewZ,
               (double)((float)pos.getX() + 0.75F) - viewX,
               (double)height + 0.09375 - viewY,
               (double)((float)pos.getZ() + 0.75F) - viewZ,
               0.0F,
               1.0F,
               0.0F,
               0.5F
            );
         }
      }

      buffers.draw();
      // Texturing is restored before the matrix pop so later rendering gets the state it expects.
      GlStateManager.enableTexture2D();
      GlStateManager.popMatrix();
   }
}
