// Stand-in for the game's damage bonus sum: adds up each enchantment's extra damage against the creature kind.
package app.core;

public final class Accumulator implements Visitor {
   public float total;
   public MobType source;

   @Override
   public void accept(Enchantment enchantment, int level) {
      this.total += enchantment.calcDamageByCreature(level, this.source);
   }
}
