// Stand-in for one of the game's debug overlays; it draws nothing here.
package app.core;

import net.minecraft.client.Minecraft;

public class LightDebugRenderer implements RenderListener {
   private final Minecraft minecraft;

   public LightDebugRenderer(Minecraft minecraft) {
      this.minecraft = minecraft;
   }

   public void update(float partialTicks, long finishTimeNano) {
   }
}
