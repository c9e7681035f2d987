// Stand-in for the game's texture base: a GL texture id handed out on first use (no GL), and the
// load step that subclasses fill in.
package app.core;

import java.io.IOException;

public abstract class AbstractTexture {
   protected int glTextureId = -1;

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
