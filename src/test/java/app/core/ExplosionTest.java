/*
 * Sets off explosions at the origin of an empty anonymous world against a target entity that
 * records damage instead of taking it. It checks damage and push inside the blast's reach, no
 * effect beyond it, and whom the blast's damage source blames. Targets spawn themselves when they
 * are made, so calculateExplosion finds them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.junit.Test;

public class ExplosionTest {
   private final World world = new World() {
   };

   /** An entity that records the damage it is dealt. */
   static class Target extends Entity {
      /**
       * The last damage source and amount; a later hit overwrites both.
       */
      DamageSource source;
      float taken;

      Target(World world, double x, double y, double z) {
         super(world);
         this.setPosition(x, y, z);
         // Spawning in the constructor is what puts the target within the explosion's entity
         // search.
         world.spawnEntity(this);
      }

      @Override
      public boolean attackEntityFrom(DamageSource source, float amount) {
         this.source = source;
         this.taken = amount;
         // The super method is not called, so the target keeps its health and only records the
         // hit.
         return true;
      }
   }

   @Test
   public void anEntityInReachIsHurtAndPushedAwayByTheBlast() {
      // Size 4 reaches 8 blocks; 7 blocks away in open air the impact is 1/8, so the damage is
      // (1/64 + 1/8) / 2 * 7 * 8 + 1, cut to 4.
      Target target = new Target(this.world, 7.0D, 64.0D, 0.0D);
      Explosion explosion = new Explosion(this.world, null, 0.0D, 64.0D, 0.0D, 4.0F, false, true);
      explosion.calculateExplosion();
      // Worked: 1/64 + 1/8 = 9/64, halved is 9/128, times 56 is 3.9375, plus 1 is 4.9375, which is
      // cut to 4.
      assertEquals(4.0F, target.taken, 0.0F);
      assertTrue(target.source.isExplosion());
      // The target lies due east of the blast, so the push is along +x only, with nothing along z.
      assertTrue(target.motionX > 0.0D);
      assertEquals(0.0D, target.motionZ, 1.0E-9D);
   }

   @Test
   public void anEntityBeyondReachIsLeftAlone() {
      // At 9 blocks the target lies past the 8-block reach of a size 4 blast.
      Target target = new Target(this.world, 9.0D, 64.0D, 0.0D);
      Explosion explosion = new Explosion(this.world, null, 0.0D, 64.0D, 0.0D, 4.0F, false, true);
      explosion.calculateExplosion();
      assertEquals(0.0F, target.taken, 0.0F);
      assertEquals(0.0D, target.motionX, 0.0D);
   }

   @Test
   public void aBlastFromLitTntIsBlamedOnWhoeverLitIt() {
      ZombieEntity igniter = new ZombieEntity(this.world);
      PrimedTnt tnt = new PrimedTnt(this.world, 0.0D, 64.0D, 0.0D, igniter);
      Explosion explosion = new Explosion(this.world, tnt, 0.0D, 64.0D, 0.0D, 4.0F, false, true);
      // The owner of a TNT blast is whoever lit the TNT, a zombie here.
      assertSame(igniter, explosion.getExplosiveOwner());
      DamageSource source = DamageSource.causeExplosionDamage(explosion);
      assertSame(igniter, source.getTrueSource());
      // Blamed on a living igniter, the source is an entity source that scales with difficulty and
      // counts as a mob attack.
      assertTrue(((EntityDamageSource)source).isDifficultyScaled());
      assertTrue(source.isMobAttack());

      // A plain target as the exploder has no igniter, so the blast has no owner and gives a
      // generic explosion source.
      Explosion ownerless = new Explosion(this.world, new Target(this.world, 0.0D, 64.0D, 0.0D), 0.0D, 64.0D, 0.0D, 4.0F, false, true);
      assertNull(ownerless.getExplosiveOwner());
      DamageSource plain = DamageSource.causeExplosionDamage(ownerless);
      assertNull(plain.getTrueSource());
      assertFalse(plain.isMobAttack());
      assertEquals("explosion", plain.getDamageType());
   }
}
