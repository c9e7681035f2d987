// Stand-in for one of the game's debug overlays; it draws nothing here.
package app.core;

import net.minecraft.client.Minecraft;

public class ChunkBorderRenderer2 implements RenderListener {
   private final Minecraft minecraft;

   public ChunkBorderRenderer2(Minecraft minecraft) {
      this.minecraft = minecraft;
   }

   public void update(float partialTicks, long finishTimeNano) {
   }
}
