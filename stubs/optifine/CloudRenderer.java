// Stand-in for the renderer's cloud display list cache: it asks for a rebuild whenever the cloud
// state it was given changes, and keeps whether a list has been built (no GL).
package optifine;

import app.core.Vec3;

import net.minecraft.client.Minecraft;

public class CloudRenderer {
   private final Minecraft mc;
   private boolean updated;
   private boolean renderFancy;
   private int cloudTickCounter;
   private Vec3 cloudColor;
   private boolean building;
   public int listsBuilt;

   public CloudRenderer(Minecraft mc) {
      this.mc = mc;
   }

   public void prepareToRender(boolean renderFancy, int cloudTickCounter, float partialTicks, Vec3 cloudColor) {
      if (this.renderFancy != renderFancy || this.cloudTickCounter != cloudTickCounter || this.cloudColor == null || cloudColor.squareDistanceTo(this.cloudColor) > 0.0D) {
         this.updated = false;
      }
      this.renderFancy = renderFancy;
      this.cloudTickCounter = cloudTickCounter;
      this.cloudColor = cloudColor;
   }

   public boolean shouldUpdateGlList() {
      return !this.updated;
   }

   public void startUpdateGlList() {
      this.building = true;
   }

   public void endUpdateGlList() {
      this.building = false;
      this.updated = true;
      ++this.listsBuilt;
   }

   public void renderGlList() {
   }

   public void reset() {
      this.updated = false;
   }
}
