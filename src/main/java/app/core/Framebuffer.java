/*
 * Owns an off-screen render target: a color texture attached to one framebuffer object, plus a
 * depth renderbuffer when hasDepth is set, whose contents can later be drawn to the screen as a
 * textured quad. GL steps are gated on OpenGlHelper.isFramebufferEnabled(); when it is off, resize
 * only records the viewport size and most methods do nothing. An id of -1 means no GL object
 * exists, which lets deleteFramebuffer and resize free old objects before createBuffers makes new
 * ones. Drawing into it goes through bindWrite, and reading it back goes through bindFramebuffer
 * or drawTexture.
 */
package app.core;

import java.nio.IntBuffer;

public class Framebuffer {
   /**
    * createBuffers sets texture and viewport sizes to the same values; drawTexture divides one by
    * the other to pick the texture area it samples.
    */
   public int textureWidth;
   public int textureHeight;
   public int viewportWidth;
   public int viewportHeight;
   public boolean hasDepth;
   public int framebufferId;
   public int colorTextureId;
   public int depthBufferId;
   public float[] clearColor;
   public int filterMode;

   public Framebuffer(int width, int height, boolean useDepthIn) {
      this.hasDepth = useDepthIn;
      this.framebufferId = -1;
      this.colorTextureId = -1;
      this.depthBufferId = -1;
      // The default clear color is white with zero alpha, stored in red, green, blue, alpha order.
      this.clearColor = new float[4];
      this.clearColor[0] = 1.0F;
      this.clearColor[1] = 1.0F;
      this.clearColor[2] = 1.0F;
      this.clearColor[3] = 0.0F;
      this.resize(width, height);
   }

   public void resize(int width, int height) {
      if (!OpenGlHelper.isFramebufferEnabled()) {
         this.viewportWidth = width;
         this.viewportHeight = height;
      } else {
         GlStateManager.enableDepthTest();
         // Existing GL objects are freed first, so repeated resizes do not leave the old
         // framebuffer, texture and renderbuffer allocated.
         if (this.framebufferId >= 0) {
            this.deleteFramebuffer();
         }

         this.createBuffers(width, height);
         this.checkFramebufferComplete();
         // Leaves the default framebuffer bound, so later drawing does not land in this target.
         OpenGlHelper.glBindFramebuffer(OpenGlHelper.GL_FRAMEBUFFER, 0);
      }
   }

   public void deleteFramebuffer() {
      if (OpenGlHelper.isFramebufferEnabled()) {
         // Unbinding comes first so that nothing being deleted is still bound. Each id is reset to
         // -1, so a second call skips it.
         this.unbindTexture();
         this.unbindFramebuffer();
         if (this.depthBufferId > -1) {
            OpenGlHelper.glDeleteRenderbuffers(this.depthBufferId);
            this.depthBufferId = -1;
         }

         if (this.colorTextureId > -1) {
            TextureUtils2.deleteTexture(this.colorTextureId);
            this.colorTextureId = -1;
         }

         if (this.framebufferId > -1) {
            OpenGlHelper.glBindFramebuffer(OpenGlHelper.GL_FRAMEBUFFER, 0);
            OpenGlHelper.glDeleteFramebuffers(this.framebufferId);
            this.framebufferId = -1;
         }
      }

   }

