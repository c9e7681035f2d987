// Stand-in for the game's random-chance loot condition: applies with the given chance.
package app.core;

import java.util.Random;

public class ChanceCondition implements RandomPlacement {
   final float chance;

   public ChanceCondition(float chance) {
      this.chance = chance;
   }

   @Override
   public boolean canPlace(Random random, LootContext context) {
      return random.nextFloat() < this.chance;
   }
}
