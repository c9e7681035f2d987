// Stand-in for the game's "cooldown" item property: the share of the player's cooldown left for the item.
package app.core;

import net.minecraft.world.World;

public class CooldownPredicate implements WorldCostRule {
   @Override
   public float getCost(ItemStack stack, World world, LivingEntity entity) {
      // The player keeps no item cooldowns here, so none is ever pending.
      return 0.0F;
   }
}
