/*
 * Writes loot table JSON files into a temporary world folder and loads them through a World2's
 * loot table manager. The world gets a SaveHandler proxy that answers getDataDirectory with that
 * folder, so the manager finds tables under data/loot_tables/<namespace>/<path>.json. The tests
 * then generate loot with chosen killers, scoreboard values, enchantments and fire, and count or
 * compare the items that come out.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.io.Files;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import core.World2;

import net.minecraft.entity.Entity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LootTableFileTest {
   @Rule
   public final TemporaryFolder folder = new TemporaryFolder();

   private World2 world() {
      final File dir = this.folder.getRoot();
      // The handler is one lambda: getDataDirectory returns the temporary folder and every other
      // call returns null.
      SaveHandler saveHandler = (SaveHandler)Proxy.newProxyInstance(SaveHandler.class.getClassLoader(), new Class<?>[]{SaveHandler.class},
         (proxy, method, args) -> "getDataDirectory".equals(method.getName()) ? dir : null);
      MinecraftServer2 server = new MinecraftServer2();
      server.setPlayerList(new PlayerList(server) {
      });
      World2 world = new World2(server, saveHandler, new LevelData(), 0, new SectionProfiler());
      world.init();
      return world;
   }

   private void writeTable(String name, String json) throws IOException {
      // Every test table goes in the test namespace, so the name pig is read back as test:pig.
      writeTable(this.folder.getRoot(), "test/" + name, json);
   }

   // Writes the table file <namespace>/<path> under the world folder's loot tables.
   static void writeTable(File world, String table, String json) throws IOException {
      File file = new File(world, "data/loot_tables/" + table + ".json");
      // Creates the data, loot_tables and namespace folders when missing, since Files.write needs
      // its folder to exist.
      file.getParentFile().mkdirs();
      Files.write(json, file, StandardCharsets.UTF_8);
   }

   private int smelted(LootTable table, ZombieEntity killer) {
      // A fixed seed keeps the count the same on each run, and 1000 generations bring the share of
      // drops close to the chance.
      Random random = new Random(7L);
      int count = 0;
      for (int i = 0; i < 1000; i++) {
         for (ItemStack stack : table.generateLoot(random, new LootContext(killer))) {
            if (stack.getItem() == Items.COOKED_PORKCHOP) {
               count++;
            }
         }
      }
      return count;
   }

   @Test
   public void aTableFileInTheWorldsDataFolderDropsSmeltedItemsMoreOftenForALootingKiller() throws IOException {
      this.writeTable("pig", "{\"pools\": [{\"rolls\": 1, \"conditions\": ["
         + "{\"condition\": \"random_chance_with_looting\", \"chance\": 0.1, \"looting_multiplier\": 0.2},"
         + "{\"condition\": \"entity_scores\", \"entity\": \"killer\", \"scores\": {\"kills\": {\"min\": 1, \"max\": 10}}}],"
         + "\"entries\": [{\"type\": \"item\", \"name\": \"minecraft:porkchop\", \"functions\": [{\"function\": \"minecraft:furnace_smelt\"}]}]}]}");
      // Gives porkchop a smelting result, so furnace_smelt has something to turn the drop into.
      ChanceRegistry.getInstance().addSmelting(Items.PORKCHOP, new ItemStack(Items.COOKED_PORKCHOP));
      World2 world = this.world();
      LootTable table = world.getLootTableManager().getLootTable(new ResourceLocation("test", "pig"));

      ZombieEntity plain = new ZombieEntity(world);
      ZombieEntity looter = new ZombieEntity(world);
      ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
      sword.enchant(Enchantments.LOOTING, 3);
      looter.setItemStackToSlot(EquipmentSlot.MAINHAND, sword);
      PropertyEntry kills = world.getScoreboard().addObjective("kills", ScoreCriteria.DUMMY);
      // Both killers get a kills score of 3, inside the 1 to 10 range, so only looting separates
      // them.
      world.getScoreboard().getOrCreateScore(plain.getScoreboardName(), kills).setScore(3);
      world.getScoreboard().getOrCreateScore(looter.getScoreboardName(), kills).setScore(3);

      // Looting 3 on the main hand raises the chance to 0.7, about 700 drops in 1000, against
      // about 100 at 0.1; the bands leave room for random spread.
      int withLooting = this.smelted(table, looter);
      int without = this.smelted(table, plain);
      // 0.1 + 3 * 0.2 against 0.1 alone.
      assertTrue(withLooting > 600 && withLooting < 800);
      assertTrue(without > 50 && without < 150);
      // getTable hands back the same cached object that getLootTable loaded, not a fresh read.
      assertSame(table, world.getLootTableManager().getTable(new ResourceLocation("test", "pig")));
   }

   @Test
   public void entriesReachOtherTablesAndATableThatCannotBeReadIsEmpty() throws IOException {
      this.writeTable("inner", "{\"pools\": [{\"rolls\": 2, \"entries\": [{\"type\": \"item\", \"name\": \"minecraft:porkchop\"}]}]}");
      // The test expects the weight 0 empty entry never to be picked, so the single roll reaches
      // test:inner, whose two rolls give two porkchops.
      this.writeTable("outer", "{\"pools\": [{\"rolls\": {\"min\": 1, \"max\": 1}, \"entries\": [{\"type\": \"empty\", \"weight\": 0}, {\"type\": \"loot_table\", \"name\": \"test:inner\"}]}]}");
      // A score given as a plain number matches only that exact value, unlike the min and max
      // range in the first test.
      this.writeTable("scored", "{\"pools\": [{\"rolls\": 1, \"entries\": [{\"type\": \"item\", \"name\": \"minecraft:porkchop\", \"conditions\": [{\"condition\": \"entity_scores\", \"entity\": \"killer\", \"scores\": {\"kills\": 1}}]}]}]}");
      this.writeTable("broken", "{\"pools\": [{\"rolls\": 1, \"entries\": [{\"type\": \"item\", \"name\": \"minecraft:porkchop\", \"functions\": [{\"function\": \"minecraft:no_such_function\"}]}]}]}");
      World2 world = this.world();
      net.minecraft.world.storage.loot.LootTableManager manager = world.getLootTableManager();
      ZombieEntity killer = new ZombieEntity(world);
      // This context carries the manager as well as the killer; the other tests build it from the
      // killer alone.
      LootContext context = new LootContext(killer, manager);

      List<ItemStack> loot = manager.getLootTable(new ResourceLocation("test", "outer")).generateLoot(new Random(), context);
      assertEquals(2, loot.size());
      assertSame(Items.PORKCHOP, loot.get(0).getItem());

      // The killer has no score on the objective, then the wrong one.
      PropertyEntry kills = world.getScoreboard().addObjective("kills", ScoreCriteria.DUMMY);
      LootTable scored = manager.getLootTable(new ResourceLocation("test", "scored"));
      assertTrue(scored.generateLoot(new Random(), context).isEmpty());
      world.getScoreboard().getOrCreateScore(killer.getScoreboardName(), kills).setScore(2);
      assertTrue(scored.generateLoot(new Random(), context).isEmpty());
      world.getScoreboard().getOrCreateScore(killer.getScoreboardName(), kills).setScore(1);
      // Only the exact score of 1 lets the single entry through.
      assertEquals(1, scored.generateLoot(new Random(), context).size());

      // An unknown function id makes the whole table unreadable, and a missing file gives the same
      // LootTable.EMPTY instance.
      assertSame(LootTable.EMPTY, manager.getLootTable(new ResourceLocation("test", "broken")));
      assertSame(LootTable.EMPTY, manager.getLootTable(new ResourceLocation("test", "missing")));
   }

   private static Item drops(LootTable table, Entity killer) {
      List<ItemStack> loot = table.generateLoot(new Random(), new LootContext(killer));
      // Returns the first item only, or null when nothing dropped; the burnt table's two pools
      // exclude each other, so at most one item comes out.
      return loot.isEmpty() ? null : loot.get(0).getItem();
   }

   @Test
   public void aTableFileDropsByTheKillingPlayerAndWhetherHeBurns() throws IOException {
      Bootstrap.register();
      // The first pool needs a player killer that is burning, the second a killer that is not a
      // player, so the two never both drop.
      this.writeTable("burnt", "{\"pools\": [{\"rolls\": 1, \"conditions\": [{\"condition\": \"killed_by_player\"},"
         + "{\"condition\": \"entity_properties\", \"entity\": \"killer\", \"properties\": {\"on_fire\": true}}],"
         + "\"entries\": [{\"type\": \"item\", \"name\": \"minecraft:cooked_porkchop\"}]},"
         + "{\"rolls\": 1, \"conditions\": [{\"condition\": \"killed_by_player\", \"inverse\": true}],"
         + "\"entries\": [{\"type\": \"item\", \"name\": \"minecraft:rotten_flesh\"}]}]}");
      World2 world = this.world();
      LootTable table = world.getLootTableManager().getLootTable(new ResourceLocation("test", "burnt"));

      ZombieEntity zombie = new ZombieEntity(world);
      zombie.setFire(5);
      AbstractPlayer player = new RemotePlayer(world, new GameProfile(UUID.randomUUID(), "Steve"));
      // The burning zombie is not a player, so only the second pool drops.
      assertSame(Items.ROTTEN_FLESH, drops(table, zombie));
      // A player that is not burning fails the first pool and, being a player, fails the second
      // too.
      assertNull(drops(table, player));
      player.setFire(5);
      assertSame(Items.COOKED_PORKCHOP, drops(table, player));
   }
}
