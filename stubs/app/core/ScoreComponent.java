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

   /** The score table lives in the host server; without it the score text stays as set. */
   public void resolve(CommandSender sender) {
   }

   @Override
   public String getText() {
      return this.value;
   }
}
