// Stand-in for the game's chat component showing a score: the holder's name, the objective and the score text.
package app.core;

public class ScoreComponent extends ConfigNode {
   private final String name;
   private final String objective;
   private String value = "";

   public ScoreComponent(String name, String objective) {
      this.name = name;
      this.objective = objective;
   }

   public String getName() {
      return this.name;
   }

   public String getObjective() {
      return this.objective;
   }

   public String getScoreText() {
      return this.value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   /** A part with no score text set takes the holder's score on the objective from the server's scoreboard, blank when it has none. */
   public void resolve(CommandSender sender) {
      MinecraftServer2 server = sender.getLocation();
      if (server != null && this.value.isEmpty()) {
         Scoreboard scoreboard = server.getWorld(0).getScoreboard();
         PropertyEntry objective = scoreboard.getObjective(this.objective);
         if (objective != null && scoreboard.entityHasObjective(this.name, objective)) {
            this.value = String.valueOf(scoreboard.getOrCreateScore(this.name, objective).getScorePoints());
         }
      }
   }

   @Override
   public String getText() {
      return this.value;
   }
}
