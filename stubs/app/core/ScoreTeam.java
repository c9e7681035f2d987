// Stand-in for the game's scoreboard team: a name, a colour, name prefix and suffix, and members.
package app.core;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public class ScoreTeam extends AbstractSource {
   private final Scoreboard scoreboard;
   private final String name;
   private final Set<String> membershipSet = Sets.<String>newHashSet();
   private ChatFormatting2 color = ChatFormatting2.RESET;
   private String prefix = "";
   private String suffix = "";

   public ScoreTeam(Scoreboard scoreboard, String name) {
      this.scoreboard = scoreboard;
      this.name = name;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public Collection<String> getMembershipCollection() {
      return this.membershipSet;
   }

   public ChatFormatting2 getColor() {
      return this.color;
   }

   public void setColor(ChatFormatting2 color) {
      this.color = color;
   }

   private String displayName;

   public String getDisplayName() {
      return this.displayName == null ? this.name : this.displayName;
   }

   /**
    * A null name here makes getDisplayName fall back to the team name, while the game's team
    * rejects null and tells its scoreboard of the change.
    */
   public void setDisplayName(String displayName) {
      this.displayName = displayName;
   }

   public String getPrefix() {
      return this.prefix;
   }

   public void setPrefix(String prefix) {
      this.prefix = prefix;
   }

   public void setSuffix(String suffix) {
      this.suffix = suffix;
   }

   public String formatString(String input) {
      return this.prefix + input + this.suffix;
   }

   /** The name with the team's prefix and suffix, or the name alone without a team. */
   public static String formatName(AbstractSource team, String name) {
      return team instanceof ScoreTeam ? ((ScoreTeam)team).formatString(name) : name;
   }
}
