// Stand-in for the game's resource pack list entry: the pack selection screen it sits in and the client.
package app.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class ListEntry {
   public final Screen screen;
   public final Minecraft minecraft;

   public ListEntry(Screen screen, Minecraft minecraft) {
      this.screen = screen;
      this.minecraft = minecraft;
   }

   /** The pack screen: the entries in the list on the right, and each entry's list. */
   public static class Screen extends BaseScreen {
      private final List<ListEntry> entries = new ArrayList<ListEntry>();
      private final List<ListEntry> available = new ArrayList<ListEntry>();

      public List<ListEntry> getEntries() {
         return this.entries;
      }

      public List<ListEntry> getListFor(ListEntry entry) {
         return this.entries.contains(entry) ? this.entries : this.available;
      }
   }
}
