/*
 * A fireball that, only on the server, damages what it hits, explodes at its position with
 * strength explosionPower and then removes itself. Whether the explosion's two boolean options are
 * on follows the mobGriefing game rule. The strength is saved to and restored from NBT under
 * "ExplosionPower".
 */
package app.core;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class FireballEntity extends AbstractFireball
{
    /**
     * Default strength of 1, passed to createExplosion on impact and replaced only by a saved
     * value.
     */
    public int explosionPower = 1;

    public FireballEntity(World worldIn)
    {
        super(worldIn);
    }

    public FireballEntity(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ)
    {
        super(worldIn, x, y, z, accelX, accelY, accelZ);
    }

    public FireballEntity(World worldIn, BaseLivingEntity shooter, double accelX, double accelY, double accelZ)
    {
        super(worldIn, shooter, accelX, accelY, accelZ);
    }

    @Override
    protected void onHit(HitResult result)
    {
        // On the client nothing happens, so damage, explosion and removal occur once, on the
        // server.
        if (!this.world.isRemote)
        {
            if (result.entity != null)
            {
                // A hit entity takes a fixed 6.0 damage; a block hit skips this and only explodes.
                result.entity.damage(DamageSource.fireball(this, this.shooter), 6.0F);
                this.applyEffects(this.shooter, result.entity);
            }

            boolean flag = this.world.getGameRules().getBoolean("mobGriefing");
            // The same mobGriefing flag fills both boolean arguments, so both are on or both are
            // off.
            this.world.createExplosion((Entity) null, this.posX, this.posY, this.posZ, this.explosionPower, flag, flag);
            this.remove();
        }
    }

    public static void registerFireball(DataFixerChain fixer)
    {
        AbstractFireball.registerFixes(fixer, "Fireball");
    }

    @Override
    public void writeEntityToNbt(CompoundTag tagCompound)
    {
        super.writeEntityToNbt(tagCompound);
        tagCompound.putInt("ExplosionPower", this.explosionPower);
    }

    @Override
    public void readEntityFromNbt(CompoundTag tagCompund)
    {
        super.readEntityFromNbt(tagCompund);

        // When the tag lacks an ExplosionPower entry of the checked type, the field keeps its
        // current value, such as the default 1.
        if (tagCompund.hasTagOfType("ExplosionPower", 99))
        {
            this.explosionPower = tagCompund.getInt("ExplosionPower");
        }
    }
}
