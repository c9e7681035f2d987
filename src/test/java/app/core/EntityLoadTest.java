/*
 * Saves an item entity holding five apples in an empty anonymous world, then loads it back through
 * the entity loader by the id written in the tag. It checks that the stack and position survive.
 * Copies of the same tag under other ids then check that the loader builds an entity for each of
 * them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.junit.Test;

public class EntityLoadTest {
   @Test
   public void anItemEntitySavedAndLoadedByItsIdComesBackWithItsStack() {
      Bootstrap.register();
      World world = new World() {
      };
      CompoundTag saved = new CompoundTag();
      // writeToTag also writes the id, which is what load dispatches on.
      new ItemEntity(world, 1.5D, 64.0D, 2.5D, new ItemStack(Items.APPLE, 5)).writeToTag(saved);

      ItemEntity loaded = (ItemEntity)EntityLoader.load(saved, world, false);
      assertSame(Items.APPLE, loaded.getItem().getItem());
      assertEquals(5, loaded.getItem().getCount());
      assertEquals(1.5D, loaded.posX, 0.0D);
      // The other stand-in entities the game saves are made by the loader too.
      for (String id : new String[]{"xp_orb", "tnt", "area_effect_cloud", "snowball", "lightning_bolt", "leash_knot"}) {
         // Each id gets its own copy, so the saved tag stays unchanged for the next id.
         CompoundTag tag = saved.copy();
         tag.putString("id", id);
         assertNotNull(id, EntityLoader.load(tag, world, false));
      }
   }
}
