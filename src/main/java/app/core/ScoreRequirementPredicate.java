/*
 * Entity filter that checks scoreboard values against a map from objective name to integer bound.
 * A key ending in "_min" sets an inclusive lower bound, and any other key sets an inclusive upper
 * bound. Every entry must pass. A null entity, an unknown objective or an entity with no score for
 * an objective fails at once. An empty map accepts every non-null entity.
 */
package app.core;

import com.google.common.base.Predicate;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public final class ScoreRequirementPredicate implements Predicate<Entity> {
   /**
    * The scoreboard is reached through the first element of this sender's getLocation list on each
    * call.
    */
   final CommandSender scoreboard;
   final Map scoreRequirements;

   ScoreRequirementPredicate(CommandSender scoreboardIn, Map requirementsIn) {
      this.scoreboard = scoreboardIn;
      this.scoreRequirements = requirementsIn;
   }

   @Override
   public boolean apply(@Nullable Entity entity) {
      if (entity == null) {
         return false;
      } else {
         Scoreboard scoreboard = this.scoreboard.getLocation().get(0).getScoreboard();

         // The raw map must hold String keys and Integer values; other types fail with
         // ClassCastException while iterating.
         for(Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) this.scoreRequirements.entrySet()) {
            String s = entry.getKey();
            // a "_min" suffix turns the value into a lower bound instead of an upper bound
            boolean flag = false;
            // The length check keeps a key that is exactly "_min" from becoming empty; such a key
            // is looked up as an objective named "_min" with an upper bound.
            if (s.endsWith("_min") && s.length() > 4) {
               flag = true;
               s = s.substring(0, s.length() - 4);
            }

            PropertyEntry scoreobjective = scoreboard.getObjective(s);
            if (scoreobjective == null) {
               return false;
            }

            // Players are looked up by name and other entities by their scoreboard name, so the
            // same objective can hold both.
            String entityName = entity instanceof ServerPlayer ? entity.getName() : entity.getScoreboardName();
            if (!scoreboard.entityHasObjective(entityName, scoreobjective)) {
               return false;
            }

            Score score = scoreboard.getOrCreateScore(entityName, scoreobjective);
            int i = score.getScore();
            // Example: "kills_min" → 5 rejects a score of 3, and "kills" → 5 rejects a score of 7.
            // A score equal to the bound passes either way.
            if (i < entry.getValue() && flag) {
               return false;
            }

            if (i > entry.getValue() && !flag) {
               return false;
            }
         }

         return true;
      }
   }
}
