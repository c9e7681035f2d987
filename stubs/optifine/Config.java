// Stand-in for the renderer's settings switchboard: plain settable flags and the shared resource
// manager and block atlas, no GL.
package optifine;

import app.core.ResourceLocation;
import app.core.ResourceSource;
import app.core.TextureMap;

import java.io.IOException;

/**
 * Each setting is a public static field returned as it stands, so behaviour changes only when a
 * caller assigns it; the real class reads most of these from the game's video options.
 */
public class Config {
   public static boolean multiTexture = false;
   public static boolean shaders = false;
   public static ResourceSource resourceManager;
   public static TextureMap textureMap;

   public static boolean isMultiTexture() {
      return multiTexture;
   }

   public static boolean fastRender = false;
   /**
    * Stays null until assigned, so isMinecraftThread is false on every thread; the real class
    * records the game thread at start-up.
    */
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

   /**
    * Throws a NullPointerException while resourceManager is unassigned, rather than asking the
    * game's own resource manager.
    */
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

   public static boolean dynamicLights = false;

   public static boolean isDynamicLights() {
      return dynamicLights;
   }

   public static boolean potionParticles = true;

   public static boolean isPotionParticles() {
      return potionParticles;
   }

   public static boolean skyEnabled = true;

   public static boolean isSkyEnabled() {
      return skyEnabled;
   }

   public static boolean fogOff = false;

   public static boolean isFogOff() {
      return fogOff;
   }

   public static boolean animatedExplosion = true;

   public static boolean isAnimatedExplosion() {
      return animatedExplosion;
   }

   public static boolean treesFancy = true;

   public static boolean isTreesFancy() {
      return treesFancy;
   }

   public static boolean drippingWaterLava = true;

   public static boolean isDrippingWaterLava() {
      return drippingWaterLava;
   }

   public static boolean animatedSmoke = true;

   public static boolean isAnimatedSmoke() {
      return animatedSmoke;
   }

   public static boolean waterParticles = true;

   public static boolean isWaterParticles() {
      return waterParticles;
   }

   public static boolean voidParticles = true;

   public static boolean isVoidParticles() {
      return voidParticles;
   }

   public static boolean sunTexture = true;

   public static boolean isSunTexture() {
      return sunTexture;
   }

   public static boolean sunMoonEnabled = true;

   public static boolean isSunMoonEnabled() {
      return sunMoonEnabled;
   }

   public static boolean starsEnabled = true;

   public static boolean isStarsEnabled() {
      return starsEnabled;
   }

   public static boolean moonTexture = true;

   public static boolean isMoonTexture() {
      return moonTexture;
   }

   public static boolean mipmaps = false;

   public static boolean isMipmaps() {
      return mipmaps;
   }

   public static boolean fireworkParticles = true;

   public static boolean isFireworkParticles() {
      return fireworkParticles;
   }

   public static boolean droppedItemsFancy = true;

   public static boolean isDroppedItemsFancy() {
      return droppedItemsFancy;
   }

   public static boolean cloudsOff = false;

   public static boolean isCloudsOff() {
      return cloudsOff;
   }

   public static boolean cloudsFancy = true;

   public static boolean isCloudsFancy() {
      return cloudsFancy;
   }

   public static boolean betterSnow = false;

   public static boolean isBetterSnow() {
      return betterSnow;
   }

   public static boolean antialiasing = false;

   public static boolean isAntialiasing() {
      return antialiasing;
   }

   public static boolean animatedRedstone = true;

   public static boolean isAnimatedRedstone() {
      return animatedRedstone;
   }

   public static boolean animatedPortal = true;

   public static boolean isAnimatedPortal() {
      return animatedPortal;
   }

   public static boolean animatedFlame = true;

   public static boolean isAnimatedFlame() {
      return animatedFlame;
   }

   public static boolean alternateBlocks = false;

   public static boolean isAlternateBlocks() {
      return alternateBlocks;
   }

   public static boolean zoomMode = false;
   public static float ambientOcclusionLevel = 1.0F;
   public static int updatesPerFrame = 1;

   public static float getAmbientOcclusionLevel() {
      return ambientOcclusionLevel;
   }

   public static int getUpdatesPerFrame() {
      return updatesPerFrame;
   }

   public static String getVersionDebug() {
      return "";
   }

   public static byte[] readAll(java.io.InputStream in) throws IOException {
      java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
      byte[] buf = new byte[1024];
      int n;
      while ((n = in.read(buf)) > 0) {
         out.write(buf, 0, n);
      }
      in.close();
      return out.toByteArray();
   }
}
