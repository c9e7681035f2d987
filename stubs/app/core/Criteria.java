// Stand-in for the game's table of advancement triggers and scoreboard criteria, each a shared instance.
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

public class Criteria {
   public static final ItemDurabilityTrigger ITEM_DURABILITY = new ItemDurabilityTrigger();
   public static final BlockItemTrigger PLACED_BLOCK = new BlockItemTrigger("placed_block");
   public static final BlockItemTrigger itemUsedOnBlock = new BlockItemTrigger("item_used_on_block");
   public static final PositionTrigger USED_ENDER_EYE = new PositionTrigger("used_ender_eye");
   public static final RecipeTrigger RECIPE_UNLOCKED = new RecipeTrigger("recipe_unlocked");

   /** A trigger whose criteria carry no conditions here: firing it grants every listener of the player. */
   public static class Trigger implements CriterionSerializer<ItemSimple> {
      private final ResourceLocation id;
      private final Map<PlayerAdvancements, Set<TypedEntry<ItemSimple>>> listeners = Maps.newHashMap();

      Trigger(String id) {
         this.id = new ResourceLocation(id);
      }

      @Override
      public ResourceLocation getDisplayName() {
         return this.id;
      }

      @Override
      public void writeToBuffer(PlayerAdvancements advancements, TypedEntry<ItemSimple> listener) {
         Set<TypedEntry<ItemSimple>> set = this.listeners.get(advancements);
         if (set == null) {
            set = Sets.newHashSet();
            this.listeners.put(advancements, set);
         }
         set.add(listener);
      }

      @Override
      public void readFromBuffer(PlayerAdvancements advancements, TypedEntry<ItemSimple> listener) {
         Set<TypedEntry<ItemSimple>> set = this.listeners.get(advancements);
         if (set != null) {
            set.remove(listener);
            if (set.isEmpty()) {
               this.listeners.remove(advancements);
            }
         }
      }

      @Override
      public void writeDefaults(PlayerAdvancements advancements) {
         this.listeners.remove(advancements);
      }

      @Override
      public ItemSimple deserialize(JsonObject json, JsonDeserializationContext context) {
         return new ItemSimple();
      }

      protected void fire(ServerPlayer player) {
         PlayerAdvancements advancements = player.getStatHandler();
         Set<TypedEntry<ItemSimple>> set = this.listeners.get(advancements);
         if (set != null) {
            for (TypedEntry<ItemSimple> listener : Lists.newArrayList(set)) {
               listener.grantCriterion(advancements);
            }
         }
      }
   }

   public static class BlockItemTrigger extends Trigger {
      BlockItemTrigger(String id) {
         super(id);
      }

      public void trigger(ServerPlayer player, BlockPos pos, ItemStack stack) {
         this.fire(player);
      }
   }

   public static class PositionTrigger extends Trigger {
      PositionTrigger(String id) {
         super(id);
      }

      public void trigger(ServerPlayer player, BlockPos pos) {
         this.fire(player);
      }
   }

   public static class RecipeTrigger extends Trigger {
      RecipeTrigger(String id) {
         super(id);
      }

      public void trigger(ServerPlayer player, CraftingRecipe recipe) {
         this.fire(player);
      }
   }
}
