// Stand-in for the game's texture base: a GL texture id handed out on first use (no GL), and the
// load step that subclasses fill in.
package app.core;

import java.io.IOException;

public abstract class AbstractTexture implements ShadersTexture {
   protected int glTextureId = -1;
   protected boolean blur;
   protected boolean mipmap;
   private boolean lastBlur;
   private boolean lastMipmap;

   public void setBlurMipmap(boolean blur, boolean mipmap) {
      this.lastBlur = this.blur;
      this.lastMipmap = this.mipmap;
      this.blur = blur;
      this.mipmap = mipmap;
   }

   public void restoreLastBlurMipmap() {
      this.blur = this.lastBlur;
      this.mipmap = this.lastMipmap;
   }

   public int getGlTextureId() {
      if (this.glTextureId == -1) {
         this.glTextureId = TextureUtils2.genTextureId();
      }
      return this.glTextureId;
   }

   public void deleteGlTexture() {
      if (this.glTextureId != -1) {
         TextureUtils2.deleteTexture(this.glTextureId);
         this.glTextureId = -1;
      }
   }

   public abstract void loadTexture(ResourceSource resourceManager) throws IOException;
}
