// Stand-in for the game's loot condition: whether a loot entry or function applies this time.
package app.core;

import java.util.Random;

public interface RandomPlacement {
   boolean canPlace(Random random, LootContext context);
}
