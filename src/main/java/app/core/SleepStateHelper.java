/*
 * An AI goal that applies while it is daytime and the mob's head slot is empty. While the goal
 * runs it turns on sun avoidance in the mob's navigator, and reset turns it off again.
 */
package app.core;

public class SleepStateHelper extends Goal
{
    private final MobEntity player;

    public SleepStateHelper(MobEntity zombieIn)
    {
	this.player = zombieIn;
    }

    @Override
    public boolean shouldExecute()
    {
	return this.player.world.isDaytime()
		&& this.player.getItemInSlot(EquipmentSlot.HEAD).isEmpty();
    }

    /**
     * Both methods cast the navigator to GroundNavigator, so the mob must use one or the cast
     * throws.
     */
    @Override
    public void updateTask()
    {
	((GroundNavigator) this.player.getNavigator()).setAvoidSun(true);
    }

    @Override
    public void resetTask()
    {
	((GroundNavigator) this.player.getNavigator()).setAvoidSun(false);
    }
}
