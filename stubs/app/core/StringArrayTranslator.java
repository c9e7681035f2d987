// Stand-in for the game's variant namer over a fixed list: the stack's damage value picks the suffix.
package app.core;

public class StringArrayTranslator implements Labeled {
   private final String[] labels;

   public StringArrayTranslator(String... labels) {
      this.labels = labels;
   }

   @Override
   public String getLabel(ItemStack stack) {
      int meta = stack.getDamage();
      return this.labels[meta >= 0 && meta < this.labels.length ? meta : 0];
   }
}
