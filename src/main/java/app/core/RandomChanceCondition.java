/*
 * Decides a loot drop by a probability that rises with the killer's looting level.
 */
package app.core;

import java.util.Random;

public class RandomChanceCondition implements RandomPlacement {
    final float baseChance;
    final float lootingMultiplier;

    public RandomChanceCondition(float baseChance, float lootingMultiplier) {
        this.baseChance = baseChance;
        this.lootingMultiplier = lootingMultiplier;
    }

    @Override
    public boolean canPlace(Random random, LootContext context) {
        int lootingLevel = 0;

        // A killer that is not a LivingEntity, including no killer at all, counts as looting 0.
        if (context.getKiller() instanceof LivingEntity) {
            lootingLevel = EnchantmentUtil.getLootingLevel((LivingEntity) context.getKiller());
        }

        // For base 0.05, multiplier 0.01 and looting 3 the chance is 0.08; since nextFloat stays
        // below 1, a sum of 1 or more always passes and 0 or less never does.
        return random.nextFloat() < this.baseChance + lootingLevel * this.lootingMultiplier;
    }
}
