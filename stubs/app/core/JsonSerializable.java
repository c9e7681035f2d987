// Stand-in for the game's entity property in loot conditions: a test of one thing about an entity.
package app.core;

import java.util.Random;

import net.minecraft.entity.Entity;

public interface JsonSerializable {
   boolean testProperty(Random random, Entity entity);
}
