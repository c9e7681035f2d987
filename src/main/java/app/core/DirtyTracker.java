/*
 * Holds a pending flag set by markDirty; flush passes it to the owner's setJumping and then clears
 * it, so each mark affects only the next flush.
 */
package app.core;

public class DirtyTracker
{
    private final MobEntity owner;
    protected boolean dirty;

    public DirtyTracker(MobEntity entity)
    {
        this.owner = entity;
    }

    public void markDirty()
    {
        this.dirty = true;
    }

    public void flush()
    {
        this.owner.setJumping(this.dirty);
        this.dirty = false;
    }
}
