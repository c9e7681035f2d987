/*
 * AI goal for a RaiderMob that, when it has no attack target, is not spellcasting, is past its
 * cooldown and mob griefing is on, picks a random sheep passing targetSelector within 16 blocks
 * across and 4 up or down. The chosen sheep is kept through setRaid; the attack step dyes it red
 * while it is alive, and stop clears the choice. Timing, sound and effect come from the values
 * returned to AbstractAttackGoal.
 */
package app.core;

import com.google.common.base.Predicate;

import java.util.List;

public class NearestTargetGoal6 extends AbstractAttackGoal
{
    final Predicate<Sheep> targetSelector = new BlueTeamPredicate(this);
	final RaiderMob mob;

    public NearestTargetGoal6(RaiderMob entity)
    {
        super(entity);
		this.mob = entity;
    }

    @Override
    public boolean shouldExecute()
    {
        // Each guard rejects in turn; cooldownEnd is compared with the mob's ticksExisted.
        if (mob.getAttackTarget() != null)
            return false;
        else if (mob.isSpellcasting())
            return false;
        else if (mob.ticksExisted < this.cooldownEnd)
            return false;
        else if (!mob.world.getGameRules().getBoolean("mobGriefing"))
            return false;
        else
        {
            // The search box is the mob's bounding box grown by 16 horizontally and 4 vertically
            // on each side.
            List<Sheep> list = mob.world.<Sheep>getEntitiesWithinAABB(Sheep.class, mob.getBoundingBox().inflate(16.0D, 4.0D, 16.0D), this.targetSelector);

            if (list.isEmpty())
                return false;
            else
            {
                // One sheep is chosen uniformly from the matches; with 3 matches nextInt(3) picks
                // index 0, 1 or 2.
                mob.setRaid(list.get(mob.random.nextInt(list.size())));
                return true;
            }
        }
    }

    @Override
    public boolean continueExecuting()
    {
        // Runs while a chosen sheep remains and the inherited cooldown counter is still positive.
        return mob.getRaid() != null && this.cooldown > 0;
    }

    @Override
    public void stop()
    {
        super.stop();
        // The chosen sheep is cleared after the superclass stop logic runs.
        mob.setRaid((Sheep)null);
    }

    @Override
    protected void performAttack()
    {
        Sheep sheep = mob.getRaid();

        // A sheep that died or was cleared in the meantime is left untouched.
        if (sheep != null && sheep.isAlive())
            sheep.setFleeceColor(DyeColor.RED);
    }

    @Override
    protected int getCooldownTicks()
    {
        return 40;
    }

    @Override
    protected int getAttackAnimation()
    {
        return 60;
    }

    @Override
    protected int getAttackDuration()
    {
        return 140;
    }

    @Override
    protected SoundEvent getAttackSound()
    {
        return SoundEvents.SPELLCASTER_CAST;
    }

    @Override
    protected EffectType getAttackEffect()
    {
        return EffectType.WOLOLO;
    }
}
