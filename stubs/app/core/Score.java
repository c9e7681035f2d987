// Stand-in for the game's score: one player's points on one objective.
package app.core;

public class Score {
   private final Scoreboard scoreboard;
   private final PropertyEntry objective;
   private final String playerName;
   private int scorePoints;

   public Score(Scoreboard scoreboard, PropertyEntry objective, String playerName) {
      this.scoreboard = scoreboard;
      this.objective = objective;
      this.playerName = playerName;
   }

   public void increment() {
      this.setScore(this.scorePoints + 1);
   }

   public int getScore() {
      return this.getScorePoints();
   }

   public int getScorePoints() {
      return this.scorePoints;
   }

   /**
    * Only stores the points, while the game's score also tells its scoreboard when the points
    * change.
    */
   public void setScore(int points) {
      this.scorePoints = points;
   }

   public PropertyEntry getObjective() {
      return this.objective;
   }

   public String getPlayerName() {
      return this.playerName;
   }

   public void addScore(int amount) {
      this.setScore(this.scorePoints + amount);
   }
}
