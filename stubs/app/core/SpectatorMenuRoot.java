// Stand-in for the first page of the spectator menu: holds the items it is given.
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

public class SpectatorMenuRoot implements DataSource {
   private final List<ItemUseAccess> items = Lists.<ItemUseAccess>newArrayList();

   @Override
   public List<ItemUseAccess> getItems() {
      return this.items;
   }

   @Override
   public ConfigNode getPrompt() {
      return new TranslatableText("spectatorMenu.root.prompt");
   }
}
