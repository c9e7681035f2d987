// Stand-in for the shader pack switchboard: plain flags; with no shader pack loaded its hooks do
// nothing (no GL).
package shadersmod.client;

import app.core.BlockEntity;
import app.core.Hand;
import app.core.ItemStack;
import app.core.Vec3;

import net.minecraft.entity.Entity;

public class Shaders {
   public static boolean configNormalMap = false;
   public static boolean configSpecularMap = false;
   public static float blockLightLevel05 = 0.5F;
   public static float blockLightLevel06 = 0.6F;
   public static float blockLightLevel08 = 0.8F;

   public static boolean isShadowPass = false;
   public static boolean renderItemKeepDepthMask = false;
   public static boolean skipRenderHand = false;
   public static boolean underwaterOverlay = true;

   /**
    * The hand argument is ignored in this stub, so one flag answers for both hands, whereas the
    * real class keeps a separate skip flag for the main and off hand.
    */
   public static boolean isSkipRenderHand(Hand hand) {
      return skipRenderHand;
   }

   public static boolean isUnderwaterOverlay() {
      return underwaterOverlay;
   }

   public static void beginBlockEntities() {
   }

   public static void beginBeacon() {
   }

   public static void endBeacon() {
   }

   public static void beginClouds() {
   }

   public static void beginEntities() {
   }

   public static void disableFog() {
   }

   public static void disableTexture2D() {
   }

   public static void enableFog() {
   }

   public static void enableTexture2D() {
   }

   public static void endClouds() {
   }

   public static void endEntities() {
   }

   public static void loadShaderPack() {
   }

   public static void mcProfilerEndSection() {
   }

   public static void nextBlockEntity(BlockEntity blockEntity) {
   }

   public static void nextEntity(Entity entity) {
   }

   public static void postCelestialRotate() {
   }

   public static void preCelestialRotate() {
   }

   public static void preSkyList() {
   }

   public static void setItemToRenderMain(ItemStack stack) {
   }

   public static void setItemToRenderOff(ItemStack stack) {
   }

   public static void setSkyColor(Vec3 color) {
   }

   public static void uninit() {
   }
}
