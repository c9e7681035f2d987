// Stand-in for the nearest-target goal's range factor for a player: the follow range counts in full.
package app.core;

import com.google.common.base.Function;

public class TargetRangeFunction implements Function<AbstractPlayer, Double> {
   private final NearestTargetGoal3<?> goal;

   public TargetRangeFunction(NearestTargetGoal3<?> goal) {
      this.goal = goal;
   }

   @Override
   public Double apply(AbstractPlayer player) {
      return 1.0D;
   }
}
