// Stand-in for the client's helper that spawns a particle into the game's particle manager.
package app.core;

import net.minecraft.client.Minecraft;

public class CollisionHelper {
   public static void spawnParticle(ParticleData data, boolean ignoreRange, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      Minecraft.getMinecraft().effectRenderer.spawnEffectParticle(data.particleId, x, y, z, xSpeed, ySpeed, zSpeed, data.args);
   }
}
