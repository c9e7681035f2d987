package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScoreTextTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void aScorePartShowsTheHoldersScoreFromTheServersScoreboard() {
      TestServer server = new TestServer(this.folder.getRoot());
      server.join("Bob").setPosition(3.5D, 64.0D, 0.5D);
      ActivatorBlockEntity block = new ActivatorBlockEntity();
      block.setWorld(server.worlds[0]);
      block.setPos(new BlockPos(0, 64, 0));
      CommandSenderBase commandBlock = block.getCommandBlockLogic();
      Scoreboard scoreboard = server.worlds[0].getScoreboard();
      scoreboard.getOrCreateScore("Bob", scoreboard.addObjective("kills", ScoreCriteria.DUMMY)).setScore(7);
      server.chat.clear();

      commandBlock.setCommand("/tellraw @p {\"text\":\"kills: \",\"extra\":[{\"score\":{\"name\":\"@p\",\"objective\":\"kills\"}}]}");
      commandBlock.trigger(server.worlds[0]);
      assertEquals("[Bob: kills: 7]", server.chat.toString());
   }
}
