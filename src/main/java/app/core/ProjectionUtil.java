// The client's rotation helper: the yaw and pitch from the player's eyes to a point.
package app.core;

import net.minecraft.client.Minecraft;

public class ProjectionUtil {
   public static float[] getRotations(Vec3 target, boolean random, float yawSpeed, float pitchSpeed, float spread) {
      double dx = target.xCoord - Minecraft.player.posX;
      double dy = target.yCoord - (Minecraft.player.posY + Minecraft.player.getEyeHeight());
      double dz = target.zCoord - Minecraft.player.posZ;
      float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
      float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
      return new float[]{yaw, pitch};
   }
}
