// Stand-in for the game's entity property in loot conditions: a test of one thing about an entity.
package app.core;

import java.util.Random;

import net.minecraft.entity.Entity;

public interface JsonSerializable extends EntityCondition {
   boolean testProperty(Random random, Entity entity);

   // An entity property is the test an entity condition makes.
   @Override
   default boolean test(Random random, Entity entity) {
      return this.testProperty(random, entity);
   }
}
