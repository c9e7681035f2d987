// Stand-in for the game's loot entity property: a test of one property of an entity (on fire, and the like).
package app.core;

import java.util.Random;

import net.minecraft.entity.Entity;

public interface EntityCondition {
   boolean test(Random random, Entity entity);
}
