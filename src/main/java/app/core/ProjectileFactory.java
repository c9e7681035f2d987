/*
 * Dispenses a thrown potion that carries a copy of the stored item stack, launched with half the
 * parent's inaccuracy and 1.25 times its power.
 */
package app.core;

import net.minecraft.world.World;

public class ProjectileFactory extends ProjectileItemDispense
{
    final ItemStack source;
    final PassThroughWrapper owner;

    ProjectileFactory(PassThroughWrapper owner, ItemStack source)
    {
	this.owner = owner;
	this.source = source;
    }

    @Override
    protected ProjectileLauncher createProjectile(World world,
	    EntityPosition pos, ItemStack itemStackIn)
    {
	// The itemStackIn argument is ignored. Copying the source gives each projectile its own stack.
	return new ThrownPotionEntity(world, pos.getX(), pos.getY(), pos.getZ(),
		this.source.copy());
    }

    @Override
    protected float getProjectileInaccuracy()
    {
	// The spread is halved, so a base inaccuracy of 6.0 becomes 3.0.
	return super.getProjectileInaccuracy() * 0.5F;
    }

    @Override
    protected float getProjectilePower()
    {
	// A base power of 1.0 becomes 1.25.
	return super.getProjectilePower() * 1.25F;
    }
}
