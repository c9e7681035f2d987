/*
 * Tracks a player's hunger as food level, saturation and exhaustion. Each call to update turns
 * accumulated exhaustion into lost saturation or food, then uses the result to heal or starve the
 * player. Eating goes through addStats, and healing feeds exhaustion back through addExhaustion,
 * so the values cycle. readNBT and writeNBT persist four of the counters.
 */
package app.core;

public class FoodStats {
   private int foodLevel = 20;
   private float foodSaturationLevel = 5.0F;
   private float foodExhaustionLevel;
   private int foodTickTimer;
   private int prevFoodLevel = 20;

   public void addStats(int foodIncrease, float saturationIncrease) {
      // Food is capped at 20. Saturation gains food * saturation * 2 but may not exceed the new
      // food level: starting from food 2 and saturation 0, adding 4 at 1.2 gives food 6, and
      // saturation 9.6 is cut to 6.
      this.foodLevel = Math.min(foodIncrease + this.foodLevel, 20);
      this.foodSaturationLevel = Math.min(this.foodSaturationLevel + foodIncrease * saturationIncrease * 2.0F, this.foodLevel);
   }

   public void addStatsFromFood(EffectItem food, ItemStack stack) {
      this.addStats(food.getDuration(stack), food.getRange(stack));
   }

   public void update(AbstractPlayer player) {
      Difficulty difficulty = player.world.getDifficulty();
      this.prevFoodLevel = this.foodLevel;
      // Only 4 exhaustion is consumed per call, so a backlog of up to the 40 cap drains over
      // several calls. Saturation is taken first, and food is never taken on peaceful.
      if (this.foodExhaustionLevel > 4.0F) {
         this.foodExhaustionLevel -= 4.0F;
         if (this.foodSaturationLevel > 0.0F) {
            this.foodSaturationLevel = Math.max(this.foodSaturationLevel - 1.0F, 0.0F);
         } else if (difficulty != Difficulty.PEACEFUL) {
            this.foodLevel = Math.max(this.foodLevel - 1, 0);
         }
      }

      boolean naturalRegeneration = player.world.getGameRules().getBoolean("naturalRegeneration");
      // Fast healing at full food: every 10 calls it heals min(saturation, 6) / 6 and adds that
      // same amount as exhaustion, so saturation 3 heals 0.5 and costs 3.
      if (naturalRegeneration && this.foodSaturationLevel > 0.0F && player.isDamaged() && this.foodLevel >= 20) {
         ++this.foodTickTimer;
         if (this.foodTickTimer >= 10) {
            float healAmount = Math.min(this.foodSaturationLevel, 6.0F);
            player.addHealth(healAmount / 6.0F);
            this.addExhaustion(healAmount);
            this.foodTickTimer = 0;
         }
      } else if (naturalRegeneration && this.foodLevel >= 18 && player.isDamaged()) {
         ++this.foodTickTimer;
         if (this.foodTickTimer >= 80) {
            player.addHealth(1.0F);
            this.addExhaustion(6.0F);
            this.foodTickTimer = 0;
         }
      } else if (this.foodLevel <= 0) {
         ++this.foodTickTimer;
         if (this.foodTickTimer >= 80) {
            // Starvation stops at health 10 on easy and peaceful and at 1 on normal, and never
            // stops on hard.
            if (player.getHealth() > 10.0F || difficulty == Difficulty.HARD || player.getHealth() > 1.0F && difficulty == Difficulty.NORMAL) {
               player.attackEntityFrom(DamageSource.STARVE, 1.0F);
            }

            this.foodTickTimer = 0;
         }
      } else {
         this.foodTickTimer = 0;
      }
   }

   public void readNBT(CompoundTag tag) {
      // Without a matching foodLevel entry, nothing is read and all fields keep their values.
      // prevFoodLevel is never read or written here.
      if (tag.hasTagOfType("foodLevel", 99)) {
         this.foodLevel = tag.getInt("foodLevel");
         this.foodTickTimer = tag.getInt("foodTickTimer");
         this.foodSaturationLevel = tag.getFloat("foodSaturationLevel");
         this.foodExhaustionLevel = tag.getFloat("foodExhaustionLevel");
      }
   }

   public void writeNBT(CompoundTag tag) {
      tag.putInt("foodLevel", this.foodLevel);
      tag.putInt("foodTickTimer", this.foodTickTimer);
      tag.putFloat("foodSaturationLevel", this.foodSaturationLevel);
      tag.putFloat("foodExhaustionLevel", this.foodExhaustionLevel);
   }

   public int getFoodLevel() {
      return this.foodLevel;
   }

   public boolean needFood() {
      return this.foodLevel < 20;
   }

   public void addExhaustion(float exhaustion) {
      this.foodExhaustionLevel = Math.min(this.foodExhaustionLevel + exhaustion, 40.0F);
   }

   public float getSaturationLevel() {
      return this.foodSaturationLevel;
   }

   /**
    * Neither setter clamps its value.
    */
   public void setFoodLevel(int foodLevel) {
      this.foodLevel = foodLevel;
   }

   public void setSaturationLevel(float saturationLevel) {
      this.foodSaturationLevel = saturationLevel;
   }
}
