/*
 * Declares one method that computes a float cost from an item stack, world and entity.
 */
package app.core;

import net.minecraft.world.World;

public interface WorldCostRule {
    float getCost(ItemStack left, World right, LivingEntity right2);
}
