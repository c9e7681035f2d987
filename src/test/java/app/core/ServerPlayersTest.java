/*
 * Tests server-side player behaviour against a TestServer built on each test's temporary folder:
 * setting up a new world, skipping the night while players sleep, death with item drops and
 * respawn, looking players up, placing new players inside the world border, and saving the JSON
 * user lists. Players enter through server.join, or createPlayer for the border test. Results are
 * read back through the server's levelData, its recorded chat and its first world.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import core.World2;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerPlayersTest {
   /**
    * JUnit makes a fresh directory for each test and deletes it afterwards; every server and
    * user-list file below is written there.
    */
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void aNewWorldIsSetUpWithItsSpawnAboveSeaLevel() {
      TestServer server = new TestServer(this.folder.getRoot());
      // The level data's seed is set to the same value the settings below carry.
      server.levelData.setRandomSeed(12345L);
      server.worlds[0].initialize(new WorldSettings(12345L, GameType.SURVIVAL));
      assertTrue(server.levelData.isInitialized());
      assertEquals(64, server.worlds[0].getSpawnPosition().getY());
   }

   @Test
   public void twoPlayersAsleepInTheirBedsSkipTheNightOnceTheThirdGoesToTheNether() {
      TestServer server = new TestServer(this.folder.getRoot());
      World2 world = server.worlds[0];
      // Traced day time: 18000 here, plus one tick below and 100 in the loop, gives the 18101
      // checked after the loop.
      server.levelData.setDayTime(18000L);
      world.tick();
      ServerPlayer[] players = {server.join("Alice"), server.join("Bob"), server.join("Carol")};
      assertEquals(3, world.playerEntities.size());
      // Alice's bed goes at her own position and Bob's one block east of his, so the two beds
      // never share a block.
      BlockPos[] beds = {players[0].getPosition(), players[1].getPosition().east()};
      for (int i = 0; i < 2; ++i) {
         world.setBlockState(beds[i], Blocks.BED.getDefaultState().withValue(BedBlock.PART, BedPart.HEAD));
         // Each player activates the bed with the main hand on its top face, hitting the block's
         // centre; the bed state is read back from the world so the call gets what was just
         // placed.
         Blocks.BED.onBlockActivated(world, beds[i], world.getBlockState(beds[i]), players[i], Hand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F);
         assertTrue(players[i].isSleeping());
      }
      // Carol finds Alice's bed taken, then goes to the nether.
      Blocks.BED.onBlockActivated(world, beds[0], world.getBlockState(beds[0]), players[2], Hand.MAIN_HAND, Direction.UP, 0.5F, 0.5F, 0.5F);
      // The chat text is passed as the failure message, so a failing run shows everything that was
      // said.
      assertTrue(server.chat.toString(), server.chat.contains("Carol: tile.bed.occupied[]"));
      // With Carol gone from this world, every player left in it is asleep, which the skip below
      // needs.
      players[2].changeDimension(-1);

      // Each round ticks the world, updates its entities and ticks and syncs both sleepers;
      // through all 100 rounds the night is not skipped, so day time advances one per tick and
      // Alice is still asleep.
      for (int i = 0; i < 100; ++i) {
         world.tick();
         world.updateEntities();
         players[0].tickAndSync();
         players[1].tickAndSync();
      }
      assertTrue(players[0].isSleeping());
      assertEquals(18101L, server.levelData.getDayTime());

      // One more tick takes day time from 18101 to 24001, far more than one tick's step, and wakes
      // both sleepers.
      world.tick();
      assertEquals(24001L, server.levelData.getDayTime());
      assertFalse(players[0].isSleeping());
      assertFalse(players[1].isSleeping());
   }

   // Her stacks lie where she died, but for the vanishing-cursed sword; with keepInventory on, Bob keeps his.
   @Test
   public void aPlayerKilledByAZombieLiesDeadWithItsFireOutAndItsItemsDroppedUntilItRespawns() {
      TestServer server = new TestServer(this.folder.getRoot());
      ServerPlayer alice = server.join("Alice");
      alice.inventory.setInventorySlotContents(3, new ItemStack(Items.DIAMOND, 5));
      ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
      sword.enchant(Enchantments.VANISHING_CURSE, 1);
      alice.inventory.setInventorySlotContents(4, sword);
      ItemStack helmet = new ItemStack(Items.IRON_HELMET);
      // The binding-cursed helmet still drops on death: it is the second of the two item entities
      // checked below.
      helmet.enchant(Enchantments.BINDING_CURSE, 1);
      alice.inventory.setInventorySlotContents(5, helmet);
      // Fire and one point of health: a single zombie hit kills her, and death must put the fire
      // out.
      alice.setFire(5);
      alice.setHealth(1.0F);
      assertTrue(new ZombieEntity(server.worlds[0]).attackEntityAsMob(alice));
      assertTrue(server.chat.toString(), server.chat.contains("Alice: death.attack.mob[Alice, ZombieEntity]"));
      assertEquals(0.0F, alice.getHealth(), 0.0F);
      assertFalse(alice.isAlive());
      assertFalse(alice.isBurning());
      assertTrue(alice.inventory.isEmpty());
      // Item entities are gathered within two blocks of her box; the test expects the diamonds
      // from slot 3 first and the helmet from slot 5 second, with no sword among them.
      java.util.List<ItemEntity> dropped = server.worlds[0].getEntitiesWithinAABB(ItemEntity.class, alice.getEntityBoundingBox().inflate(2.0D));
      assertEquals(2, dropped.size());
      assertEquals(5, dropped.get(0).getItem().getCount());
      assertSame(Items.DIAMOND, dropped.get(0).getItem().getItem());
      assertSame(Items.IRON_HELMET, dropped.get(1).getItem().getItem());

      alice.respawn();
      // Respawning restores health to 20.
      assertEquals(20.0F, alice.getHealth(), 0.0F);

      // The rule is set by its string value, and only after Alice's death, so her drops above ran
      // with the rule off.
      server.worlds[0].getGameRules().setOrCreateGameRule("keepInventory", "true");
      ServerPlayer bob = server.join("Bob");
      bob.inventory.setInventorySlotContents(3, new ItemStack(Items.DIAMOND, 5));
      bob.setHealth(1.0F);
      // Whether the hit lands is not checked here; the death is checked next.
      new ZombieEntity(server.worlds[0]).attackEntityAsMob(bob);
      assertFalse(bob.isAlive());
      // Bob's stack is still in slot 3 after his death.
      assertEquals(5, bob.inventory.getStackInSlot(3).getCount());
   }

   @Test
   public void joinedPlayersAreFoundByTheirProfilesNameAndId() {
      TestServer server = new TestServer(this.folder.getRoot());
      ServerPlayer alice = server.join("Alice");
      assertEquals("Alice", alice.getName());
      // The id is the name-based UUID of the name's bytes.
      assertEquals(UUID.nameUUIDFromBytes("Alice".getBytes()), alice.getUniqueID());
      // Lookup by name finds her although the name is lower case; == checks that the same player
      // object comes back from each lookup.
      assertTrue(alice == server.getPlayerList().getPlayerByName("alice"));
      assertTrue(alice == server.getPlayerList().getPlayerByUuid(alice.getGameProfile().getId()));
      assertTrue(alice == server.worlds[0].getPlayerEntityByName("Alice"));
   }

   @Test
   public void newPlayersSpreadNoFurtherThanTheWorldBorder() {
      TestServer server = new TestServer(this.folder.getRoot());
      World2 world = server.worlds[0];
      // One stone block at the origin column, one below the spawn height the first test expects.
      world.setBlockState(new BlockPos(0, 63, 0), Blocks.STONE.getDefaultState());
      // A 5-block diameter leaves little room; each of the 40 players created below must still
      // land inside it, and a failure shows the position.
      world.getWorldBorder().setDiameter(5.0D);
      for (int i = 0; i < 40; ++i) {
         // Each profile gets a random UUID and a distinct name, so no two players collide.
         ServerPlayer player = server.getPlayerList().createPlayer(new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "P" + i));
         assertTrue(player.getPosition().toString(), world.getWorldBorder().contains(player.getPosition()));
      }
   }

   @Test
   public void userListsSavedOnEveryChangeAreReadBackByFreshLists() throws IOException {
      GameProfile alice = new GameProfile(UUID.randomUUID(), "Alice");
      GameProfile bob = new GameProfile(UUID.randomUUID(), "Bob");
      File root = this.folder.getRoot();
      // None of these writer lists is saved explicitly or kept; the fresh lists below only see
      // what each add or remove wrote to its file.
      new OpList(new File(root, "ops.json")).add(new OpEntry(alice, 3, true));
      ProfileWhitelist whitelist = new ProfileWhitelist(new File(root, "whitelist.json"));
      whitelist.add(new UserProfileEntry(alice));
      whitelist.add(new UserProfileEntry(bob));
      // Removing Alice after both adds leaves only Bob in the saved whitelist.
      whitelist.remove(alice);
      // The ban entry carries a reason and an expiry date, and both must survive the round trip
      // through the file.
      new ProfileWhitelist(new File(root, "banned-players.json")).add(new UserProfileEntry(alice, "griefing", new Date(4000000000000L)));
      // An IP ban with a reason and a null expiry.
      new IpBanList(new File(root, "banned-ips.json")).add(new IpBanEntry("10.0.0.9", "spam", null));

      OpList ops = new OpList(new File(root, "ops.json"));
      // A fresh list starts empty until readSavedFile loads its file.
      ops.readSavedFile();
      assertEquals(3, ops.getOpPermissionLevel(alice));
      assertTrue(ops.bypassesPlayerLimit(alice));
      whitelist = new ProfileWhitelist(new File(root, "whitelist.json"));
      whitelist.readSavedFile();
      assertEquals("[Bob]", java.util.Arrays.toString(whitelist.getKeys()));
      ProfileWhitelist bans = new ProfileWhitelist(new File(root, "banned-players.json"));
      bans.readSavedFile();
      assertEquals("griefing", bans.get(alice).getReason());
      assertEquals(new Date(4000000000000L), bans.get(alice).getExpiryDate());
      IpBanList ipBans = new IpBanList(new File(root, "banned-ips.json"));
      ipBans.readSavedFile();
      // The lookup takes a socket address; the ban was stored without a port, yet the entry is
      // expected to be found for this one.
      assertEquals("spam", ipBans.getEntry(new InetSocketAddress("10.0.0.9", 25565)).getReason());
   }
}
