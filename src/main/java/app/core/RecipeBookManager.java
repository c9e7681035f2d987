/*
 * Tracks one player's recipe book on the server, using the enabled and secondary bit sets and the
 * guiOpen and filteringCraftable flags inherited from BlockFlagSet, indexed by getIndex.
 * addRecipes and removeRecipes change the bits and then send the player a packet listing only the
 * recipes that changed. syncToPlayer sends an INIT packet carrying the full unlocked and displayed
 * lists. save and load turn the bit sets into lists of registry key strings in NBT and back.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RecipeBookManager extends BlockFlagSet {
   private static final Logger LOGGER = LogManager.getLogger();

   public void addRecipes(List<CraftingRecipe> recipes, ServerPlayer player) {
      List<CraftingRecipe> list = Lists.newArrayList();

      for(CraftingRecipe craftingrecipe : recipes) {
         // Skips recipes whose enabled bit is already set and dynamic recipes; only recipes that
         // pass are unlocked, marked for display, reported and counted by the unlock criterion.
         if (!enabled.get(getIndex(craftingrecipe)) && !craftingrecipe.isDynamic()) {
            unlock(craftingrecipe);
            addSecondary(craftingrecipe);
            list.add(craftingrecipe);
            Criteria.RECIPE_UNLOCKED.trigger(player, craftingrecipe);
         }
      }

      // Sent even when nothing changed, in which case the ADD packet carries an empty list.
      sendUpdate(ChangeType2.ADD, player, list);
   }

   public void removeRecipes(List<CraftingRecipe> recipes, ServerPlayer player) {
      List<CraftingRecipe> list = Lists.newArrayList();

      for(CraftingRecipe craftingrecipe : recipes) {
         // Only recipes currently enabled are removed and reported; the secondary bits are not
         // touched here.
         if (enabled.get(getIndex(craftingrecipe))) {
            remove(craftingrecipe);
            list.add(craftingrecipe);
         }
      }

      sendUpdate(ChangeType2.REMOVE, player, list);
   }

   private void sendUpdate(ChangeType2 type, ServerPlayer player, List<CraftingRecipe> recipes) {
      // ADD and REMOVE packets leave the displayed list empty; only syncToPlayer fills it.
      player.connection.send(new RecipeBookPacket(type, recipes, Collections.emptyList(), guiOpen, filteringCraftable));
   }

   public CompoundTag save() {
      CompoundTag compoundnbt = new CompoundTag();
      compoundnbt.putBoolean("isGuiOpen", guiOpen);
      compoundnbt.putBoolean("isFilteringCraftable", filteringCraftable);
      NbtList listnbt = new NbtList();

      for(CraftingRecipe craftingrecipe : getRecipes()) {
         // Recipes are saved by registry key, so load can find them again by name.
         listnbt.add(new StringTag(RecipeManager.REGISTRY.getKey(craftingrecipe).toString()));
      }

      compoundnbt.put("recipes", listnbt);
      NbtList listnbt1 = new NbtList();

      for(CraftingRecipe craftingrecipe1 : getDisplayedRecipes()) {
         listnbt1.add(new StringTag(RecipeManager.REGISTRY.getKey(craftingrecipe1).toString()));
      }

      compoundnbt.put("toBeDisplayed", listnbt1);
      return compoundnbt;
   }

   public void load(CompoundTag tag) {
      // load adds to whatever bits are already set; it does not clear them first.
      guiOpen = tag.getBoolean("isGuiOpen");
      filteringCraftable = tag.getBoolean("isFilteringCraftable");
      // 8 is the NBT string tag type, matching the StringTag entries written by save.
      NbtList listnbt = tag.getList("recipes", 8);

      for(int i = 0; i < listnbt.size(); ++i) {
         ResourceLocation resourcelocation = new ResourceLocation(listnbt.getString(i));
         CraftingRecipe craftingrecipe = RecipeManager.getRecipe(resourcelocation);
         // Unknown ids are logged and skipped, so the next save leaves them out.
         if (craftingrecipe == null) {
            LOGGER.info("Tried to load unrecognized recipe: {} removed now.", resourcelocation);
         } else {
            unlock(craftingrecipe);
         }
      }

      NbtList listnbt1 = tag.getList("toBeDisplayed", 8);

      for(int j = 0; j < listnbt1.size(); ++j) {
         ResourceLocation resourcelocation1 = new ResourceLocation(listnbt1.getString(j));
         CraftingRecipe craftingrecipe1 = RecipeManager.getRecipe(resourcelocation1);
         if (craftingrecipe1 == null) {
            LOGGER.info("Tried to load unrecognized recipe: {} removed now.", resourcelocation1);
         } else {
            addSecondary(craftingrecipe1);
         }
      }

   }

   private List<CraftingRecipe> getRecipes() {
      List<CraftingRecipe> list = Lists.newArrayList();

      // nextSetBit walks the set indices in ascending order and returns -1 after the last, which
      // ends the loop.
      for(int i = enabled.nextSetBit(0); i >= 0; i = enabled.nextSetBit(i + 1)) {
         list.add(RecipeManager.REGISTRY.getByIndex(i));
      }

      return list;
   }

   private List<CraftingRecipe> getDisplayedRecipes() {
      List<CraftingRecipe> list = Lists.newArrayList();

      for(int i = secondary.nextSetBit(0); i >= 0; i = secondary.nextSetBit(i + 1)) {
         list.add(RecipeManager.REGISTRY.getByIndex(i));
      }

      return list;
   }

   public void syncToPlayer(ServerPlayer player) {
      player.connection.send(new RecipeBookPacket(ChangeType2.INIT, getRecipes(), getDisplayedRecipes(), guiOpen, filteringCraftable));
   }
}
