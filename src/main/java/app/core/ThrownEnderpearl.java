/*
 * Implements a thrown projectile that, on hitting anything other than its thrower, either hands
 * its shooter or itself to an end gateway block entity, or moves the shooter to its landing point.
 * When the shooter is a connected player, landing also deals 5 fall damage and may spawn an
 * endermite. The pearl removes itself when its player shooter has died, and it forgets its thrower
 * when moved to a different dimension.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ThrownEnderpearl extends AbstractArrow
{
    /**
     * Set only by the constructor that takes a thrower. It is used to ignore hits on that entity
     * and is cleared by changeDimension.
     */
    private BaseLivingEntity thrower;

    public ThrownEnderpearl(World worldIn)
    {
        super(worldIn);
    }

    public ThrownEnderpearl(World worldIn, BaseLivingEntity throwerIn)
    {
        super(worldIn, throwerIn);
        this.thrower = throwerIn;
    }

    public ThrownEnderpearl(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }

    public static void registerEntityType(DataFixerChain fixer)
    {
        // Registers data fixes for this entity under the "ThrownEnderpearl" name through
        // AbstractArrow's shared routine.
        AbstractArrow.registerFixes(fixer, "ThrownEnderpearl");
    }

    @Override
    protected void onHit(RayTraceResult raytraceResultIn)
    {
        BaseLivingEntity entitylivingbase = this.getShooter();

        if (raytraceResultIn.entity != null)
        {
            // Hitting the stored thrower returns at once, so the pearl keeps flying instead of
            // landing.
            if (raytraceResultIn.entity == this.thrower)
            {
                return;
            }

            // Struck entities get a zero-amount hit whose damage source names this pearl and its
            // shooter.
            raytraceResultIn.entity.damage(DamageSource.causeThrownDamage(this, entitylivingbase), 0.0F);
        }

        if (raytraceResultIn.type == HitResultType.BLOCK)
        {
            BlockPos blockpos = raytraceResultIn.getBlockPos();
            BlockEntity tileentity = this.world.getTileEntity(blockpos);

            if (tileentity instanceof EndPortalBlockEntity)
            {
                EndPortalBlockEntity tileentityendgateway = (EndPortalBlockEntity)tileentity;

                // With a shooter, the gateway teleports the shooter and the pearl is removed.
                // Without one, the pearl itself is teleported and stays alive. Either way the
                // normal landing below is skipped.
                if (entitylivingbase != null)
                {
                    if (entitylivingbase instanceof ServerPlayer)
                    {
                        Criteria.ENDER_PEARL.trigger((ServerPlayer)entitylivingbase, this.world.getBlockState(blockpos));
                    }

                    tileentityendgateway.teleportEntity(entitylivingbase);
                    this.remove();
                    return;
                }

                tileentityendgateway.teleportEntity(this);
                return;
            }
        }

        for (int i = 0; i < 32; ++i)
        {
            this.world.addParticle(EnumParticleTypes.PORTAL, this.posX, this.posY + this.random.nextDouble() * 2.0D, this.posZ, this.random.nextGaussian(), 0.0D, this.random.nextGaussian());
        }

        // Moving and damaging the shooter and removing the pearl happen only on the server.
        if (!this.world.isRemote)
        {
            if (entitylivingbase instanceof ServerPlayer)
            {
                ServerPlayer entityplayermp = (ServerPlayer)entitylivingbase;

                // Player shooters are moved only while their connection is open, they are in this
                // pearl's world, and canDespawn returns false.
                if (entityplayermp.connection.getNetworkManager().isChannelOpen() && entityplayermp.world == this.world && !entityplayermp.canDespawn())
                {
                    // There is a 5% chance per landing, and only when the doMobSpawning game rule
                    // is on.
                    if (this.random.nextFloat() < 0.05F && this.world.getGameRules().getBoolean("doMobSpawning"))
                    {
                        EndermiteEntity entityendermite = new EndermiteEntity(this.world);
                        entityendermite.setPlayerSpawned(true);
                        entityendermite.setLocationAndAngles(entitylivingbase.posX, entitylivingbase.posY, entitylivingbase.posZ, entitylivingbase.rotationYaw, entitylivingbase.rotationPitch);
                        this.world.spawnEntity(entityendermite);
                    }

                    if (entitylivingbase.isRiding())
                    {
                        entitylivingbase.stopRiding();
                    }

                    entitylivingbase.setPosition(this.posX, this.posY, this.posZ);
                    // Fall distance is reset before the fixed 5.0 fall damage, so the fall built
                    // up before the teleport does not add to it.
                    entitylivingbase.fallDistance = 0.0F;
                    entitylivingbase.damage(DamageSource.FALL, 5.0F);
                }
            }
            else if (entitylivingbase != null)
            {
                entitylivingbase.setPosition(this.posX, this.posY, this.posZ);
                entitylivingbase.fallDistance = 0.0F;
            }

            // The pearl is removed after any landing, whether or not a shooter was moved.
            this.remove();
        }
    }

    @Override
    public void onUpdate()
    {
        BaseLivingEntity entitylivingbase = this.getShooter();

        // A dead player shooter makes the pearl remove itself instead of ticking further.
        if (entitylivingbase != null && entitylivingbase instanceof AbstractPlayer && !entitylivingbase.isAlive())
        {
            this.remove();
        }
        else
        {
            super.onUpdate();
        }
    }

    @Override
    @Nullable
    public Entity changeDimension(int dimensionIn)
    {
        // Leaving for another dimension clears the thrower, so the self-hit check in onHit no
        // longer matches it.
        if (this.thrower != null && this.thrower.dimension != dimensionIn)
        {
            this.thrower = null;
        }

        return super.changeDimension(dimensionIn);
    }
}
