// Stand-in for the game's spectator menu page: the items it shows and its title.
package app.core;

import java.util.List;

public interface DataSource {
   List<ItemUseAccess> getItems();

   ConfigNode getPrompt();
}
