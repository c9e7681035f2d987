/*
 * Makes the mob try to leave water or lava: while it is in either, each tick it jumps with 80%
 * chance and moves at speed 1.2.
 */
package app.core;

public class FleeGoal extends Goal {

    private final Mob2 mob;

    public FleeGoal(Mob2 mob) {
        this.mob = mob;
        this.setFlags(5);
        ((GroundNavigator)mob.getNavigator()).setAvoidsWater(true);
    }

    @Override public boolean canUse() {
        return mob.isInWater() || mob.isInLava();
    }

    @Override public void tick() {
        if (mob.getRandom().nextFloat() < 0.8F) {
            mob.getJumpHelper().setJumping();
        }
        ((TurnAndMoveGoal)mob.getMoveHelper()).moveTo(1.2);
    }

}
