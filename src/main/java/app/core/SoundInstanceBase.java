package app.core;

import javax.annotation.Nullable;

/**
 * Base for positioned sounds whose volume and pitch are multipliers on the entry resolved by
 * getSoundFor; defaults are full volume, unchanged pitch, linear attenuation and no repeat.
 */
public abstract class SoundInstanceBase implements SoundInstance
{
    protected SoundCategory category;
    protected SoundEntry soundState;
    @Nullable
    private ActionData resolvedSound;
    protected ResourceLocation location;
    /**
     * A scale of 1.0 leaves the entry's own volume or pitch unchanged.
     */
    protected float volumeScale = 1.0F;
    protected float pitchScale = 1.0F;
    protected float posX;
    protected float posY;
    protected float posZ;
    protected boolean repeat;
    protected int repeatDelay;
    protected InterpolationType attenuation = InterpolationType.LINEAR;

    protected SoundInstanceBase(SoundEvent particle_type, SoundCategory category)
    {
        this(particle_type.getSoundName(), category);
    }

    protected SoundInstanceBase(ResourceLocation name, SoundCategory category)
    {
        this.location = name;
        this.category = category;
    }

    /**
     * Gets the location of the sound played by this instance.
     */
    @Override
    public ResourceLocation getSoundLocation()
    {
        return this.location;
    }

    /**
     * Resolves the sound for this instance's location and stores its state.
     * Falls back to the silent state when no sound is found.
     */
    @Override
    public ActionData getSoundFor(Emitter soundHandler)
    {
        this.resolvedSound = soundHandler.getSound(this.location);

        // soundState stays null until this runs, so getVolume and getPitch must not be called
        // before getSoundFor.
        if (this.resolvedSound == null)
        {
            this.soundState = Emitter.SILENT;
        }
        else
        {
            this.soundState = this.resolvedSound.getValue();
        }

        // Returns the raw lookup, so callers still see null even though the silent state was
        // stored.
        return this.resolvedSound;
    }

    /**
     * Returns whatever getSoundFor stored; null before the first call.
     */
    @Override
    public SoundEntry getAttenuationType()
    {
        return this.soundState;
    }

    /**
     * Gets the category that this sound is played in
     */
    @Override
    public SoundCategory getCategory()
    {
        return this.category;
    }

    /**
     * Returns true if the sound should repeat, false otherwise.
     */
    @Override
    public boolean isRepeating()
    {
        return this.repeat;
    }

    /**
     * The delay to wait before playing the sound again.
     */
    @Override
    public int getRepeatDelay()
    {
        return this.repeatDelay;
    }

    /**
     * The current volume of the sound.
     */
    @Override
    public float getVolume()
    {
        // Example: volumeScale 0.5 with an entry volume of 0.8 gives 0.4.
        return this.volumeScale * this.soundState.getVolume();
    }

    /**
     * The pitch of the sound that is played.
     */
    @Override
    public float getPitch()
    {
        return this.pitchScale * this.soundState.getPitch();
    }

    /**
     * The x position of the sound.
     */
    @Override
    public float getX()
    {
        return this.posX;
    }

    /**
     * The y position of the sound.
     */
    @Override
    public float getY()
    {
        return this.posY;
    }

    /**
     * The z position of the sound.
     */
    @Override
    public float getZ()
    {
        return this.posZ;
    }

    /**
     * Gets the attenuation type of this sound.
     */
    @Override
    public InterpolationType getSoundPosition()
    {
        return this.attenuation;
    }
}
