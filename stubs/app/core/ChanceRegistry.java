// Stand-in for the game's smelting table: what each input item smelts into.
package app.core;

import java.util.HashMap;
import java.util.Map;

public class ChanceRegistry {
   private static final ChanceRegistry INSTANCE = new ChanceRegistry();
   private final Map<Item, ItemStack> outputs = new HashMap<>();

   public static ChanceRegistry getInstance() {
      return INSTANCE;
   }

   public void addSmelting(Item input, ItemStack output) {
      this.outputs.put(input, output);
   }

   /** The output for the input stack's item, or the empty stack when it does not smelt. */
   public ItemStack findOutput(ItemStack input) {
      ItemStack output = this.outputs.get(input.getItem());
      return output == null ? ItemStack.EMPTY : output;
   }
}
