/*
 * Checks how a mob's combat tracker turns recorded damage into a death message and a best killer,
 * in a bare world with no overrides.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import net.minecraft.world.World;

import org.junit.Test;

public class CombatTrackerTest {
   private final World world = new World() {
   };

   @Test
   public void withNoDamageTheDeathMessageIsTheGenericOne() {
      ZombieEntity zombie = new ZombieEntity(this.world);
      // With no damage recorded, the generic death key is used.
      assertEquals("death.attack.generic", ((TranslatableText)zombie.getCombatTracker().getDeathMessage()).getKey());
   }

   @Test
   public void aMobsHitNamesItInTheDeathMessage() {
      ZombieEntity victim = new ZombieEntity(this.world);
      SpiderEntity spider = new SpiderEntity(this.world);
      // One hit from a mob damage source gives the mob-attack key.
      victim.attackEntityFrom(DamageSource.causeMobDamage(spider), 4.0F);
      TranslatableText message = (TranslatableText)victim.getCombatTracker().getDeathMessage();
      assertEquals("death.attack.mob", message.getKey());
   }

   @Test
   public void theBestKillerIsTheOneWithTheBiggestSingleHitNotTheMostHits() {
      ZombieEntity victim = new ZombieEntity(this.world);
      Creeper creeper = new Creeper(this.world);
      SpiderEntity spider = new SpiderEntity(this.world);
      // The creeper's hits of 3 and 4 add up to 7, more than the spider's single 5, yet the spider
      // is returned because 5 is the biggest single hit.
      victim.attackEntityFrom(DamageSource.causeMobDamage(creeper), 3.0F);
      victim.attackEntityFrom(DamageSource.causeMobDamage(spider), 5.0F);
      victim.attackEntityFrom(DamageSource.causeMobDamage(creeper), 4.0F);
      assertSame(spider, victim.getCombatTracker().getBestKiller());
   }
}
