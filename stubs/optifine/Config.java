// Stand-in for the renderer's settings switchboard: plain settable flags and the shared resource
// manager and block atlas, no GL.
package optifine;

import app.core.ResourceLocation;
import app.core.ResourceSource;
import app.core.TextureMap;

import java.io.IOException;

public class Config {
   public static boolean multiTexture = false;
   public static boolean shaders = false;
   public static ResourceSource resourceManager;
   public static TextureMap textureMap;

   public static boolean isMultiTexture() {
      return multiTexture;
   }

   public static boolean fastRender = false;
   public static Thread minecraftThread;

   public static boolean isFastRender() {
      return fastRender;
   }

   public static boolean isMinecraftThread() {
      return Thread.currentThread() == minecraftThread;
   }

   public static boolean isShaders() {
      return shaders;
   }

   public static ResourceSource getResourceManager() {
      return resourceManager;
   }

   public static TextureMap getTextureMap() {
      return textureMap;
   }

   public static boolean hasResource(ResourceLocation location) {
      try {
         return resourceManager.getResource(location) != null;
      } catch (IOException e) {
         return false;
      }
   }

   public static boolean customColors = false;

   public static boolean isCustomColors() {
      return customColors;
   }
}
