// Stand-in for the game's resource pack list: its rows, under a title that the subclass gives.
package app.core;

import java.util.List;

import net.minecraft.client.Minecraft;

public abstract class EntryListWidget extends EntryList {
   private final List<ResourcePackListEntry> entries;

   public EntryListWidget(Minecraft minecraft, int width, int height, List<ResourcePackListEntry> entries) {
      super(minecraft, width, height, 32, height - 51, 36);
      this.entries = entries;
      this.setHeader(true, minecraft.fontRendererObj.FONT_HEIGHT + 4);
   }

   protected abstract String getTitle();

   @Override
   public ResourcePackListEntry getEntry(int index) {
      return this.entries.get(index);
   }

   @Override
   protected int getSize() {
      return this.entries.size();
   }

   @Override
   protected void drawHeader(int x, int y, SharedBuffers tessellator) {
      String title = this.getTitle();
      // Draws the title plain at y, unlike Minecraft's resource pack list, which underlines and
      // bolds it.
      this.mc.fontRendererObj.drawString(title, x + this.getListWidth() / 2 - this.mc.fontRendererObj.getStringWidth(title) / 2, y, 16777215);
   }
}
