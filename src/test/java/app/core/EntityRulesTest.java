/*
 * Checks several entity behaviours in an empty anonymous world, with the bootstrap and a fresh
 * anonymous player set up before each test. The cases are the fishing bobber's launch direction,
 * item frames under a creative punch and an explosion, a villager's village and its night-time
 * door rule, and a monster's search for a dark spot. The luck-weighted fishing and breeding-stat
 * tests instead need a real test server. That server is built on a temporary folder that holds a
 * custom fishing loot table, so their catches and stats come from its world and player list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.io.Files;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EntityRulesTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private final World world = new World() {
   };
   private AbstractPlayer player;

   @Before
   public void setUp() {
      Bootstrap.register();
      this.player = new AbstractPlayer(this.world, new GameProfile(UUID.randomUUID(), "Steve")) {
      };
   }

   /**
    * Sets both the current and the previous rotation so the angler faces one way, however its look
    * is read, and then casts from that player.
    */
   private FishingHook cast(float yaw, float pitch) {
      this.player.rotationYaw = this.player.prevRotationYaw = yaw;
      this.player.rotationPitch = this.player.prevRotationPitch = pitch;
      return new FishingHook(this.world, this.player);
   }

   @Test
   public void theBobberFliesWhereTheAnglerLooks() {
      // Yaw 0 looks south (+z), yaw 90 west (-x); a positive pitch looks down.
      FishingHook south = this.cast(0.0F, 0.0F);
      // Facing south, the hook starts 0.3 ahead on z with no sideways or vertical speed.
      assertEquals(0.3D, south.posZ, 1.0E-6D);
      assertEquals(0.0D, south.posX, 1.0E-6D);
      assertTrue(south.motionZ > 0.5D);
      assertEquals(0.0D, south.motionX, 1.0E-6D);
      assertEquals(0.0D, south.motionY, 1.0E-6D);
      FishingHook west = this.cast(90.0F, 0.0F);
      assertTrue(west.motionX < -0.5D && Math.abs(west.motionZ) < 1.0E-6D);
      // Looking 60 degrees down it flies down more steeply than 45 degrees.
      FishingHook down = this.cast(0.0F, 60.0F);
      // Equal forward and downward speeds would be exactly 45 degrees, so falling faster than it
      // moves forward means steeper.
      assertTrue(down.motionZ > 0.0D && down.motionY < -down.motionZ);
   }

   @Test
   public void aCreativePunchTakesTheItemOutOfAFrameAndAnExplosionBreaksIt() {
      // Creative mode is what makes the punch empty the frame instead of breaking it.
      this.player.abilities.isCreativeMode = true;
      ItemFrameEntity punched = new ItemFrameEntity(this.world, new BlockPos(0, 64, 0), Direction.NORTH);
      punched.setItem(new ItemStack(Items.APPLE));
      punched.attackEntityFrom(DamageSource.causePlayerDamage(this.player), 1.0F);
      assertFalse(punched.isDead);
      assertTrue(punched.getItem().isEmpty());

      // A second frame two blocks away gives the explosion a frame that still holds its item.
      ItemFrameEntity blown = new ItemFrameEntity(this.world, new BlockPos(0, 64, 2), Direction.NORTH);
      blown.setItem(new ItemStack(Items.APPLE));
      // The explosion source is made without an explosion behind it; the blast breaks the frame
      // even though it holds an item.
      blown.attackEntityFrom(DamageSource.causeExplosionDamage(null), 1.0F);
      assertTrue(blown.isDead);
   }

   @Test
   public void aVillagerFindsItsVillageAndShutsTheDoorOnlyAtNight() {
      // The door at 0, 64, 0 opens east; its outside point is 2, 64, 0, where the villager stands.
      Village village = new Village(this.world);
      village.addDoor(new DirectionalEdge(new BlockPos(0, 64, 0), Direction.EAST, 0));
      // The village is added to the world's collection so the villager can find it on its AI
      // update.
      this.world.getVillageCollection().getVillages().add(village);
      Villager villager = new Villager(this.world);
      villager.setPosition(2.5D, 64.0D, 0.5D);
      villager.updateAITasks();
      assertTrue(villager.hasFleeFrom());
      // The village's centre becomes the villager's flee origin.
      assertEquals(village.getCenter(), villager.getFleeOrigin());

      RestrictOpenDoorGoal goal = new RestrictOpenDoorGoal(villager);
      // In daylight the door-restricting goal does not start.
      assertFalse(goal.shouldExecute());
      // Full darkness: 11 levels of sky light taken away.
      this.world.setSkylightSubtracted(11);
      assertTrue(goal.shouldExecute());
   }

   @Test
   public void aMonsterWandersToTheDarkerSpot() {
      // A stone yard at y 63, roofed at y 72 over x < 0: a spot there sees no sky and is dark.
      for (int x = -6; x <= 6; ++x) {
         for (int z = -6; z <= 6; ++z) {
            this.world.setBlockState(new BlockPos(x, 63, z), Blocks.STONE.getDefaultState());
            if (x < 0) {
               this.world.setBlockState(new BlockPos(x, 72, z), Blocks.STONE.getDefaultState());
            }
         }
      }
      ZombieEntity zombie = new ZombieEntity(this.world);
      zombie.setPosition(0.5D, 64.0D, 0.5D);
      // Seeding the zombie's random makes the twenty searches repeatable.
      zombie.getRandom().setSeed(1L);
      int dark = 0;
      for (int i = 0; i < 20; ++i) {
         // An x below 0 means the spot lies under the roof; all 20 searches must land there.
         if (SpawnFinder.findSpawn(zombie, 6, 0).xCoord < 0.0D) {
            ++dark;
         }
      }
      assertEquals(20, dark);
   }

   private TestServer server() throws IOException {
      // The table is written into the folder before the server is created on that folder.
      File table = new File(this.folder.getRoot(), "data/loot_tables/minecraft/gameplay/fishing.json");
      table.getParentFile().mkdirs();
      // Without luck only fish is caught; each point of luck takes one from its weight and adds one to the diamond's.
      Files.write("{\"pools\": [{\"rolls\": 1, \"entries\": [{\"type\": \"item\", \"name\": \"minecraft:fish\", \"weight\": 1, \"quality\": -1},"
         + "{\"type\": \"item\", \"name\": \"minecraft:diamond\", \"weight\": 0, \"quality\": 1}]}]}", table, StandardCharsets.UTF_8);
      return new TestServer(this.folder.getRoot());
   }

   /**
    * Collects the item of every item entity in the world; after reeling in, that is the catch.
    */
   private List<Item> catches(World world) {
      List<Item> items = new ArrayList<Item>();
      for (Entity entity : world.loadedEntityList) {
         if (entity instanceof ItemEntity) {
            items.add(((ItemEntity)entity).getItem().getItem());
         }
      }
      return items;
   }

   @Test
   public void aLuckyAnglerReelsInTheLuckyCatch() throws Exception {
      TestServer server = this.server();
      ServerPlayer alice = server.join("Alice");
      // Luck 2 makes the fish weight 1 - 2 = -1 and the diamond weight 0 + 2 = 2, so the diamond
      // is the expected catch.
      alice.getEntityAttribute(AttributeSerializer.luck).setBaseValue(2.0D);
      FishingHook hook = new FishingHook(alice.world, alice, alice.posX, alice.posY, alice.posZ + 3.0D);
      // Reflection sets the hook's nibbleTicks to 10, putting it in the biting state so that
      // reelIn returns 1 and drops a catch.
      Field nibble = FishingHook.class.getDeclaredField("nibbleTicks");
      nibble.setAccessible(true);
      nibble.setInt(hook, 10);
      assertEquals(1, hook.reelIn());
      assertEquals(Arrays.asList(Items.DIAMOND), this.catches(alice.world));
   }

   @Test
   public void breedingAnimalsCountsAsAnimalsBredForThePlayerWhoFedThem() throws IOException {
      TestServer server = this.server();
      // The advancement is built by hand with a single criterion, done, on the bred_animals
      // trigger, and registered with the world's manager before Alice joins.
      Advancement advancement = new Advancement(new ResourceLocation("husbandry/breed"), null);
      advancement.addCriterion("done", Criteria.get(new ResourceLocation("bred_animals")).deserialize(new JsonObject(), null));
      server.worlds[0].getAdvancementManager().add(advancement);
      ServerPlayer alice = server.join("Alice");
      Chicken hen = new Chicken(alice.world);
      Chicken rooster = new Chicken(alice.world);
      hen.setPosition(alice.posX, alice.posY, alice.posZ);
      rooster.setPosition(alice.posX + 1.0D, alice.posY, alice.posZ);
      alice.world.spawnEntity(hen);
      alice.world.spawnEntity(rooster);
      // Alice puts both birds in love, so the breeding is credited to her.
      hen.setInLove(alice);
      rooster.setInLove(alice);

      // The goal is driven tick by tick by hand rather than through the AI; 60 ticks are expected
      // to finish the breeding.
      CureVillagerGoal goal = new CureVillagerGoal(hen, 1.0D);
      assertTrue(goal.canUse());
      for (int tick = 0; tick < 60; ++tick) {
         goal.tick();
      }
      // The stat is read from the server's per-player stats, so it counts for Alice alone.
      assertEquals(1, server.getPlayerList().getPlayerStats(alice).readStat(StatList.getStat("stat.animalsBred")));
      assertTrue(alice.getStatHandler().isGranted(new ResourceLocation("husbandry/breed"), "done"));
   }
}
