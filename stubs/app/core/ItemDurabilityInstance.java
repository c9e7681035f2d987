// Stand-in for the game's item durability criterion: which item, what durability is left and how much it changed.
package app.core;

public class ItemDurabilityInstance extends AbstractCriterionInstance {
   private final ItemPredicate item;
   private final SlotRange durability;
   private final SlotRange delta;

   public ItemDurabilityInstance(ItemPredicate item, SlotRange durability, SlotRange delta) {
      super(ItemDurabilityTrigger.TRIGGER_ID);
      this.item = item;
      this.durability = durability;
      this.delta = delta;
   }

   /** The new damage value is compared with the stack's damage before the change. */
   public boolean test(ItemStack stack, int newDamage) {
      return this.item.test(stack) && this.durability.test((float)(stack.getMaxDamage() - newDamage)) && this.delta.test((float)(stack.getDamage() - newDamage));
   }
}
