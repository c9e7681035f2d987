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
   public static final Trigger PLACED_BLOCK = new Trigger("placed_block");
   public static final Trigger itemUsedOnBlock = new Trigger("item_used_on_block");
   public static final Trigger USED_ENDER_EYE = new Trigger("used_ender_eye");
   public static final Trigger BEACON = new Trigger("construct_beacon");
   public static final Trigger CHANGED_DIMENSION = new Trigger("changed_dimension");
   public static final Trigger CURED_VILLAGER = new Trigger("cured_zombie_villager");
   public static final Trigger EFFECTS_CHANGED = new Trigger("effects_changed");
   public static final Trigger ENDER_PEARL = new Trigger("ender_pearl");
   public static final Trigger ENTERED_NETHER = new Trigger("entered_nether");
   public static final Trigger ENTER_BLOCK = new Trigger("enter_block");
   public static final Trigger INVENTORY_CHANGED = new Trigger("inventory_changed");
   public static final Trigger LOCATION = new Trigger("location");
   public static final Trigger NETHER_TRAVEL = new Trigger("nether_travel");
   public static final Trigger PLAYER_KILLED_ENTITY = new Trigger("player_killed_entity");
   public static final Trigger RECIPE_UNLOCKED = new Trigger("recipe_unlocked");
   public static final Trigger SLEPT_IN_BED = new Trigger("slept_in_bed");
   public static final Trigger TAME_ANIMAL = new Trigger("tame_animal");
   public static final Trigger TICK = new Trigger("tick");
   public static final Trigger VILLAGER_TRADE = new Trigger("villager_trade");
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
}
