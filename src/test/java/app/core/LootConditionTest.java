package app.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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

public class LootConditionTest {
   @Rule
   public final TemporaryFolder folder = new TemporaryFolder();

   private LootTable table;

   private Item drops(Entity killer) {
      List<ItemStack> loot = this.table.generateLoot(new Random(), new LootContext(killer));
      return loot.isEmpty() ? null : loot.get(0).getItem();
   }

   @Test
   public void aTableFileDropsByTheKillingPlayerAndWhetherHeBurns() throws IOException {
      Bootstrap.register();
      File file = new File(this.folder.getRoot(), "data/loot_tables/test/burnt.json");
      file.getParentFile().mkdirs();
      Files.write("{\"pools\": [{\"rolls\": 1, \"conditions\": [{\"condition\": \"killed_by_player\"},"
         + "{\"condition\": \"entity_properties\", \"entity\": \"killer\", \"properties\": {\"on_fire\": true}}],"
         + "\"entries\": [{\"type\": \"item\", \"name\": \"minecraft:cooked_porkchop\"}]},"
         + "{\"rolls\": 1, \"conditions\": [{\"condition\": \"killed_by_player\", \"inverse\": true}],"
         + "\"entries\": [{\"type\": \"item\", \"name\": \"minecraft:rotten_flesh\"}]}]}", file, StandardCharsets.UTF_8);
      final File dir = this.folder.getRoot();
      SaveHandler saveHandler = (SaveHandler)Proxy.newProxyInstance(SaveHandler.class.getClassLoader(), new Class<?>[]{SaveHandler.class},
         (proxy, method, args) -> "getDataDirectory".equals(method.getName()) ? dir : null);
      MinecraftServer2 server = new MinecraftServer2();
      server.setPlayerList(new PlayerList(server) {
      });
      World2 world = new World2(server, saveHandler, new LevelData(), 0, new SectionProfiler());
      world.FN();
      this.table = world.getLootTableManager().getLootTable(new ResourceLocation("test", "burnt"));

      ZombieEntity zombie = new ZombieEntity(world);
      zombie.setFire(5);
      AbstractPlayer player = new RemotePlayer(world, new GameProfile(UUID.randomUUID(), "Steve"));
      assertSame(Items.ROTTEN_FLESH, this.drops(zombie));
      assertNull(this.drops(player));
      player.setFire(5);
      assertSame(Items.COOKED_PORKCHOP, this.drops(player));
   }
}
