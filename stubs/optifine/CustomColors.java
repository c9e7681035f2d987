// Stand-in for the optional custom colour packs: with none loaded, every colour stays as the game gives it.
package optifine;

import app.core.PotionEffectType;

/**
 * Each method ignores its world, position and particle arguments and gives back the colour it was
 * handed, or -1, whatever packs are present, unlike the real class.
 */
public class CustomColors {
   public static int getPotionColor(PotionEffectType effect, int defaultColor) {
      return defaultColor;
   }

   public static int getColorMultiplier(app.core.BakedQuadData quad, app.core.BlockState state, app.core.BlockAccess world, app.core.BlockPos pos, RenderEnv renderEnv) {
      return -1;
   }

   public static app.core.Vec3 getSkyColor(app.core.Vec3 skyColor, app.core.MultiplayerWorld world, double x, double y, double z) {
      return skyColor;
   }

   public static app.core.Vec3 getWorldSkyColor(app.core.Vec3 skyColor, app.core.MultiplayerWorld world, net.minecraft.entity.Entity viewer, float partialTicks) {
      return skyColor;
   }

   public static void updateMyceliumFX(net.minecraft.client.particle.Particle particle) {
   }

   public static void updatePortalFX(net.minecraft.client.particle.Particle particle) {
   }

   public static void updateReddustFX(net.minecraft.client.particle.Particle particle, app.core.MultiplayerWorld world, double x, double y, double z) {
   }

   public static void updateWaterFX(net.minecraft.client.particle.Particle particle, app.core.MultiplayerWorld world, double x, double y, double z, RenderEnv renderEnv) {
   }
}
