package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.World2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerPlayersTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void threePlayersAsleepSkipTheNightOnceFullyAsleep() {
      TestServer server = new TestServer(this.folder.getRoot());
      World2 world = server.worlds[0];
      server.levelData.setDayTime(18000L);
      world.tick();
      ServerPlayer[] players = {server.join("Alice"), server.join("Bob"), server.join("Carol")};
      assertEquals(3, world.playerEntities.size());
      for (ServerPlayer player : players) {
         assertEquals(SleepStatus.OK, player.trySleep(player.getPosition()));
      }

      for (int i = 0; i < 100; ++i) {
         world.tick();
         world.Oxn();
      }
      assertTrue(players[0].isSleeping());
      assertEquals(18101L, server.levelData.getDayTime());

      world.tick();
      assertEquals(24001L, server.levelData.getDayTime());
      for (ServerPlayer player : players) {
         assertFalse(player.isSleeping());
      }
   }

   @Test
   public void newPlayersSpreadNoFurtherThanTheWorldBorder() {
      TestServer server = new TestServer(this.folder.getRoot());
      World2 world = server.worlds[0];
      world.setBlockState(new BlockPos(0, 63, 0), Blocks.STONE.getDefaultState());
      world.getWorldBorder().setDiameter(5.0D);
      for (int i = 0; i < 40; ++i) {
         ServerPlayer player = server.getPlayerList().createPlayer(new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "P" + i));
         assertTrue(player.getPosition().toString(), world.getWorldBorder().contains(player.getPosition()));
      }
   }
}
