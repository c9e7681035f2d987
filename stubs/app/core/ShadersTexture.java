// Stand-in for the game's texture object interface: its GL id, its blur/mipmap switch and its load
// step.
package app.core;

import java.io.IOException;

public interface ShadersTexture {
   int getGlTextureId();

   void setBlurMipmap(boolean blur, boolean mipmap);

   void restoreLastBlurMipmap();

   void loadTexture(ResourceSource resourceManager) throws IOException;
}
