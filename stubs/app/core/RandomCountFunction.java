// Stand-in for the game's loot entry: a weighted choice in a loot table that adds stacks when its conditions hold.
package app.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Collection;
import java.util.Random;

public abstract class RandomCountFunction {
   protected final int weight;
   protected final int quality;
   protected final RandomPlacement[] conditions;

   protected RandomCountFunction(int weight, int quality, RandomPlacement[] conditions) {
      this.weight = weight;
      this.quality = quality;
      this.conditions = conditions;
   }

   /** The weight with luck: each point of luck adds the quality. */
   public int getEffectiveWeight(float luck) {
      return Math.max(MathHelper.floor((float)this.weight + (float)this.quality * luck), 0);
   }

   public RandomPlacement[] getConditions() {
      return this.conditions;
   }

   public abstract void apply(Collection<ItemStack> stacks, Random random, LootContext context);

   protected abstract void serializeExtra(JsonObject json, JsonSerializationContext context);
}
