/*
 * Dispense behavior that launches a thrown potion entity built from the stack given at
 * construction, not the dispensed one. The launch uses half the base spread and 1.25 times the
 * base power.
 */
package app.core;

import net.minecraft.world.World;

	public class ScaledFeatureRenderer extends ProjectileItemDispense {
		final ItemStack state;
		final PassThroughWrapper owner;
		
		ScaledFeatureRenderer(PassThroughWrapper owner, ItemStack stack)
		{
			this.owner = owner;
			this.state = stack;
		}

	    @Override
	    protected ProjectileLauncher createProjectile(World worldIn,  EntityPosition position, ItemStack stackIn)
	    {
	        return new ThrownPotionEntity(worldIn, position.getX(), position.getY(), position.getZ(), this.state.copy());
	    }

	    @Override
	    protected float getProjectileInaccuracy()
	    { return super.getProjectileInaccuracy() * 0.5F; }

	    /**
	     * A base power of 1.1 becomes 1.375.
	     */
	    @Override
	    protected float getProjectilePower()
	    { return super.getProjectilePower() * 1.25F; }
	}
