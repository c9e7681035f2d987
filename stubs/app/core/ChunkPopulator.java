// Stand-in for the game's villager trade kind: adds its trade to a villager's list.
package app.core;

import java.util.Random;

public interface ChunkPopulator {
   void populate(InteractionHandler merchant, RecipeList recipes, Random random);
}
