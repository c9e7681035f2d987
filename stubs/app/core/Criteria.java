// Stand-in for the game's table of advancement triggers and scoreboard criteria, each a shared instance.
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.Set;

public class Criteria {
   public static final ItemDurabilityTrigger ITEM_DURABILITY = new ItemDurabilityTrigger();
   public static final Trigger PLACED_BLOCK = new Trigger("placed_block");
   public static final Trigger itemUsedOnBlock = new Trigger("item_used_on_block");
   public static final Trigger USED_ENDER_EYE = new Trigger("used_ender_eye");
   public static final Trigger BEACON = new Trigger("construct_beacon");
   public static final Trigger CURED_VILLAGER = new Trigger("cured_zombie_villager");
   public static final Trigger ENDER_PEARL = new Trigger("ender_pearl");
   public static final Trigger VILLAGER_TRADE = new Trigger("villager_trade");
   public static final RecipeTrigger RECIPE_UNLOCKED = new RecipeTrigger("recipe_unlocked");
   public static final PlayerTrigger ENTER_BLOCK = new PlayerTrigger("enter_block");
   public static final PlayerTrigger TICK = new PlayerTrigger("tick");
   public static final PlayerTrigger NETHER_TRAVEL = new PlayerTrigger("levitation");
   public static final PlayerTrigger LOCATION = new PlayerTrigger("location");
   public static final PlayerTrigger PLAYER_KILLED_ENTITY = new PlayerTrigger("player_killed_entity");
   public static final PlayerTrigger SLEPT_IN_BED = new PlayerTrigger("slept_in_bed");
   public static final PlayerTrigger INVENTORY_CHANGED = new PlayerTrigger("inventory_changed");
   public static final PlayerTrigger EFFECTS_CHANGED = new PlayerTrigger("effects_changed");
   public static final PlayerTrigger CHANGED_DIMENSION = new PlayerTrigger("changed_dimension");
   public static final NetherTravelTrigger ENTERED_NETHER = new NetherTravelTrigger();
   public static final PlayerTrigger TAME_ANIMAL = new PlayerTrigger("tame_animal");

   /** A trigger whose criteria carry no conditions here. */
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

      /** The details of the event (places, stacks, entities) are not checked: every listener of the player is granted. */
      public void trigger(ServerPlayer player, Object... details) {
         PlayerAdvancements advancements = player.getStatHandler();
         Set<TypedEntry<ItemSimple>> set = this.listeners.get(advancements);
         if (set != null) {
            for (TypedEntry<ItemSimple> listener : Lists.newArrayList(set)) {
               listener.grantCriterion(advancements);
            }
         }
      }
   }

   public static class PlayerTrigger extends Trigger {
      PlayerTrigger(String id) {
         super(id);
      }
   }

   /** The recipe unlocked trigger: grants the listeners whose criterion names the recipe. */
   public static class RecipeTrigger implements CriterionSerializer<SingleTargetFilter> {
      private final ResourceLocation id;
      private final Map<PlayerAdvancements, RecipeListenerSet> listeners = Maps.newHashMap();

      RecipeTrigger(String id) {
         this.id = new ResourceLocation(id);
      }

      @Override
      public ResourceLocation getDisplayName() {
         return this.id;
      }

      @Override
      public void writeToBuffer(PlayerAdvancements advancements, TypedEntry<SingleTargetFilter> listener) {
         RecipeListenerSet set = this.listeners.get(advancements);
         if (set == null) {
            set = new RecipeListenerSet(advancements);
            this.listeners.put(advancements, set);
         }
         set.addListener(listener);
      }

      @Override
      public void readFromBuffer(PlayerAdvancements advancements, TypedEntry<SingleTargetFilter> listener) {
         RecipeListenerSet set = this.listeners.get(advancements);
         if (set != null) {
            set.removeListener(listener);
            if (set.isEmpty()) {
               this.listeners.remove(advancements);
            }
         }
      }

      @Override
      public void writeDefaults(PlayerAdvancements advancements) {
         this.listeners.remove(advancements);
      }

      /** The criterion names its recipe, which must be registered. */
      @Override
      public SingleTargetFilter deserialize(JsonObject json, JsonDeserializationContext context) {
         ResourceLocation name = new ResourceLocation(JsonHelper.getRequiredString(json, "recipe"));
         CraftingRecipe recipe = RecipeManager.getRecipe(name);
         if (recipe == null) {
            throw new JsonSyntaxException("Unknown recipe '" + name + "'");
         }
         return new SingleTargetFilter(recipe);
      }

      public void trigger(ServerPlayer player, CraftingRecipe recipe) {
         RecipeListenerSet set = this.listeners.get(player.getStatHandler());
         if (set != null) {
            set.dispatch(recipe);
         }
      }
   }
}
