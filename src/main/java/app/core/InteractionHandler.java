/*
 * Access point tying a player to a recipe list, a trade offer, an item stack, a config node, a
 * world and a position.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public interface InteractionHandler {
   void setPlayer(AbstractPlayer player);

   @Nullable
   AbstractPlayer getPlayer();

   @Nullable
   RecipeList getWatchedChunk(AbstractPlayer player);

   void setWatchedChunk(RecipeList chunk);

   void setRecipeBook(TradeOffer recipeBook);

   void setTexture(ItemStack texture);

   ConfigNode getInventory();

   World getWorld();

   BlockPos getPosition();
}
