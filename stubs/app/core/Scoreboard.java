// Stand-in for the game's scoreboard: the owner of objectives, told when one of them changes.
package app.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Scoreboard {
   private final Map<String, PropertyEntry> objectives = Maps.<String, PropertyEntry>newHashMap();
   private final Map<String, Map<String, Score>> scores = Maps.<String, Map<String, Score>>newHashMap();
   private final Map<String, ScoreTeam> teams = Maps.<String, ScoreTeam>newHashMap();
   private final PropertyEntry[] displaySlots = new PropertyEntry[19];

   /**
    * Replaces any objective of the same name, while the game's scoreboard throws on a taken or
    * over-long name.
    */
   public PropertyEntry addObjective(String name, ScoreCriteria criteria) {
      PropertyEntry objective = new PropertyEntry(this, name, criteria);
      this.objectives.put(name, objective);
      return objective;
   }

   public PropertyEntry getObjective(String name) {
      return this.objectives.get(name);
   }

   public Collection<PropertyEntry> getObjectivesForCriteria(ScoreCriteria criteria) {
      List<PropertyEntry> found = Lists.<PropertyEntry>newArrayList();
      for (PropertyEntry objective : this.objectives.values()) {
         if (objective.getType() == criteria) {
            found.add(objective);
         }
      }
      return found;
   }

   public boolean entityHasObjective(String name, PropertyEntry objective) {
      Map<String, Score> byObjective = this.scores.get(name);
      return byObjective != null && byObjective.containsKey(objective.getKey());
   }

   public Score getOrCreateScore(String name, PropertyEntry objective) {
      Map<String, Score> byObjective = this.scores.get(name);
      if (byObjective == null) {
         byObjective = Maps.<String, Score>newHashMap();
         this.scores.put(name, byObjective);
      }
      Score score = byObjective.get(objective.getKey());
      if (score == null) {
         score = new Score(this, objective, name);
         byObjective.put(objective.getKey(), score);
      }
      return score;
   }

   /**
    * Replaces any team of the same name, while the game's scoreboard throws when the name is
    * taken.
    */
   public ScoreTeam createTeam(String name) {
      ScoreTeam team = new ScoreTeam(this, name);
      this.teams.put(name, team);
      return team;
   }

   /** The team that has the player as a member, or null. */
   public ScoreTeam getTeam(String playerName) {
      for (ScoreTeam team : this.teams.values()) {
         if (team.getMembershipCollection().contains(playerName)) {
            return team;
         }
      }
      return null;
   }

   public Collection<ScoreTeam> getTeams() {
      return this.teams.values();
   }

   public void setObjectiveInDisplaySlot(int slot, PropertyEntry objective) {
      this.displaySlots[slot] = objective;
   }

   public PropertyEntry getObjectiveInSlot(int slot) {
      return this.displaySlots[slot];
   }
   public void onEntryChanged(PropertyEntry entry) {
   }
}
