// Stand-in for the game's saved scoreboard data: the record that writes a scoreboard into the
// world's data store.
package app.core;

public class ScoreboardData extends Processor {
   private Scoreboard scoreboard;
   private CompoundTag pending;

   public ScoreboardData() {
      super("scoreboard");
   }

   public void setScoreboard(Scoreboard scoreboard) {
      this.scoreboard = scoreboard;
   }

   public Scoreboard getScoreboard() {
      return this.scoreboard;
   }

   @Override
   public void process(CompoundTag tag) {
      this.pending = tag;
   }

   @Override
   public CompoundTag transform(CompoundTag tag) {
      return tag;
   }
}
