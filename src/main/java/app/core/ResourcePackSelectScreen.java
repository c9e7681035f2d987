/*
 * Resource pack entry list whose only change from EntryListWidget is its title, localized from the
 * key resourcePack.selected.title.
 */
package app.core;

import java.util.List;

import net.minecraft.client.Minecraft;

public class ResourcePackSelectScreen extends EntryListWidget {

   public ResourcePackSelectScreen(Minecraft minecraft, int width, int height, List<ResourcePackListEntry> entries) {
      super(minecraft, width, height, entries);
   }

   @Override
   protected String getTitle() {
      return I18n2.format("resourcePack.selected.title");
   }

}
