// Stand-in for the game's item criterion: holds for the stacks that its item predicate accepts.
package app.core;

public class FilterWrapper extends AbstractCriterionInstance {
   private final ItemPredicate item;

   public FilterWrapper(ResourceLocation criterion, ItemPredicate item) {
      super(criterion);
      this.item = item;
   }

   public boolean matches(ItemStack stack) {
      return this.item.test(stack);
   }
}
