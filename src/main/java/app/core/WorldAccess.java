/*
 * Gives a World and a boolean damage hook for a dragon part.
 */
package app.core;

import net.minecraft.world.World;

public interface WorldAccess
{
    World getWorld();

    boolean onTrigger(DragonPart trigger, DamageSource damageSource, float amount);
}
