/*
 * Renders a structure block's outline in world space when the current player's YSe or eit check
 * passes. For SAVE and LOAD modes with every size component at least 1, it turns offset, size,
 * mirror and rotation into two opposite box corners and switches to untextured blended lines. It
 * then draws the bounding box and, in SAVE mode with air shown, markers for air and structure-void
 * cells, before restoring GL state. isGlobal returns true.
 */
package app.core;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class StructureBlockRenderer extends TileEntityRenderer<StructureBlockEntity> {
   @Override
   public void render(StructureBlockEntity structure, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
      if (Minecraft.getMinecraft().player.YSe() || Minecraft.getMinecraft().player.eit()) {
         super.render(structure, x, y, z, partialTicks, destroyStage, alpha);
         BlockPos offset = structure.getPosition();
         BlockPos size = structure.getSize();
         // A zero or negative size on any axis draws nothing.
         if (size.getX() >= 1 && size.getY() >= 1 && size.getZ() >= 1) {
            if (structure.getMode() == StructureMode.SAVE || structure.getMode() == StructureMode.LOAD) {
               double margin = 0.01;
               double offsetX = offset.getX();
               double offsetZ = offset.getZ();
               // The box reaches 0.01 past each face; e.g. y 0, offset Y 1 and size Y 5 give minY
               // 0.99 and maxY 6.01.
               double minY = y + offset.getY() - 0.01;
               double maxY = minY + size.getY() + 0.02;
               double sizeX;
               double sizeZ;
               // Mirroring negates one size: LEFT_RIGHT flips Z and FRONT_BACK flips X. The signs
               // then choose which side of the offset block each box edge starts from.
               switch(structure.getMirror()) {
               case LEFT_RIGHT:
                  sizeX = size.getX() + 0.02;
                  sizeZ = -(size.getZ() + 0.02);
                  break;
               case FRONT_BACK:
                  sizeX = -(size.getX() + 0.02);
                  sizeZ = size.getZ() + 0.02;
                  break;
               default:
                  sizeX = size.getX() + 0.02;
                  sizeZ = size.getZ() + 0.02;
               }

               // The min and max names mark opposite corners, not ordered bounds, so a max may be
               // smaller than its min.
               double minX;
               double minZ;
               double maxX;
               double maxZ;
               // Quarter turns swap the X and Z sizes. In the default case with x and z 0, offset
               // (1,_,2) and size (3,_,4) give X from 0.99 to 4.01 and Z from 1.99 to 6.01. With
               // FRONT_BACK, sizeX is -3.02, so X runs from 2.01 down to -1.01.
               switch(structure.getRotation()) {
               case CLOCKWISE_90:
                  minX = x + (sizeZ < 0.0 ? offsetX - 0.01 : offsetX + 1.0 + 0.01);
                  minZ = z + (sizeX < 0.0 ? offsetZ + 1.0 + 0.01 : offsetZ - 0.01);
                  maxX = minX - sizeZ;
                  maxZ = minZ + sizeX;
                  break;
               case CLOCKWISE_180:
                  minX = x + (sizeX < 0.0 ? offsetX - 0.01 : offsetX + 1.0 + 0.01);
                  minZ = z + (sizeZ < 0.0 ? offsetZ - 0.01 : offsetZ + 1.0 + 0.01);
                  maxX = minX - sizeX;
                  maxZ = minZ - sizeZ;
                  break;
               case COUNTERCLOCKWISE_90:
                  minX = x + (sizeZ < 0.0 ? offsetX + 1.0 + 0.01 : offsetX - 0.01);
                  minZ = z + (sizeX < 0.0 ? offsetZ - 0.01 : offsetZ + 1.0 + 0.01);
                  maxX = minX + sizeZ;
                  maxZ = minZ - sizeX;
                  break;
               default:
                  minX = x + (sizeX < 0.0 ? offsetX + 1.0 + 0.01 : offsetX - 0.01);
                  minZ = z + (sizeZ < 0.0 ? offsetZ + 1.0 + 0.01 : offsetZ - 0.01);
                  maxX = minX + sizeX;
                  maxZ = minZ + sizeZ;
               }

               // Colour components are on a 0 to 255 scale; dark marks the corner axes in
               // renderBoundingBox.
               int lineAlpha = 255;
               int lineBright = 223;
               int lineDark = 127;
               SharedBuffers buffers = SharedBuffers.getInstance();
               BufferBuilder buffer = buffers.getBuffer();
               // Lines are drawn untextured, unlit and without fog, with standard alpha blending
               // for colour and the source alpha kept as is.
               GlStateCache.disableFog();
               GlStateCache.disableLighting();
               GlStateCache.disableTexture2D();
               GlStateCache.enableBlend();
               GlStateCache.blendFuncSeparateState(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
               setLightmapDisabled(true);
               // SAVE mode always shows the box; LOAD mode shows it only when isShowBoundingBox is
               // set.
               if (structure.getMode() == StructureMode.SAVE || structure.isShowBoundingBox()) {
                  this.renderBoundingBox(buffers, buffer, minX, minY, minZ, maxX, maxY, maxZ, lineAlpha, lineBright, lineDark);
               }

               if (structure.getMode() == StructureMode.SAVE && structure.isShowAir()) {
                  // first pass draws thick black outlines, second pass the coloured boxes on top
                  this.renderBlockHighlights(structure, x, y, z, offset, buffers, buffer, true);
                  this.renderBlockHighlights(structure, x, y, z, offset, buffers, buffer, false);
               }

               // Restores lightmap, line width, lighting, texture, depth test and fog for later
               // renderers.
               setLightmapDisabled(false);
               GlStateCache.lineWidth(1.0F);
               GlStateCache.enableLighting();
               GlStateCache.enableTexture2D();
               GlStateCache.enableDepthTest();
               GlStateCache.depthMask(true);
               GlStateCache.enableFog();
            }
         }
      }
   }

   private void renderBlockHighlights(StructureBlockEntity structure, double x, double y, double z, BlockPos offset, SharedBuffers buffers, BufferBuilder buffer, boolean outline) {
      GlStateCache.lineWidth(outline ? 3.0F : 1.0F);
      buffer.begin(3, DefaultVertexFormats.positionColorFormat);
      World world = structure.getWorld();
      BlockPos origin = structure.getPos();
      // Cells run from origin plus offset through that point plus size minus one on each axis,
      // giving exactly size cells per axis; e.g. size (2,1,3) visits 6 positions.
      BlockPos start = origin.addVec(offset);

      for (BlockPos pos : BlockPos.getAllInBox(start, start.addVec(structure.getSize()).addInt(-1, -1, -1))) {
         BlockState state = world.getBlockState(pos);
         // States are compared by identity with the default states, so only those exact instances
         // count.
         boolean isAir = state == Blocks.air.getDefaultState();
         boolean isStructureVoid = state == Blocks.structureVoid.getDefaultState();
         if (isAir || isStructureVoid) {
            // Markers are centred in the cell. Structure void spans 0.45 to 0.55, while air grows
            // 0.05 each way to span 0.40 to 0.60. Both are placed relative to the block entity
            // plus the render offset.
            float grow = isAir ? 0.05F : 0.0F;
            double boxMinX = pos.getX() - origin.getX() + 0.45F + x - grow;
            double boxMinY = pos.getY() - origin.getY() + 0.45F + y - grow;
            double boxMinZ = pos.getZ() - origin.getZ() + 0.45F + z - grow;
            double boxMaxX = pos.getX() - origin.getX() + 0.55F + x + grow;
            double boxMaxY = pos.getY() - origin.getY() + 0.55F + y + grow;
            double boxMaxZ = pos.getZ() - origin.getZ() + 0.55F + z + grow;
            // The outline pass draws every marker black; the coloured pass uses light blue for air
            // and red for structure void.
            if (outline) {
               RenderGlobal.addBoxOutlineVertices(buffer, boxMinX, boxMinY, boxMinZ, boxMaxX, boxMaxY, boxMaxZ, 0.0F, 0.0F, 0.0F, 1.0F);
            } else if (isAir) {
               RenderGlobal.addBoxOutlineVertices(buffer, boxMinX, boxMinY, boxMinZ, boxMaxX, boxMaxY, boxMaxZ, 0.5F, 0.5F, 1.0F, 1.0F);
            } else {
               RenderGlobal.addBoxOutlineVertices(buffer, boxMinX, boxMinY, boxMinZ, boxMaxX, boxMaxY, boxMaxZ, 1.0F, 0.25F, 0.25F, 1.0F);
            }
         }
      }

      // One draw call per pass flushes the whole batch.
      buffers.draw();
   }

   private void renderBoundingBox(SharedBuffers buffers, BufferBuilder buffer, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, int alpha, int bright, int dark) {
      GlStateCache.lineWidth(2.0F);
      buffer.begin(3, DefaultVertexFormats.positionColorFormat);
      // The strip starts and ends with an extra vertex at a corner with alpha 0.0F.
      buffer.pos(minX, minY, minZ).color(bright, bright, bright, 0.0F).endVertex();
      buffer.pos(minX, minY, minZ).colorRgba(bright, bright, bright, alpha).endVertex();
      // Three vertices use dark components to tint the edges meeting the min corner: red along X,
      // blue along Z and green along Y.
      buffer.pos(maxX, minY, minZ).colorRgba(bright, dark, dark, alpha).endVertex();
      buffer.pos(maxX, minY, maxZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(minX, minY, maxZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(minX, minY, minZ).colorRgba(dark, dark, bright, alpha).endVertex();
      buffer.pos(minX, maxY, minZ).colorRgba(dark, bright, dark, alpha).endVertex();
      buffer.pos(maxX, maxY, minZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(maxX, maxY, maxZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(minX, maxY, maxZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(minX, maxY, minZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(minX, maxY, maxZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(minX, minY, maxZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(maxX, minY, maxZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(maxX, maxY, maxZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(maxX, maxY, minZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(maxX, minY, minZ).colorRgba(bright, bright, bright, alpha).endVertex();
      buffer.pos(maxX, minY, minZ).color(bright, bright, bright, 0.0F).endVertex();
      buffers.draw();
      GlStateCache.lineWidth(1.0F);
   }

   @Override
   public boolean isGlobal(StructureBlockEntity structure) {
      return true;
   }
}
