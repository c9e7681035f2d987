/*
 * Defines a skeleton-based mob that adds its own loot table, sounds and arrows. Its isInBlock
 * check also requires open sky.
 */
package app.core;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class CustomMob extends AbstractSkeleton {
    public CustomMob(World worldIn)
    {
        super(worldIn);
    }

    /**
     * Hands this class to MobEntity.registerFixes so the fixer chain covers this mob's saved data.
     */
    public static void register(DataFixerChain fixer)
    {
        MobEntity.registerFixes(fixer, CustomMob.class);
    }

    @Override
    public boolean isInBlock()
    {
        // Returns true only when the inherited check holds and the sky is visible from the mob's
        // own block position.
        return super.isInBlock() && world.canSeeSky(new BlockPos(this));
    }

    /**
     * Gets the loot table of this mob.
     */
    @Override
    @Nullable
    protected ResourceLocation getDefaultLootTable()
    {
        return LootTables.CUSTOM_MOB;
    }

    @Override
    protected SoundEvent getAmbientSound()
    {
        return EntityType.CUSTOM_MOB_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSourceIn)
    {
        return EntityType.CUSTOM_MOB_HURT;
    }

    @Override
    protected SoundEvent getDeathSound()
    {
        return EntityType.CUSTOM_MOB_DEATH;
    }

    @Override
    SoundEvent getStepSound()
    {
        return EntityType.CUSTOM_MOB_STEP;
    }

    /**
     * Returns the arrow created by this mob
     */
    @Override
    protected AbstractArrow2 getArrow(float distanceFactor)
    {
        // Only a tipped arrow gets the extra Effects.SLOWNESS effect, with 600 as its duration
        // argument. Any other arrow type is returned as built.
        AbstractArrow2 entityarrow = super.getArrow(distanceFactor);

        if(entityarrow instanceof TippedArrowEntity)
        {
            ((TippedArrowEntity)entityarrow).addEffect(new EffectInstance(Effects.SLOWNESS, 600));
        }

        return entityarrow;
    }
}
