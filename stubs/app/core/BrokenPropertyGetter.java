// Stand-in for the elytra's "broken" item property: 1 when the stack is broken for its item.
package app.core;

import net.minecraft.world.World;

public class BrokenPropertyGetter implements WorldCostRule {
   private final Item item;

   public BrokenPropertyGetter(Item item) {
      this.item = item;
   }

   @Override
   public float getCost(ItemStack stack, World world, LivingEntity entity) {
      return BrokenItem.isStackNotFull(stack) ? 0.0F : 1.0F;
   }
}
