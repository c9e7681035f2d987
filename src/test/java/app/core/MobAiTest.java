/*
 * Drives single mobs tick by tick in a bare World on a stone floor to check their AI. A zombie and
 * a skeleton must walk round a wall to reach the player, a flying creature's path goes over a
 * wall, a tamed cat closes on its owner, a wither's invulnerability counts down, and a snow golem
 * chooses a target. setUp builds the floor and puts the player both in the world's player list and
 * among its entities before each test. wall adds barriers on top of the floor. Mobs are ticked
 * directly through onUpdate or updateAITasks, with a seeded random wherever the mob's choices
 * depend on one.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

public class MobAiTest {
   private final World world = new World() {
   };
   private AbstractPlayer player;

   @Before
   public void setUp() {
      Bootstrap.register();
      // A stone yard 13 by 13 at y 63.
      for (int x = -6; x <= 6; ++x) {
         for (int z = -6; z <= 6; ++z) {
            this.world.setBlockState(new BlockPos(x, 63, z), Blocks.STONE.getDefaultState());
         }
      }
      this.player = new AbstractPlayer(this.world, new GameProfile(UUID.randomUUID(), "Steve")) {
      };
      // The cat test finds its owner through playerEntities, so the player is put in that list as
      // well as being spawned as an entity.
      this.world.playerEntities.add(this.player);
      this.world.spawnEntity(this.player);
   }

   /**
    * Raises a wall two blocks high, at y 64 and 65, along x from fromZ to toZ inclusive on top of
    * the floor; getting over it means reaching y 66 or more.
    */
   private void wall(int x, int fromZ, int toZ) {
      for (int z = fromZ; z <= toZ; ++z) {
         this.world.setBlockState(new BlockPos(x, 64, z), Blocks.STONE.getDefaultState());
         this.world.setBlockState(new BlockPos(x, 65, z), Blocks.STONE.getDefaultState());
      }
   }

   @Test
   public void aZombieWalksRoundTheWallToThePlayerAndAttacks() {
      // The wall spans z -4 to 4 while the floor reaches ±6, so the zombie at x -2.5 can reach the
      // player at x 3.5 only by going round one end.
      this.wall(0, -4, 4);
      this.player.setPosition(3.5D, 64.0D, 0.5D);
      ZombieEntity zombie = new ZombieEntity(this.world);
      zombie.setPosition(-2.5D, 64.0D, 0.5D);
      zombie.getRandom().setSeed(0L);
      this.world.spawnEntity(zombie);
      float health = this.player.getHealth();

      // Stops at the first hit, when health drops, or after 600 ticks; if no hit came, the asserts
      // after the loop fail.
      for (int tick = 0; tick < 600 && this.player.getHealth() == health; ++tick) {
         zombie.onUpdate();
         // BlockPos(zombie) is the block at the zombie's feet, and stone there at y 64 would put
         // it inside the wall.
         assertFalse("in the wall at " + zombie.posX + ", " + zombie.posZ, this.world.getBlockState(new BlockPos(zombie)).getBlock() == Blocks.STONE);
      }

      assertTrue(zombie.getAttackTarget() == this.player);
      assertTrue(this.player.getHealth() < health);
   }

   @Test
   public void aParrotsPathGoesOverTheWallThatAWalkerGoesRound() {
      // This wall covers the floor's whole z range, -6 to 6, so there is no way round on the
      // stone.
      this.wall(0, -6, 6);
      VariantCreature parrot = new VariantCreature(this.world);
      parrot.setPosition(-2.5D, 64.0D, 0.5D);
      // No tick runs before the path is asked for, so the ground flag is set by hand.
      parrot.onGround = true;

      NavPath path = parrot.getNavigator().getPathToPos(new BlockPos(3, 64, 0));
      assertEquals("3, 64, 0", path.getFinalPathPoint().toString());
      boolean over = false;
      for (int i = 0; i < path.getCurrentPathLength(); ++i) {
         PathPoint point = path.getPathPointFromIndex(i);
         // y 66 is the first level above the wall's top block at 65, so a point at x 0 with y 66
         // or more is a step over it.
         over |= point.posX == 0 && point.posY >= 66;
      }
      assertTrue(over);
   }

   @Test
   public void aTamedCatFollowsItsOwner() {
      // The owner is found in the world's player list by the UUID the cat keeps.
      this.player.setPosition(5.5D, 64.0D, 5.5D);
      CatEntity cat = new CatEntity(this.world);
      cat.setPosition(-5.5D, 64.0D, -5.5D);
      cat.setTamed(true);
      cat.setOwnerId(this.player.getUniqueID());
      // Once within five blocks the cat stops following and may wander off: a seeded random makes its walk the same each run.
      cat.getRandom().setSeed(0L);
      // From (-5.5, -5.5) to (5.5, 5.5) at equal height the squared distance is 11² + 11² = 242;
      // the check wants it below 60.5, which means the distance has more than halved.
      double start = cat.getDistanceSq(this.player);

      for (int tick = 0; tick < 100; ++tick) {
         cat.onUpdate();
      }

      assertTrue(cat.getDistanceSq(this.player) < start / 4.0D);
   }

   @Test
   public void aWithersInvulnerabilityCountsDownOnTheServerOnly() {
      WitherBoss wither = new WitherBoss(this.world);
      // Two server ticks after the countdown starts leave 218, so it starts at 220 and drops by
      // one per tick; the third tick, on a remote world, leaves it unchanged.
      wither.beginInvulnerability();
      wither.onUpdate();
      wither.onUpdate();
      assertEquals(218, wither.getInvulnerableTicks());

      this.world.isRemote = true;
      wither.onUpdate();
      assertEquals(218, wither.getInvulnerableTicks());
   }

   @Test
   public void aSnowGolemTargetsMonstersButNotVillagers() {
      SnowGolem golem = new SnowGolem(this.world);
      golem.setPosition(0.5D, 64.0D, 0.5D);
      // The golem looks for a target on one try in ten: a seeded random makes the tries the same each run.
      golem.getRandom().setSeed(0L);
      Villager villager = new Villager(this.world);
      villager.setPosition(2.5D, 64.0D, 0.5D);
      // The villager stands 2 blocks from the golem, nearer than the creeper placed later at 4
      // blocks, so picking the creeper shows the choice goes by kind, not by distance.
      this.world.spawnEntity(villager);

      // The golem's snow trail reads biomes, which the plain world has none of: its AI is ticked alone.
      for (int tick = 0; tick < 100; ++tick) {
         golem.updateAITasks();
      }
      assertNull(golem.getAttackTarget());

      Creeper creeper = new Creeper(this.world);
      creeper.setPosition(0.5D, 64.0D, 4.5D);
      this.world.spawnEntity(creeper);
      for (int tick = 0; tick < 100 && golem.getAttackTarget() == null; ++tick) {
         golem.updateAITasks();
      }
      assertTrue(golem.getAttackTarget() == creeper);
   }

   /**
    * Counts all AbstractArrow2 entities in the world, whatever state they are in.
    */
   private int arrows() {
      return this.world.getEntities(AbstractArrow2.class, entity -> true).size();
   }

   @Test
   public void aSkeletonWithABowWalksRoundAWallToShootAtThePlayerAndStopsOnceTheWallIsBetween() {
      this.wall(0, -4, 4);
      this.player.setPosition(3.5D, 64.0D, 0.5D);
      ArrowEntity skeleton = new ArrowEntity(this.world);
      skeleton.setPosition(-2.5D, 64.0D, 0.5D);
      skeleton.getRandom().setSeed(0L);
      skeleton.setItemStackToSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
      this.world.spawnEntity(skeleton);

      // Ticks until the first arrow appears, at most 600 times.
      for (int tick = 0; tick < 600 && this.arrows() == 0; ++tick) {
         skeleton.onUpdate();
      }
      assertSame(this.player, skeleton.getAttackTarget());
      AbstractArrow2 arrow = this.world.getEntities(AbstractArrow2.class, entity -> true).get(0);
      assertSame(skeleton, arrow.shooter);
      // The arrow flies at the player.
      double dx = this.player.posX - arrow.posX;
      double dz = this.player.posZ - arrow.posZ;
      // The numerator is the dot product of the arrow's horizontal motion with its offset to the
      // player; divided by the offset's length, it gives the speed toward the player, which must
      // exceed one block per tick.
      assertTrue((dx * arrow.motionX + dz * arrow.motionZ) / Math.sqrt(dx * dx + dz * dz) > 1.0D);

      // The player steps back behind the wall, which now runs across the yard: no more arrows.
      this.player.setPosition(-3.5D, 64.0D, 0.5D);
      // Widened to z -6 to 6 so the skeleton cannot walk round again.
      this.wall(0, -6, 6);
      for (int tick = 0; tick < 200; ++tick) {
         skeleton.onUpdate();
      }
      // One arrow means that, after 200 more ticks, the first shot is still the only one.
      assertEquals(1, this.arrows());
   }
}
