// Stand-in for the game's statistic: a named counter, some of which are only counted on the client.
package app.core;

public class Stat {
   public boolean awardLocallyOnly;

   private ScoreCriteria criteria;

   /** The scoreboard criterion counting this statistic, made on first use from the statistic's name. */
   public ScoreCriteria getCriteria() {
      if (this.criteria == null) {
         this.criteria = new BasicScoreCriteria("stat." + Integer.toHexString(System.identityHashCode(this)));
      }
      return this.criteria;
   }
}
