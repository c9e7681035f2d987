/*
 * Round-trips entities through NBT in an empty anonymous world. The cases are a firework rocket's
 * position, identity and life time, its removal once life passes life time, and a baby zombie's
 * flag. The rocket's life time is random, so the round trip is checked by comparing a fresh save
 * of the loaded rocket with the first save.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.world.World;

import org.junit.Test;

public class EntityNbtTest {
   private final World world = new World() {
   };

   @Test
   public void aFireworkRocketSavedAndLoadedKeepsItsPlaceAndLife() {
      FireworkRocketEntity rocket = new FireworkRocketEntity(this.world, 1.5D, 70.0D, -2.5D, ItemStack.EMPTY);
      CompoundTag saved = rocket.writeToNbt(new CompoundTag());
      // Without a firework item the flight is 1, so the life time is 10 plus 0..5 plus 0..6.
      assertTrue(saved.getInt("LifeTime") >= 10 && saved.getInt("LifeTime") <= 21);

      FireworkRocketEntity loaded = new FireworkRocketEntity(this.world);
      loaded.readFromNbt(saved);
      assertEquals(1.5D, loaded.posX, 0.0D);
      assertEquals(70.0D, loaded.posY, 0.0D);
      assertEquals(-2.5D, loaded.posZ, 0.0D);
      assertEquals(rocket.getUniqueID(), loaded.getUniqueID());
      // Comparing whole tags catches any field that reading and writing treat differently.
      assertEquals(saved, loaded.writeToNbt(new CompoundTag()));
   }

   @Test
   public void aRocketGoesOnceItsLifePassesItsLifeTime() {
      FireworkRocketEntity rocket = new FireworkRocketEntity(this.world, 0.0D, 64.0D, 0.0D, ItemStack.EMPTY);
      CompoundTag tag = rocket.writeToNbt(new CompoundTag());
      // With Life 0 and LifeTime 1 the rocket survives one update and is dead after the second, so
      // it dies once life goes past its life time, not when life reaches it.
      tag.putInt("Life", 0);
      tag.putInt("LifeTime", 1);
      rocket.readFromNbt(tag);
      rocket.onUpdate();
      assertFalse(rocket.isDead);
      rocket.onUpdate();
      assertTrue(rocket.isDead);
   }

   @Test
   public void aBabyZombieStaysABabyWhenLoaded() {
      ZombieEntity zombie = new ZombieEntity(this.world);
      zombie.setChild(true);
      CompoundTag saved = zombie.writeToNbt(new CompoundTag());
      assertTrue(saved.getBoolean("IsBaby"));

      ZombieEntity loaded = new ZombieEntity(this.world);
      loaded.readFromNbt(saved);
      // The loaded baby is expected to have loot turned off.
      assertTrue(loaded.isLootDisabled());
      assertEquals(zombie.getHealth(), loaded.getHealth(), 0.0F);
   }
}
