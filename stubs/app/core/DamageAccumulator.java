// Stand-in for the game's protection sum: adds up each enchantment's protection against the damage source.
package app.core;

public final class DamageAccumulator implements Visitor {
   public int total;
   public DamageSource enchantHelper;

   @Override
   public void accept(Enchantment enchantment, int level) {
      this.total += enchantment.calcModifierDamage(level, this.enchantHelper);
   }
}
