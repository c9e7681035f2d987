package app.core;

public class SpeedBoostAbility extends Goal {
    private final Mob2 player;

    public SpeedBoostAbility(Mob2 entity) {
        this.player = entity;
        this.setControlFlags(5);
    }

    @Override
    public boolean canBoost() {
        return true;
    }

    @Override
    public void applySpeed() {
        ((TurnAndMoveGoal) this.player.getMoveHelper()).moveTo(1.0D);
    }
}
