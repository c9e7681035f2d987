/*
 * Tracks the current behaviour phase of a dragon entity and switches between phases named by
 * PhaseType. Each phase's Behavior is built lazily on first request and then reused from a cache
 * slot chosen by the type's index. A switch stops the old phase, picks the cached or new one,
 * records its index in the entity's data manager when isClient is false, and then starts it.
 */
package app.core;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DragonPhaseManager
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final EntityLiving dragon;
    /**
     * One slot per PhaseType index; a slot stays null until getOrCreatePhase first fills it.
     */
    private final Behavior[] phaseCache = new Behavior[PhaseType.getCount()];
    private Behavior currentPhase;

    public DragonPhaseManager(EntityLiving dragon)
    {
        this.dragon = dragon;
        // currentPhase is still null here, so this call always runs the full switch and starts
        // hover.
        this.setPhase(PhaseType.hover);
    }

    public void setPhase(PhaseType<?> phase)
    {
        // Asking for the phase already active does nothing, so its stop and start are not rerun.
        if (this.currentPhase == null || phase != this.currentPhase.getFactory())
        {
            if (this.currentPhase != null)
            {
                this.currentPhase.stop();
            }

            this.currentPhase = this.getOrCreatePhase(phase);

            // Written only when isClient is false, the case the log reports as server.
            if (!this.dragon.world.isClient)
            {
                this.dragon.getDataManager().set(EntityLiving.PHASE_PARAM, phase.getIndex());
            }

            LOGGER.debug("Dragon is now in phase {} on the {}", phase, this.dragon.world.isClient ? "client" : "server");
            this.currentPhase.start();
        }
    }

    public Behavior getCurrentPhase()
    {
        return this.currentPhase;
    }

    public <T extends Behavior> T getOrCreatePhase(PhaseType<T> phase)
    {
        int i = phase.getIndex();

        if (this.phaseCache[i] == null)
        {
            this.phaseCache[i] = phase.createPhase(this.dragon);
        }

        // Unchecked cast; it relies on each index being filled only by the PhaseType that owns it.
        return (T)this.phaseCache[i];
    }
}