   public void createBuffers(int width, int height) {
      this.viewportWidth = width;
      this.viewportHeight = height;
      this.textureWidth = width;
      this.textureHeight = height;
      if (!OpenGlHelper.isFramebufferEnabled()) {
         // Without framebuffer support only the clear runs. bindWrite and unbindFramebuffer do
         // nothing in that case, so the clear acts on whatever target is current.
         this.clear();
      } else {
         this.framebufferId = OpenGlHelper.glGenFramebuffers();
         this.colorTextureId = TextureUtils2.genTextureId();
         if (this.hasDepth) {
            this.depthBufferId = OpenGlHelper.glGenRenderbuffers();
         }

         // setFilter binds and configures the new color texture before its storage is allocated
         // below.
         this.setFilter(9728);
         GlStateManager.bindTexture(this.colorTextureId);
         GlStateManager.texImage2D(3553, 0, 32856, this.textureWidth, this.textureHeight, 0, 6408, 5121, (IntBuffer)null);
         // The framebuffer must be bound here so that the attachment calls that follow apply to
         // it.
         OpenGlHelper.glBindFramebuffer(OpenGlHelper.GL_FRAMEBUFFER, this.framebufferId);
         OpenGlHelper.glFramebufferTexture2D(OpenGlHelper.GL_FRAMEBUFFER, OpenGlHelper.GL_COLOR_ATTACHMENT0, 3553, this.colorTextureId, 0);
         if (this.hasDepth) {
            OpenGlHelper.glBindRenderbuffer(OpenGlHelper.GL_RENDERBUFFER, this.depthBufferId);
            OpenGlHelper.glRenderbufferStorage(OpenGlHelper.GL_RENDERBUFFER, 33190, this.textureWidth, this.textureHeight);
            OpenGlHelper.glFramebufferRenderbuffer(OpenGlHelper.GL_FRAMEBUFFER, OpenGlHelper.GL_DEPTH_ATTACHMENT, OpenGlHelper.GL_RENDERBUFFER, this.depthBufferId);
         }

         // Starts the new target from the clear color, and from a cleared depth as well when depth
         // is present.
         this.clear();
         this.unbindTexture();
      }
   }

   public void setFilter(int filterMode) {
      if (OpenGlHelper.isFramebufferEnabled()) {
         this.filterMode = filterMode;
         GlStateManager.bindTexture(this.colorTextureId);
         // The first two parameters take filterMode, and the other two get one fixed value;
         // texture 0 is bound again afterward.
         GlStateManager.texParameteri(3553, 10241, filterMode);
         GlStateManager.texParameteri(3553, 10240, filterMode);
         GlStateManager.texParameteri(3553, 10242, 10496);
         GlStateManager.texParameteri(3553, 10243, 10496);
         GlStateManager.bindTexture(0);
      }
   }

   public void checkFramebufferComplete() {
      int i = OpenGlHelper.glCheckFramebufferStatus(OpenGlHelper.GL_FRAMEBUFFER);
      // Any status other than complete throws, with a named message for four known statuses and
      // the raw number otherwise.
      if (i != OpenGlHelper.GL_FRAMEBUFFER_COMPLETE) {
         if (i == OpenGlHelper.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT) {
            throw new RuntimeException("GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT");
         }

         if (i == OpenGlHelper.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT) {
            throw new RuntimeException("GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT");
         }

         if (i == OpenGlHelper.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER) {
            throw new RuntimeException("GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER");
         }

         if (i == OpenGlHelper.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER) {
            throw new RuntimeException("GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER");
         }

         throw new RuntimeException("glCheckFramebufferStatus returned unknown status:" + i);
      }

   }

   public void bindFramebuffer() {
      if (OpenGlHelper.isFramebufferEnabled()) {
         // Binds the color texture for sampling; bindWrite is the method that targets the
         // framebuffer for drawing.
         GlStateManager.bindTexture(this.colorTextureId);
      }

   }

   public void unbindTexture() {
      if (OpenGlHelper.isFramebufferEnabled()) {
         GlStateManager.bindTexture(0);
      }

   }

   public void bindWrite(boolean setViewport) {
      if (OpenGlHelper.isFramebufferEnabled()) {
         OpenGlHelper.glBindFramebuffer(OpenGlHelper.GL_FRAMEBUFFER, this.framebufferId);
         if (setViewport) {
            // The viewport is set only on request, and then to the stored viewport size.
            GlStateManager.viewport(0, 0, this.viewportWidth, this.viewportHeight);
         }
      }

   }

