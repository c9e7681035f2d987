// Stand-in for the game's table of advancement triggers and scoreboard criteria, each a shared instance, found by
// its id.
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.Entity;

public class Criteria {
   /**
    * Holds only the triggers registered below, so get gives null for ids that the game also
    * registers, such as summoned_entity or brewed_potion.
    */
   private static final Map<ResourceLocation, CriterionSerializer<?>> TRIGGERS = Maps.newLinkedHashMap();
   public static final SimpleTrigger IMPOSSIBLE = register(new SimpleTrigger());
   public static final ItemDurabilityTrigger ITEM_DURABILITY = register(new ItemDurabilityTrigger());
   public static final Trigger PLACED_BLOCK = register(new Trigger("placed_block"));
   public static final Trigger itemUsedOnBlock = register(new Trigger("item_used_on_block"));
   public static final Trigger USED_ENDER_EYE = register(new Trigger("used_ender_eye"));
   public static final Trigger BEACON = register(new Trigger("construct_beacon"));
   // The bred-animals trigger (two parents and a child), under the name the breeding goal uses.
   public static final Trigger CURED_VILLAGER = register(new Trigger("bred_animals"));
   public static final Trigger ENDER_PEARL = register(new Trigger("ender_pearl"));
   public static final Trigger VILLAGER_TRADE = register(new Trigger("villager_trade"));
   public static final RecipeTrigger RECIPE_UNLOCKED = register(new RecipeTrigger("recipe_unlocked"));
   public static final PlayerTrigger ENTER_BLOCK = register(new PlayerTrigger("enter_block"));
   public static final PlayerTrigger TICK = register(new PlayerTrigger("tick"));
   /**
    * Registered under the id levitation, whose criteria read no conditions here; the game's
    * levitation trigger tests distance and duration.
    */
   public static final PlayerTrigger NETHER_TRAVEL = register(new PlayerTrigger("levitation"));
   public static final PlayerTrigger LOCATION = register(new PlayerTrigger("location"));
   public static final KilledTrigger PLAYER_KILLED_ENTITY = register(new KilledTrigger("player_killed_entity"));
   public static final PlayerTrigger SLEPT_IN_BED = register(new PlayerTrigger("slept_in_bed"));
   public static final PlayerTrigger INVENTORY_CHANGED = register(new PlayerTrigger("inventory_changed"));
   public static final PlayerTrigger EFFECTS_CHANGED = register(new PlayerTrigger("effects_changed"));
   public static final DimensionTrigger CHANGED_DIMENSION = register(new DimensionTrigger("changed_dimension"));
   public static final NetherTravelTrigger ENTERED_NETHER = register(new NetherTravelTrigger());
   public static final PlayerTrigger TAME_ANIMAL = register(new PlayerTrigger("tame_animal"));
   public static final ItemTrigger CONSUME_ITEM = register(new ItemTrigger("consume_item"));

   private static <T extends CriterionSerializer<?>> T register(T trigger) {
      // A repeated id silently replaces the earlier trigger here, while the game's registration
      // throws IllegalArgumentException on a duplicate id.
      TRIGGERS.put(trigger.getDisplayName(), trigger);
      return trigger;
   }

   /** The trigger of that id, or null. */
   public static CriterionSerializer<?> get(ResourceLocation id) {
      return TRIGGERS.get(id);
   }

   public static Collection<CriterionSerializer<?>> getAll() {
      return TRIGGERS.values();
   }

   /** A trigger whose criteria carry no conditions here, unless a kind below tests them: the player's listeners whose criterion holds are granted. */
   public static class Trigger implements CriterionSerializer<AbstractCriterionInstance> {
      private final ResourceLocation id;
      private final Map<PlayerAdvancements, Set<TypedEntry<AbstractCriterionInstance>>> listeners = Maps.newHashMap();

      Trigger(String id) {
         this.id = new ResourceLocation(id);
      }

      @Override
      public ResourceLocation getDisplayName() {
         return this.id;
      }

      @Override
      public void writeToBuffer(PlayerAdvancements advancements, TypedEntry<AbstractCriterionInstance> listener) {
         Set<TypedEntry<AbstractCriterionInstance>> set = this.listeners.get(advancements);
         if (set == null) {
            set = Sets.newHashSet();
            this.listeners.put(advancements, set);
         }
         set.add(listener);
      }

      @Override
      public void readFromBuffer(PlayerAdvancements advancements, TypedEntry<AbstractCriterionInstance> listener) {
         Set<TypedEntry<AbstractCriterionInstance>> set = this.listeners.get(advancements);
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
      public AbstractCriterionInstance deserialize(JsonObject json, JsonDeserializationContext context) {
         return new AbstractCriterionInstance(this.id);
      }

      /** Whether the criterion holds for the details of the event. */
      protected boolean test(AbstractCriterionInstance criterion, Object... details) {
         return true;
      }

      public void trigger(ServerPlayer player, Object... details) {
         PlayerAdvancements advancements = player.getStatHandler();
         Set<TypedEntry<AbstractCriterionInstance>> set = this.listeners.get(advancements);
         if (set != null) {
            for (TypedEntry<AbstractCriterionInstance> listener : Lists.newArrayList(set)) {
               if (this.test(listener.getValue(), details)) {
                  listener.grantCriterion(advancements);
               }
            }
         }
      }
   }

