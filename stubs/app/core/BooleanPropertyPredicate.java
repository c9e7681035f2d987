// Stand-in for the game's "damaged" item property: 1 when the stack has taken damage.
package app.core;

import net.minecraft.world.World;

public class BooleanPropertyPredicate implements WorldCostRule {
   @Override
   public float getCost(ItemStack stack, World world, LivingEntity entity) {
      return stack.isDamaged() ? 1.0F : 0.0F;
   }
}