   public void unbindFramebuffer() {
      if (OpenGlHelper.isFramebufferEnabled()) {
         OpenGlHelper.glBindFramebuffer(OpenGlHelper.GL_FRAMEBUFFER, 0);
      }

   }

   public void setClearColor(float red, float green, float blue, float alpha) {
      this.clearColor[0] = red;
      this.clearColor[1] = green;
      this.clearColor[2] = blue;
      this.clearColor[3] = alpha;
   }

   public void draw(int width, int height) {
      this.drawTexture(width, height, true);
   }

   public void drawTexture(int width, int height, boolean blend) {
      if (OpenGlHelper.isFramebufferEnabled()) {
         // Alpha writes are masked, so the destination's alpha survives the copy. Both masks are
         // restored at the end, while the other state set here is left in place.
         GlStateManager.colorMask(true, true, true, false);
         GlStateManager.disableDepthTest();
         GlStateManager.depthMask(false);
         GlStateManager.matrixMode(5889);
         GlStateManager.loadIdentity();
         // Uses a top-left origin in screen pixels, with y running down from 0 to height. The quad
         // is pushed to depth 2000, between the near plane at 1000 and the far plane at 3000.
         GlStateManager.ortho(0.0D, (double)width, (double)height, 0.0D, 1000.0D, 3000.0D);
         GlStateManager.matrixMode(5888);
         GlStateManager.loadIdentity();
         GlStateManager.translate(0.0F, 0.0F, -2000.0F);
         GlStateManager.viewport(0, 0, width, height);
         GlStateManager.enableTexture2D();
         GlStateManager.disableLighting();
         GlStateManager.disableAlphaTest();
         if (blend) {
            GlStateManager.enableBlend();
            GlStateManager.enableColorMaterial();
         }

         GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
         this.bindFramebuffer();
         float f = (float)width;
         float f1 = (float)height;
         // Only the used part of the texture is sampled.
         float f2 = (float)this.viewportWidth / (float)this.textureWidth;
         float f3 = (float)this.viewportHeight / (float)this.textureHeight;
         SharedBuffers pooledbufferbuilder = SharedBuffers.getInstance();
         BufferBuilder bufferbuilder = pooledbufferbuilder.getBuffer();
         bufferbuilder.begin(7, DefaultVertexFormats.positionUvColorFormat);
         // The bottom screen edge samples texture row 0 and the top edge samples row f3, which
         // flips the image vertically. With a viewport of 800 and a texture of 1024, f2 is
         // 0.78125.
         bufferbuilder.pos(0.0D, (double)f1, 0.0D).putUV(0.0D, 0.0D).colorRgba(255, 255, 255, 255).endVertex();
         bufferbuilder.pos((double)f, (double)f1, 0.0D).putUV((double)f2, 0.0D).colorRgba(255, 255, 255, 255).endVertex();
         bufferbuilder.pos((double)f, 0.0D, 0.0D).putUV((double)f2, (double)f3).colorRgba(255, 255, 255, 255).endVertex();
         bufferbuilder.pos(0.0D, 0.0D, 0.0D).putUV(0.0D, (double)f3).colorRgba(255, 255, 255, 255).endVertex();
         pooledbufferbuilder.draw();
         this.unbindTexture();
         GlStateManager.depthMask(true);
         GlStateManager.colorMask(true, true, true, true);
      }

   }

   public void clear() {
      this.bindWrite(true);
      GlStateManager.clearColor(this.clearColor[0], this.clearColor[1], this.clearColor[2], this.clearColor[3]);
      // The color bit is always cleared. The depth bit is ORed in only when a depth buffer exists,
      // after the depth clear value is set to 1.0.
      int i = 16384;
      if (this.hasDepth) {
         GlStateManager.clearDepth(1.0D);
         i |= 256;
      }

      GlStateManager.clear(i);
      this.unbindFramebuffer();
   }
}
