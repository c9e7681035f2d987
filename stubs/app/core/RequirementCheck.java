// Stand-in for the game's loot condition on scores: the entity's score in each named objective lies in its range.
package app.core;

import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;

public class RequirementCheck implements RandomPlacement {
   final Map<String, FloatRange2> requirements;
   final EntityTarget entityProvider;

   public RequirementCheck(Map<String, FloatRange2> requirements, EntityTarget entityProvider) {
      this.requirements = requirements;
      this.entityProvider = entityProvider;
   }

   @Override
   public boolean canPlace(Random random, LootContext context) {
      Entity entity = context.getEntityByTarget(this.entityProvider);
      if (entity == null) {
         return false;
      }
      Scoreboard scoreboard = entity.world.getScoreboard();
      for (Map.Entry<String, FloatRange2> entry : this.requirements.entrySet()) {
         PropertyEntry objective = scoreboard.getObjective(entry.getKey());
         if (objective == null || !scoreboard.entityHasObjective(entity.getScoreboardName(), objective) || !entry.getValue().isInRange(scoreboard.getOrCreateScore(entity.getScoreboardName(), objective).getScorePoints())) {
            return false;
         }
      }
      return true;
   }
}
