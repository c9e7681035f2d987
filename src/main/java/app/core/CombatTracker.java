/*
 * Keeps a damage history for one living entity and uses it to decide whether the entity is in
 * combat, to build its death message and to pick a likely killer. recordDamage first expires stale
 * state through endCombatIfNeeded, then reads the fall suffix from the block the entity is in,
 * then appends a TraceResult. The first entity hit on a living, non-fighting entity starts combat.
 * endCombatIfNeeded clears the history on death or after a quiet period, so getDeathMessage and
 * getBestKiller only ever see the current engagement. All timing uses the entity's ticksExisted
 * counter.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class CombatTracker
{
    /**
     * Damage entries in the order they were recorded. Only endCombatIfNeeded empties the list.
     */
    private final List<TraceResult> entries = Lists.newArrayList();

    private final BaseLivingEntity entity;

    /**
     * ticksExisted at the most recent recordDamage call; endCombatIfNeeded measures the quiet
     * period from this value.
     */
    private int lastDamageTime;

    /**
     * Both values stay 0 until combat first starts, so getCombatDuration returns 0 before any
     * combat.
     */
    private int combatStartTime;

    private int combatEndTime;

    /**
     * Also selects the quiet-period limit: 300 ticks while true, 100 while false.
     */
    private boolean inCombat;

    /**
     * True once any entry has been recorded since the last reset; endCombatIfNeeded does nothing
     * while this is false.
     */
    private boolean hasDamage;

    /**
     * Holds "ladder", "vines", "water" or null, and is copied into each new entry.
     */
    private String fallSuffix;

    public CombatTracker(BaseLivingEntity entity)
    {
        this.entity = entity;
    }

    /**
     * Clears the suffix first, so a value from an earlier hit never carries over. A climbable
     * block that is neither ladder nor vine leaves the suffix null. Water is checked only when the
     * entity is not on a ladder.
     */
    public void updateFallSuffix()
    {
        this.resetFallSuffix();
        if (this.entity.isOnLadder())
        {
            // Uses the bottom of the bounding box, so the block checked is the one at the entity's
            // feet.
            BlockPos blockpos = new BlockPos(this.entity.posX, this.entity.getEntityBoundingBox().minY, this.entity.posZ);
            Block block = entity.world.getBlockState(blockpos).getBlock();

            if (block == Blocks.LADDER)
            {
                this.fallSuffix = "ladder";
            }
            else if (block == Blocks.VINE)
            {
                this.fallSuffix = "vines";
            }
        }
        else if (this.entity.isInWater())
        {
            this.fallSuffix = "water";
        }
    }

    /**
     * The entry gets the entity's current tick, health, damage, fall suffix and fall distance. The
     * order of steps matters, as the next comments explain.
     */
    public void recordDamage(DamageSource damageSrc, float healthIn, float damageIn)
    {
        // Runs before the append, so a hit that comes after a long pause starts a fresh history
        // instead of joining the old one.
        this.endCombatIfNeeded();
        this.updateFallSuffix();
        TraceResult entry = new TraceResult(damageSrc, this.entity.ticksExisted, healthIn, damageIn, this.fallSuffix, this.entity.fallDistance);
        this.entries.add(entry);
        this.lastDamageTime = this.entity.ticksExisted;
        this.hasDamage = true;

        // Only an entry whose isEntityHit is true can open combat, and only if the entity is alive
        // and not already fighting. The end time is set equal to the start time.
        if (entry.isEntityHit() && !this.inCombat && this.entity.isEntityAlive())
        {
            this.inCombat = true;
            this.combatStartTime = this.entity.ticksExisted;
            this.combatEndTime = this.combatStartTime;
            this.entity.sendEnterCombat();
        }
    }
    
    /**
     * With no entries, the generic death key is used. If the last entry is not a fall, or no
     * significant attack was found, the last entry's damage source builds the message itself.
     * Otherwise one of the fell.* keys is chosen from the significant attack.
     */
    public ConfigNode getDeathMessage()
    {
        ConfigNode itextcomponent;

        if (this.entries.isEmpty())
        {
            itextcomponent = new TranslatableText("death.attack.generic", this.entity.getDisplayName());
        }
        else
        {
            TraceResult significantAttack = this.findSignificantAttack();
            TraceResult lastEntry = this.entries.get(this.entries.size() - 1);
            ConfigNode itextcomponent1 = lastEntry.getHitVec();
            // True source of the final hit. It is read only in the fell.finish branch, to look up
            // the held item.
            Entity entity = lastEntry.getTarget().getTrueSource();
            
            if (significantAttack != null && lastEntry.getTarget() == DamageSource.FALL)
            {
                ConfigNode itextcomponent2 = significantAttack.getHitVec();

                // When the significant entry is itself a fall or void entry, the accident key
                // below is used instead of naming an attacker.
                if (significantAttack.getTarget() != DamageSource.FALL && significantAttack.getTarget() != DamageSource.OUT_OF_WORLD)
                {
                    // An assist is reported when the significant attacker has a name that differs
                    // from the last entry's name, or when the last entry has no name.
                    if (itextcomponent2 != null && (itextcomponent1 == null || !itextcomponent2.equals(itextcomponent1)))
                    {
                        Entity entity1 = significantAttack.getTarget().getTrueSource();
                        // A source that is not living falls back to EMPTY, so the item variant is
                        // chosen only for a non-empty stack with a custom name.
                        ItemStack itemstack1 = entity1 instanceof BaseLivingEntity ? ((BaseLivingEntity)entity1).getHeldItemMainhand() : ItemStack.EMPTY;

                        if (!itemstack1.isEmpty() && itemstack1.hasCustomHoverName())
                        {
                            itextcomponent = new TranslatableText("death.fell.assist.item", this.entity.getDisplayName(), itextcomponent2, itemstack1.getHoverComponent());
                        }
                        else
                        {
                            itextcomponent = new TranslatableText("death.fell.assist", this.entity.getDisplayName(), itextcomponent2);
                        }
                    }
                    else if (itextcomponent1 != null)
                    {
                        // Reached when the significant name is missing or equals the last entry's
                        // name, while the last entry still has a name. The message then credits
                        // the final hit.
                        ItemStack itemstack = entity instanceof BaseLivingEntity ? ((BaseLivingEntity)entity).getHeldItemMainhand() : ItemStack.EMPTY;

                        if (!itemstack.isEmpty() && itemstack.hasCustomHoverName())
                        {
                            itextcomponent = new TranslatableText("death.fell.finish.item", this.entity.getDisplayName(), itextcomponent1, itemstack.getHoverComponent());
                        }
                        else
                        {
                            itextcomponent = new TranslatableText("death.fell.finish", this.entity.getDisplayName(), itextcomponent1);
                        }
                    }
                    else
                    {
                        itextcomponent = new TranslatableText("death.fell.killer", this.entity.getDisplayName());
                    }
                }
                else
                {
                    // Example: a label of "ladder" gives death.fell.accident.ladder, and no label
                    // gives death.fell.accident.generic.
                    itextcomponent = new TranslatableText("death.fell.accident." + this.getFallKey(significantAttack), this.entity.getDisplayName());
                }
            }
            else
            {
                itextcomponent = lastEntry.getTarget().getDeathMessage(this.entity);
            }
        }

        return itextcomponent;
    }

    /**
     * Keeps two best candidates from all entries: the player source and the living source, each
     * with the largest getDistance value. The strict > means the first entry wins a tie. The
     * player is preferred if its value is at least a third of the living one. For example, player
     * 4 against living 12 returns the player, because 4 >= 4. Player 3.9 returns the living
     * entity. If neither kind is found, the method returns null.
     */
    @Nullable
    public BaseLivingEntity getBestKiller()
    {
        BaseLivingEntity bestLiving = null;
        AbstractPlayer bestPlayer = null;
        float bestLivingDamage = 0.0F;
        float bestPlayerDamage = 0.0F;

        for (TraceResult entry : this.entries)
        {
            if (entry.getTarget().getTrueSource() instanceof AbstractPlayer && (bestPlayer == null || entry.getDistance() > bestPlayerDamage))
            {
                bestPlayerDamage = entry.getDistance();
                bestPlayer = (AbstractPlayer) entry.getTarget().getTrueSource();
            }

            if (entry.getTarget().getTrueSource() instanceof BaseLivingEntity && (bestLiving == null || entry.getDistance() > bestLivingDamage))
            {
                bestLivingDamage = entry.getDistance();
                bestLiving = (BaseLivingEntity) entry.getTarget().getTrueSource();
            }
        }

        if (bestPlayer != null && bestPlayerDamage >= bestLivingDamage / 3.0F)
        {
            return bestPlayer;
        }
        else
        {
            return bestLiving;
        }
    }

    /**
     * Finds two candidates. The first comes from the fall or void entry with the largest positive
     * getMaxReach value. The second is the labelled entry with the largest getDistance value. The
     * fall candidate wins if its value is above 5, then the labelled one if its value is above 5,
     * and otherwise the result is null. For example, [arrow hit, fall with getMaxReach 12] returns
     * the arrow entry.
     */
    @Nullable
    private TraceResult findSignificantAttack()
    {
        TraceResult fallEntry = null;
        TraceResult labelledEntry = null;
        float f = 0.0F;
        float f1 = 0.0F;

        for (int i = 0; i < this.entries.size(); ++i)
        {
            TraceResult current = this.entries.get(i);
            TraceResult previous = i > 0 ? this.entries.get(i - 1) : null;

            if ((current.getTarget() == DamageSource.FALL || current.getTarget() == DamageSource.OUT_OF_WORLD) && current.getMaxReach() > 0.0F && (fallEntry == null || current.getMaxReach() > f1))
            {
                // Records the entry just before the fall, which is the hit that came before it. If
                // the fall is the first entry, the fall itself is recorded.
                if (i > 0)
                {
                    fallEntry = previous;
                }
                else
                {
                    fallEntry = current;
                }

                f1 = current.getMaxReach();
            }

            if (current.getLabel() != null && (labelledEntry == null || current.getDistance() > f))
            {
                labelledEntry = current;
                f = current.getDistance();
            }
        }

        if (f1 > 5.0F && fallEntry != null)
        {
            return fallEntry;
        }
        else if (f > 5.0F && labelledEntry != null)
        {
            return labelledEntry;
        }
        else
        {
            return null;
        }
    }

    private String getFallKey(TraceResult attackIn)
    {
        return attackIn.getLabel() == null ? "generic" : attackIn.getLabel();
    }

    /**
     * While fighting, returns the ticks elapsed since the start. Afterwards, returns the length of
     * the last completed combat.
     */
    public int getCombatDuration()
    {
        return this.inCombat ? this.entity.ticksExisted - this.combatStartTime : this.combatEndTime - this.combatStartTime;
    }

    private void resetFallSuffix()
    {
        this.fallSuffix = null;
    }

    public void endCombatIfNeeded()
    {
        int i = this.inCombat ? 300 : 100;

        // Death ends the history at once. Otherwise, for example, in combat with the last hit at
        // tick 1000, the reset happens once ticksExisted is above 1300.
        if (this.hasDamage && (!this.entity.isEntityAlive() || this.entity.ticksExisted - this.lastDamageTime > i))
        {
            // Captured before the flags are cleared, so sendEndCombat is called only when combat
            // was actually active.
            boolean flag = this.inCombat;
            this.hasDamage = false;
            this.inCombat = false;
            this.combatEndTime = this.entity.ticksExisted;

            if (flag)
            {
                this.entity.sendEndCombat();
            }

            this.entries.clear();
        }
    }

    public BaseLivingEntity getEntity()
    {
        return this.entity;
    }
}
