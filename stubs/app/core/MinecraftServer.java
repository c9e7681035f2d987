// Stand-in for the game's integrated server: the server run inside the client, with one world.
package app.core;

import net.minecraft.client.Minecraft;

public class MinecraftServer extends MinecraftServer2 {
   public Minecraft client;

   public MinecraftServer(Minecraft client) {
      this.client = client;
   }

   public core.World2 getWorld() {
      return this.getWorld(0);
   }
}
