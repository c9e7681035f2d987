// Stand-in for the game's nether travel criterion: where the player entered the nether, where it
// came out, and how far apart those are.
package app.core;

public class NetherTravelTriggerInstance extends AbstractCriterionInstance {
   private final LocationPredicate entered;
   private final LocationPredicate exited;
   private final DistancePredicate distance;

   public NetherTravelTriggerInstance(LocationPredicate entered, LocationPredicate exited, DistancePredicate distance) {
      super(NetherTravelTrigger.ID);
      this.entered = entered;
      this.exited = exited;
      this.distance = distance;
   }

   public boolean test(core.World2 world, Vec3 enteredPos, double x, double y, double z) {
      return this.entered.test(world, enteredPos.xCoord, enteredPos.yCoord, enteredPos.zCoord) && this.exited.test(world, x, y, z) && this.distance.test(enteredPos.xCoord, enteredPos.yCoord, enteredPos.zCoord, x, y, z);
   }
}
