/*
 * Checks damage and death handling on a bare World. A dragon built as EntityLiving has a head part
 * that refuses arrows while it is perched but takes melee blows, and after one tick of charging
 * its head, tail and wing parts and its thrust are checked. A wither takes out-of-world damage,
 * and a creeper's special drop depends on its killer. chargingDragon sets up the dragon for the
 * charging tests, and droppedItem reads the world's loaded entities for a dropped item. The player
 * is never added to the world; it serves only as a source of damage.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

public class MobCombatTest {
   private final World world = new World() {
   };
   private AbstractPlayer player;

   @Before
   public void setUp() {
      Bootstrap.register();
      this.player = new AbstractPlayer(this.world, new GameProfile(UUID.randomUUID(), "Steve")) {
      };
   }

   @Test
   public void anArrowAtThePerchedDragonIsTurnedAwayAndCatchesFire() {
      EntityLiving dragon = new EntityLiving(this.world);
      dragon.getPhaseManager().setPhase(PhaseType.sittingScanning);
      TippedArrowEntity arrow = new TippedArrowEntity(this.world, this.player);
      float health = dragon.getHealth();

      // While the phase is sittingScanning, projectile damage through the head part is refused:
      // the call returns false, health is unchanged and the arrow is set burning.
      assertFalse(dragon.head.attackEntityFrom(new DamageSource.Indirect("arrow", arrow, this.player).setProjectile(), 10.0F));
      assertEquals(health, dragon.getHealth(), 0.0F);
      assertTrue(arrow.isBurning());
      // A blow from the player's own hand still lands.
      assertTrue(dragon.head.attackEntityFrom(DamageSource.causePlayerDamage(this.player), 10.0F));
      // Health falls by exactly the 10 dealt, with no reduction applied.
      assertEquals(health - 10.0F, dragon.getHealth(), 0.0F);
   }

   /**
    * Builds a dragon at (0, 100, 0) facing the given yaw, in the chargingPlayer phase and aimed at
    * (targetX, 100, targetZ), then runs one update so its parts and motion follow from that phase.
    */
   private EntityLiving chargingDragon(float yaw, double targetX, double targetZ) {
      EntityLiving dragon = new EntityLiving(this.world);
      dragon.setPosition(0.0D, 100.0D, 0.0D);
      dragon.rotationYaw = yaw;
      dragon.getPhaseManager().setPhase(PhaseType.chargingPlayer);
      dragon.getPhaseManager().getOrCreatePhase(PhaseType.chargingPlayer).setTarget(new Vec3(targetX, 100.0D, targetZ));
      dragon.onUpdate();
      return dragon;
   }

   @Test
   public void aWitherFallenOutOfTheWorldTakesTheDamage() {
      WitherBoss wither = new WitherBoss(this.world);
      assertTrue(wither.applyDamage2(DamageSource.OUT_OF_WORLD, 4.0F));
      // The full 4 comes off max health.
      assertEquals(wither.getMaxHealth() - 4.0F, wither.getHealth(), 0.0F);
   }

   @Test
   public void aDragonFlyingLevelHasItsHeadAheadItsTailBehindAndItsWingsAtItsSides() {
      // At yaw 90 the dragon flies east, +x.
      EntityLiving dragon = this.chargingDragon(90.0F, 20.0D, 0.0D);

      // The head sits 6.5 blocks ahead along +x, level with the body.
      assertEquals(6.5D, dragon.head.posX - dragon.posX, 0.1D);
      assertEquals(0.0D, dragon.head.posZ - dragon.posZ, 0.1D);
      assertEquals(dragon.posY, dragon.head.posY, 0.1D);
      assertTrue(dragon.tailTip.posX - dragon.posX < -6.0D);
      // The wings sit beside the body, 4.5 blocks to either side along z, as mirror images of each
      // other.
      assertEquals(0.0D, dragon.leftWing.posX - dragon.posX, 0.1D);
      assertEquals(4.5D, Math.abs(dragon.leftWing.posZ - dragon.posZ), 0.1D);
      assertEquals(-(dragon.leftWing.posZ - dragon.posZ), dragon.rightWing.posZ - dragon.posZ, 1.0E-6D);
   }

   @Test
   public void aDragonSteeringAtATargetDeadAheadGoesFullSpeed() {
      // At yaw 0 the dragon flies north, -z; a block ahead, the thrust is the full 0.06, kept at 95%.
      EntityLiving dragon = this.chargingDragon(0.0F, 0.0D, -1.0D);
      assertEquals(-0.057D, dragon.motionZ, 1.0E-4D);
      // With the target straight ahead there is no sideways thrust.
      assertEquals(0.0D, dragon.motionX, 1.0E-6D);
   }

   @Test
   public void aCreeperShotByASkeletonDropsADiscAndOneKilledByAChargedCreeperAHead() {
      Creeper creeper = new Creeper(this.world);
      ArrowEntity skeleton = new ArrowEntity(this.world);
      // A kill by a skeleton's arrow, at 100 damage, drops a RecordItem.
      creeper.attackEntityFrom(new DamageSource.Indirect("arrow", new TippedArrowEntity(this.world, skeleton), skeleton), 100.0F);
      assertTrue(this.droppedItem() instanceof RecordItem);

      Creeper charged = new Creeper(this.world);
      // The powered flag is set by writing the creeper to NBT, changing the tag and reading it
      // back.
      CompoundTag tag = charged.writeToNbt(new CompoundTag());
      tag.putBoolean("powered", true);
      charged.readFromNbt(tag);
      // Cleared so that droppedItem sees only what the next death drops.
      this.world.loadedEntityList.clear();
      // A creeper dying to mob damage from the charged creeper drops a skull.
      new Creeper(this.world).onLivingDeath(DamageSource.causeMobDamage(charged));
      assertSame(Items.SKULL, this.droppedItem());
      // One head per charged creeper.
      this.world.loadedEntityList.clear();
      new Creeper(this.world).onLivingDeath(DamageSource.causeMobDamage(charged));
      assertTrue(this.world.loadedEntityList.isEmpty());

      this.world.loadedEntityList.clear();
      // With doMobLoot false, the same kind of arrow kill that dropped a disc now drops nothing.
      this.world.getGameRules().setOrCreateGameRule("doMobLoot", "false");
      new Creeper(this.world).onLivingDeath(new DamageSource.Indirect("arrow", new TippedArrowEntity(this.world, skeleton), skeleton));
      assertTrue(this.world.loadedEntityList.isEmpty());
   }

   /**
    * Returns the item of the first ItemEntity in the loaded list, or null if there is none.
    */
   private Item droppedItem() {
      for (Entity entity : this.world.loadedEntityList) {
         if (entity instanceof ItemEntity) {
            return ((ItemEntity)entity).getItem().getItem();
         }
      }
      return null;
   }
}
