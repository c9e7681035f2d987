// Stand-in for the colour-changing spell's choice of sheep: only blue ones.
package app.core;

import com.google.common.base.Predicate;

public class BlueTeamPredicate implements Predicate<Sheep> {
   private final NearestTargetGoal6 goal;

   public BlueTeamPredicate(NearestTargetGoal6 goal) {
      this.goal = goal;
   }

   @Override
   public boolean apply(Sheep sheep) {
      return sheep.getFleeceColor() == DyeColor.BLUE;
   }
}
