// Stand-in for the game's statistic: a named counter, some of which are only counted on the client.
package app.core;

public class Stat {
   public boolean awardLocallyOnly;
}
