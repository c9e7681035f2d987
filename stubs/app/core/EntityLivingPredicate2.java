// Stand-in for the game's on-fire entity property: holds when the entity's burning matches what is expected.
package app.core;

import java.util.Random;

import net.minecraft.entity.Entity;

public class EntityLivingPredicate2 implements JsonSerializable {
   final boolean expected;

   public EntityLivingPredicate2(boolean expected) {
      this.expected = expected;
   }

   @Override
   public boolean testProperty(Random random, Entity entity) {
      return entity.isBurning() == this.expected;
   }
}
