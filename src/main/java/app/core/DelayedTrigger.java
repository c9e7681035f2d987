/*
 * Each update plays a dragon growl at the owner's position with a slightly random pitch. start
 * zeroes a counter, and reset counts its calls, switching the owner to sittingFlaming after 40.
 */
package app.core;

public class DelayedTrigger extends AbstractDamageModifier {

    private int ticks;

    public DelayedTrigger(EntityLiving par1EntityLiving) {
        super(par1EntityLiving);
    }

    @Override
    public void update() {
        this.owner.worldObj.playSound(owner.posX, owner.posY, owner.posZ, SoundEvents.ENTITY_ENDERDRAGON_GROWL, owner.getSoundCategory(), 2.5F, 0.8F + owner.getRNG().nextFloat() * 0.3F, false);
    }

    @Override
    public void reset() {
        // Post-increment: the switch first happens on the 41st call after start.
        if (this.ticks++ >= 40) {
            this.owner.getPhaseManager().setPhase(PhaseType.sittingFlaming);
        }
    }

    @Override
    public void start() {
        this.ticks = 0;
    }

    @Override
    public PhaseType<DelayedTrigger> getFactory() {
        return PhaseType.sittingAttacking;
    }
}
