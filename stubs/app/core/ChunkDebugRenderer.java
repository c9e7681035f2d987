// Stand-in for one of the game's debug overlays; it draws nothing here.
package app.core;

import net.minecraft.client.Minecraft;

public class ChunkDebugRenderer implements RenderListener {
   private final Minecraft minecraft;

   public ChunkDebugRenderer(Minecraft minecraft) {
      this.minecraft = minecraft;
   }

   public void update(float partialTicks, long finishTimeNano) {
   }
}