   public static class PlayerTrigger extends Trigger {
      PlayerTrigger(String id) {
         super(id);
      }
   }

   /** The changed dimension trigger: its criteria may name the dimension left ("from") and the one entered ("to"). */
   public static class DimensionTrigger extends PlayerTrigger {
      DimensionTrigger(String id) {
         super(id);
      }

      @Override
      public AbstractCriterionInstance deserialize(JsonObject json, JsonDeserializationContext context) {
         return new DimensionCriterion(this.getDisplayName(), dimension(json, "from"), dimension(json, "to"));
      }

      private static DimensionKind dimension(JsonObject json, String key) {
         if (!json.has(key)) {
            return null;
         }
         String name = JsonHelper.getRequiredString(json, key);
         for (DimensionKind kind : DimensionKind.values()) {
            if (kind.getName().equals(name)) {
               return kind;
            }
         }
         throw new JsonSyntaxException("Unknown dimension '" + name + "'");
      }

      @Override
      protected boolean test(AbstractCriterionInstance criterion, Object... details) {
         DimensionCriterion dimensions = (DimensionCriterion)criterion;
         return (dimensions.from == null || dimensions.from == details[0]) && (dimensions.to == null || dimensions.to == details[1]);
      }
   }

   static class DimensionCriterion extends AbstractCriterionInstance {
      final DimensionKind from;
      final DimensionKind to;

      DimensionCriterion(ResourceLocation id, DimensionKind from, DimensionKind to) {
         super(id);
         this.from = from;
         this.to = to;
      }
   }

   /** The player killed entity trigger: each player's listeners are kept by the first commit's TriggerRegistry. */
   public static class KilledTrigger implements CriterionSerializer<CombinedEntityPredicate> {
      private final ResourceLocation id;
      private final Map<PlayerAdvancements, TriggerRegistry> listeners = Maps.newHashMap();

      KilledTrigger(String id) {
         this.id = new ResourceLocation(id);
      }

      @Override
      public ResourceLocation getDisplayName() {
         return this.id;
      }

      @Override
      public void writeToBuffer(PlayerAdvancements advancements, TypedEntry<CombinedEntityPredicate> listener) {
         TriggerRegistry registry = this.listeners.get(advancements);
         if (registry == null) {
            registry = new TriggerRegistry(advancements);
            this.listeners.put(advancements, registry);
         }
         registry.add(listener);
      }

      @Override
      public void readFromBuffer(PlayerAdvancements advancements, TypedEntry<CombinedEntityPredicate> listener) {
         TriggerRegistry registry = this.listeners.get(advancements);
         if (registry != null) {
            registry.remove(listener);
            if (registry.isEmpty()) {
               this.listeners.remove(advancements);
            }
         }
      }

      @Override
      public void writeDefaults(PlayerAdvancements advancements) {
         this.listeners.remove(advancements);
      }

      @Override
      public CombinedEntityPredicate deserialize(JsonObject json, JsonDeserializationContext context) {
         return new CombinedEntityPredicate(this.id, BlockPredicateTester.deserialize(json.get("entity")), DamageTypePredicate.deserialize(json.get("killing_blow")));
      }

      public void trigger(ServerPlayer player, Entity entity, DamageSource source) {
         TriggerRegistry registry = this.listeners.get(player.getStatHandler());
         if (registry != null) {
            registry.trigger(player, entity, source);
         }
      }
   }

   /** The consume item trigger: each player's listeners are kept by the first commit's TriggerRegistry2. */
   public static class ItemTrigger implements CriterionSerializer<FilterWrapper> {
      private final ResourceLocation id;
      private final Map<PlayerAdvancements, TriggerRegistry2> listeners = Maps.newHashMap();

      ItemTrigger(String id) {
         this.id = new ResourceLocation(id);
      }

      @Override
      public ResourceLocation getDisplayName() {
         return this.id;
      }

      @Override
      public void writeToBuffer(PlayerAdvancements advancements, TypedEntry<FilterWrapper> listener) {
         TriggerRegistry2 registry = this.listeners.get(advancements);
         if (registry == null) {
            registry = new TriggerRegistry2(advancements);
            this.listeners.put(advancements, registry);
         }
         registry.addListener(listener);
      }

      @Override
      public void readFromBuffer(PlayerAdvancements advancements, TypedEntry<FilterWrapper> listener) {
         TriggerRegistry2 registry = this.listeners.get(advancements);
         if (registry != null) {
            registry.removeListener(listener);
            if (registry.isEmpty()) {
               this.listeners.remove(advancements);
            }
         }
      }

      @Override
      public void writeDefaults(PlayerAdvancements advancements) {
         this.listeners.remove(advancements);
      }

      @Override
      public FilterWrapper deserialize(JsonObject json, JsonDeserializationContext context) {
         return new FilterWrapper(this.id, ItemPredicate.deserialize(json.get("item")));
      }

      public void trigger(ServerPlayer player, ItemStack stack) {
         TriggerRegistry2 registry = this.listeners.get(player.getStatHandler());
         if (registry != null) {
            registry.fireMatching(stack);
         }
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
