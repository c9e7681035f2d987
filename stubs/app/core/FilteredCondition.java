// Stand-in for the game's criterion condition on a used item: the item wanted (any when null) and the least count.
package app.core;

public class FilteredCondition {
   private final Item item;
   private final int minCount;

   public FilteredCondition(Item item, int minCount) {
      this.item = item;
      this.minCount = minCount;
   }

   public boolean test(ItemStack stack, int count) {
      return (this.item == null || stack.getItem() == this.item) && count >= this.minCount;
   }
}
