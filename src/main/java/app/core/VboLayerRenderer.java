package app.core;

import optifine.Config;

import shadersmod.client.ShadersRender;

public class VboLayerRenderer extends RenderList {
   @Override
   public void renderLayer(BlockRenderLayer layer) {
      if (this.initialized) {
         for(ChunkRender chunkrenderdispatcher$chunkrender : this.renderChunks) {
            BufferHolder vertexbuffer = chunkrenderdispatcher$chunkrender.getBuffer(layer.ordinal());
            GlStateCache.pushMatrix();
            this.preRenderChunk(chunkrenderdispatcher$chunkrender);
            chunkrenderdispatcher$chunkrender.restoreModelView();
            vertexbuffer.bindBuffer();
            this.setupVertexPointers();
            vertexbuffer.drawArrays(7);
            GlStateCache.popMatrix();
         }

         OpenGlHelper.glBindBuffer(OpenGlHelper.GL_ARRAY_BUFFER, 0);
         GlStateCache.resetColor();
         this.renderChunks.clear();
      }
   }

   private void setupVertexPointers() {
      if (Config.isShaders()) {
         ShadersRender.setupArrayPointersVbo();
      } else {
         GlStateCache.vertexPointer(3, 5126, 28, 0);
         GlStateCache.colorPointer(4, 5121, 28, 12);
         GlStateCache.texCoordPointer(2, 5126, 28, 16);
         OpenGlHelper.setClientActiveTexture(OpenGlHelper.lightmapTexUnit);
         GlStateCache.texCoordPointer(2, 5122, 28, 24);
         OpenGlHelper.setClientActiveTexture(OpenGlHelper.defaultTexUnit);
      }
   }
}
