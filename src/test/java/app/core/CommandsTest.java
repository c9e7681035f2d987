/*
 * Runs commands on a test server with two players, Alice at x 40.5 and Bob at x 3.5, and a command
 * block at the origin, then compares the chat each player received. The run helper sets and
 * triggers a command, returns its success count joined with the recorded chat, and clears that
 * chat for the next call. The tests cover command blocks, score parts, a command minecart on an
 * activator rail, the seed command, and entity selectors by kind, distance, name, team and pitch.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import core.World2;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private TestServer server;
   private World2 world;
   private ServerPlayer alice;
   private ServerPlayer bob;
   private CommandSenderBase commandBlock;

   /**
    * Each test calls this itself, so every test gets a fresh server in its own temporary folder;
    * chat is cleared last so that nothing recorded during set-up shows up in results.
    */
   private void start() {
      this.server = new TestServer(this.folder.getRoot());
      this.world = this.server.worlds[0];
      this.alice = this.server.join("Alice");
      this.bob = this.server.join("Bob");
      this.alice.setPosition(40.5D, 64.0D, 0.5D);
      this.bob.setPosition(3.5D, 64.0D, 0.5D);
      ActivatorBlockEntity block = new ActivatorBlockEntity();
      block.setWorld(this.world);
      block.setPos(new BlockPos(0, 64, 0));
      this.commandBlock = block.getCommandBlockLogic();
      this.server.chat.clear();
   }

   private String run(CommandSenderBase logic, String command) {
      logic.setCommand(command);
      logic.trigger(this.world);
      // The success count comes before the chat list, so a /me that reached both players gives "1
      // [Alice: ..., Bob: ...]".
      String heard = logic.getSuccessCount() + " " + this.server.chat;
      this.server.chat.clear();
      return heard;
   }

   private List<String> find(String selector) throws TranslatableException {
      List<String> names = new ArrayList<String>();
      // Selectors are resolved from the command block at the origin.
      for (Entity entity : EntitySelector.findEntities(this.commandBlock, selector, Entity.class)) {
         names.add(entity.getName());
      }
      return names;
   }

   private SaddlePig pig(String name, double x, float pitch) {
      SaddlePig pig = new SaddlePig(this.world);
      pig.setCustomNameTag(name);
      pig.setPosition(x, 64.0D, 0.5D);
      // Pitch is set directly so the rx and rxm selector bounds have distinct values to match.
      pig.rotationPitch = pitch;
      this.world.spawnEntity(pig);
      return pig;
   }

   @Test
   public void aCommandBlockRunsItsCommandThroughTheServersCommandManager() {
      this.start();
      assertEquals("1 [Alice: chat.type.emote[@, waves], Bob: chat.type.emote[@, waves]]", this.run(this.commandBlock, "/me waves"));
      // @p picks Bob, about 3.5 blocks from the block, over Alice at about 40.
      assertEquals("1 [Bob: hi]", this.run(this.commandBlock, "/tellraw @p {\"text\":\"hi\"}"));
      assertEquals("1 [Bob: near: Bob]", this.run(this.commandBlock, "/tellraw @p {\"text\":\"near: \",\"extra\":[{\"selector\":\"@a[r=10]\"}]}"));
      assertEquals("1 [Alice: chat.type.emote[@, sees Bob], Bob: chat.type.emote[@, sees Bob]]", this.run(this.commandBlock, "/me sees @p"));
      // No player is within 1 block, so nothing is sent and the count is 0; an unknown command
      // also gives 0.
      assertEquals("0 []", this.run(this.commandBlock, "/tellraw @a[r=1] {\"text\":\"hi\"}"));
      assertEquals("0 []", this.run(this.commandBlock, "/nosuch"));
   }

   @Test
   public void aScorePartShowsTheHoldersScoreFromTheServersScoreboard() {
      this.start();
      Scoreboard scoreboard = this.world.getScoreboard();
      scoreboard.getOrCreateScore("Bob", scoreboard.addObjective("kills", ScoreCriteria.DUMMY)).setScore(7);
      assertEquals("1 [Bob: kills: 7]", this.run(this.commandBlock, "/tellraw @p {\"text\":\"kills: \",\"extra\":[{\"score\":{\"name\":\"@p\",\"objective\":\"kills\"}}]}"));
   }

   @Test
   public void aCommandMinecartRunsItsCommandOnAPoweredActivatorRailAtMostEveryFourTicks() {
      this.start();
      MinecartCommandBlock cart = new MinecartCommandBlock(this.world, 5.0D, 64.0D, 5.0D);
      cart.ticksExisted = 10;
      cart.getCommandBlockLogic().setCommand("/me rolls");
      // The unpowered pass does nothing and the powered pass at tick 10 runs the command; at tick
      // 13 only three ticks have passed, so the third pass is skipped and the command ran once.
      cart.onActivatorRailPass(5, 64, 5, false);
      cart.onActivatorRailPass(5, 64, 5, true);
      cart.ticksExisted = 13;
      cart.onActivatorRailPass(5, 64, 5, true);
      assertEquals("[Alice: chat.type.emote[@, rolls], Bob: chat.type.emote[@, rolls]]", this.server.chat.toString());
      assertEquals(1, cart.getCommandBlockLogic().getSuccessCount());
   }

   @Test
   public void aPlayerSeesTheWorldsSeed() {
      this.start();
      this.server.levelData.setRandomSeed(12345L);
      assertEquals(1, this.server.getCommandManager().executeCommand(this.alice, "/seed"));
      assertEquals("[Alice: commands.seed.success[12345]]", this.server.chat.toString());
   }

   @Test
   public void selectorsFindEntitiesByKindDistanceNameTeamAndPitch() throws TranslatableException {
      this.start();
      this.pig("Onspot", 0.5D, -60.0F);
      this.pig("Near", 2.5D, 30.0F);
      this.pig("Far", 25.5D, 0.0F);
      this.world.getScoreboard().createTeam("red").getMembershipCollection().add("Alice");

      // The order follows distance along x from the origin: Onspot 0.5, Near 2.5, Bob 3.5, Far
      // 25.5, Alice 40.5.
      assertEquals("[Onspot, Near, Bob, Far, Alice]", this.find("@e").toString());
      assertEquals("[Far]", this.find("@e[name=Far]").toString());
      assertEquals("[Bob]", this.find("@a[r=15]").toString());
      // r=20 with rm=3 keeps only entities between 3 and 20 blocks away: Bob at about 3.5
      // qualifies, while Near is too close and Far and Alice are too far.
      assertEquals("[Bob]", this.find("@e[r=20,rm=3]").toString());
      // r=0 around the given point keeps only the pig placed at the block's own spot.
      assertEquals("[Onspot]", this.find("@e[x=0,y=64,z=0,r=0]").toString());
      assertEquals("[Alice]", this.find("@a[team=red]").toString());
      // A pitch between -90 and -45 matches only Onspot at -60; Near at 30 and Far at 0 fall
      // outside, as do the players.
      assertEquals("[Onspot]", this.find("@e[rxm=-90,rx=-45]").toString());
      assertEquals("[Onspot, Near]", this.find("@e[type=pig,r=10]").toString());
      assertEquals("[Onspot, Near, Far]", this.find("@e[type=!player]").toString());
      assertEquals("[Bob, Alice]", this.find("@e[type=player]").toString());
   }
}
