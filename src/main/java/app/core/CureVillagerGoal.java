/*
 * Runs an AI goal that, while the owner is in love, picks the nearest mateable entity of a given
 * class within 8 blocks, walks toward it and breeds once they are close after 60 ticks. canUse
 * stores the partner in target, and tick and canContinueToUse assume that partner is non-null.
 * stop clears the partner and the tick count.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class CureVillagerGoal extends Goal
{
    private final AbstractBreedableEntity owner;
    private final Class <? extends AbstractBreedableEntity > targetType;
    World level;
    private AbstractBreedableEntity target;
    int ticks;
    double speed;

    public CureVillagerGoal(AbstractBreedableEntity animal, double speedModifier)
    {
        this(animal, speedModifier, animal.getClass());
    }

    public CureVillagerGoal(AbstractBreedableEntity animal, double speedModifier, Class <? extends AbstractBreedableEntity > targetClass)
    {
        this.owner = animal;
        this.level = animal.world;
        this.targetType = targetClass;
        this.speed = speedModifier;
        this.setMutexFlags(3);
    }

    @Override
    public boolean canUse()
    {
        if (!this.owner.isInLove())
        {
            return false;
        }
        else
        {
            this.target = this.findTarget();
            return this.target != null;
        }
    }

    @Override
    public boolean canContinueToUse()
    {
        // tick raises ticks before its own check, so the 60th tick is the only one that can breed.
        // If the pair is then 3 or more blocks apart, this returns false and the goal ends without
        // a child, while both entities stay in love.
        return this.target.isAlive() && this.target.isInLove() && this.ticks < 60;
    }

    @Override
    public void stop()
    {
        this.target = null;
        this.ticks = 0;
    }

    @Override
    public void tick()
    {
        this.owner.getLookHelper().lookAt(this.target, 10.0F, this.owner.getMaxSpawnedInChunk());
        this.owner.getNavigator().moveTo(this.target, this.speed);
        ++this.ticks;

        if (this.ticks >= 60 && this.owner.distanceSqTo(this.target) < 9.0D)
        {
            this.convertVillager();
        }
    }

    // Nearest suitable partner within 8 blocks
    private AbstractBreedableEntity findTarget()
    {
        List<AbstractBreedableEntity> list = this.level.<AbstractBreedableEntity>getEntitiesOfClass(this.targetType, this.owner.getBoundingBox().expand(8.0D));
        double d0 = Double.MAX_VALUE;
        AbstractBreedableEntity animal = null;

        // The strict less-than keeps the first of equally distant partners. If the list is empty
        // or none can mate, null is returned and canUse fails.
        for (AbstractBreedableEntity animal1 : list)
        {
            if (this.owner.canMateWith(animal1) && this.owner.distanceSqTo(animal1) < d0)
            {
                animal = animal1;
                d0 = this.owner.distanceSqTo(animal1);
            }
        }

        return animal;
    }

    private void convertVillager()
    {
        AgeableEntity entityageable = this.owner.createChild(this.target);

        // A null child skips everything below, including the love resets, so both entities remain
        // in love.
        if (entityageable != null)
        {
            ServerPlayer entityplayer = this.owner.getLoveCause();

            // The owner's love-cause player takes precedence, and the partner's is used only when
            // the owner has none.
            if (entityplayer == null && this.target.getLoveCause() != null)
            {
                entityplayer = this.target.getLoveCause();
            }

            if (entityplayer != null)
            {
                entityplayer.addStat(StatList.CURED_VILLAGER);
                Criteria.CURED_VILLAGER.trigger(entityplayer, this.owner, this.target, entityageable);
            }

            this.owner.setAge(6000);
            this.target.setAge(6000);
            this.owner.resetLove();
            this.target.resetLove();
            entityageable.setAge( -24000);
            entityageable.setLocationAndAngles(this.owner.posX, this.owner.posY, this.owner.posZ, 0.0F, 0.0F);
            this.level.spawnEntity(entityageable);
            Random random = this.owner.getRandom();

            for (int i = 0; i < 7; ++i)
            {
                double d0 = random.nextGaussian() * 0.02D;
                double d1 = random.nextGaussian() * 0.02D;
                double d2 = random.nextGaussian() * 0.02D;
                // Each of the 7 hearts gets a small Gaussian velocity and a random offset. The x
                // and z offsets lie within plus or minus width, so width 0.9 gives -0.9 up to 0.9.
                // The y offset runs from 0.5 to 0.5 plus height above the owner.
                double d3 = random.nextDouble() * this.owner.width * 2.0D - this.owner.width;
                double d4 = 0.5D + random.nextDouble() * this.owner.height;
                double d5 = random.nextDouble() * this.owner.width * 2.0D - this.owner.width;
                this.level.addParticle(EnumParticleTypes.HEART, this.owner.posX + d3, this.owner.posY + d4, this.owner.posZ + d5, d0, d1, d2);
            }

            if (this.level.getGameRules().getBoolean("doMobLoot"))
            {
                // nextInt(7) + 1 gives an orb value from 1 to 7.
                this.level.spawnEntity(new ExperienceOrb(this.level, this.owner.posX, this.owner.posY, this.owner.posZ, random.nextInt(7) + 1));
            }
        }
    }
}
