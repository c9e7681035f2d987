// The client's test that the player is in a world.
package app.core;

import net.minecraft.client.Minecraft;

public class ClientState {
   public static boolean isActive() {
      return Minecraft.player != null && Minecraft.world != null;
   }
}
