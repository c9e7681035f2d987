/*
 * Narrows the inherited nearest-target goal to DecoratedMob targets. It starts only when the
 * creature is untamed and a strength roll passes, and on each task and speed update it clears the
 * attacker's own attack target.
 */
package app.core;

import net.minecraft.entity.Entity;

public class ChanceTargetGoal<T extends Entity> extends NearestTargetGoal4<T> {

    private final WolfEntity owner;
    final WolfEntity wither;

    public ChanceTargetGoal(WolfEntity attacker, WolfEntity creature, Class classTarget, float chance, double targetDistance, double targetDuration) {
        super(creature, classTarget, chance, targetDistance, targetDuration);
        this.wither = attacker;
        this.owner = creature;
    }

    @Override
    public boolean shouldExecute() {
        if (super.shouldExecute() && target instanceof DecoratedMob) {
            return !this.owner.isTamed() && this.rollChance((DecoratedMob)this.target);
        }else
            return false;
    }

    private boolean rollChance(DecoratedMob targetMob) {
        // Strength 4 or more always passes, while strength 1 passes only on rolls 0 or 1, two
        // times in five.
        return targetMob.getStrength() >= this.wither.random.nextInt(5);
    }

    @Override
    public void updateTask() {
        this.wither.setAttackTarget((BaseLivingEntity)null);
        super.updateTask();
    }

    @Override
    public void updateSpeed() {
        this.wither.setAttackTarget((BaseLivingEntity)null);
        super.updateSpeed();
    }
}
