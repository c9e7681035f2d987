// The client's helpers for the player's movement and the game's state.
package app.core;

import net.minecraft.client.Minecraft;

public class GameUtils {
   public static float timerSpeed = 1.0F;

   public static boolean isInGame() {
      return Minecraft.player != null && Minecraft.world != null;
   }

   public static boolean isMoving() {
      return Minecraft.player.moveForward != 0.0F || Minecraft.player.moveStrafing != 0.0F;
   }

   // Moves the player at the given speed in the direction it faces.
   public static void setSpeed(double speed) {
      double yaw = Math.toRadians(Minecraft.player.rotationYaw);
      Minecraft.player.motionX = -Math.sin(yaw) * speed;
      Minecraft.player.motionZ = Math.cos(yaw) * speed;
   }

   public static void applyFontScale(float scale) {
      timerSpeed = scale;
   }

   public static void activate() {
      Minecraft.getMinecraft().clickMouse();
   }
}
