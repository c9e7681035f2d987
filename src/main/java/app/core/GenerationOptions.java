/*
 * Holds mirror, rotation, bounds, scale and randomness settings in a mutable object whose setters
 * return this, so calls can be chained. copy makes a shallow duplicate, so both copies share the
 * same block, chunk position, bounds and Random objects. createRandom picks a random source by
 * priority. getBounds derives bounds from the chunk position on first request and keeps them.
 */
package app.core;

import java.util.Random;

import javax.annotation.Nullable;

public class GenerationOptions
{
    private Mirror mode = Mirror.NONE;
    private Rotation policy = Rotation.NONE;
    private boolean enabled;
    @Nullable
    private Block listener;
    @Nullable
    private ChunkPos chunkPos;
    @Nullable
    private StructureBoundingBox bounds;
    private boolean active = true;
    private float scale = 1.0F;
    @Nullable
    private Random random;
    @Nullable
    private Long seed;

    /**
     * Copies field by field; the Random instance is shared, so drawing from one copy advances the
     * other.
     */
    public GenerationOptions copy()
    {
        GenerationOptions rawst = new GenerationOptions();
        rawst.mode = this.mode;
        rawst.policy = this.policy;
        rawst.enabled = this.enabled;
        rawst.listener = this.listener;
        rawst.chunkPos = this.chunkPos;
        rawst.bounds = this.bounds;
        rawst.active = this.active;
        rawst.scale = this.scale;
        rawst.random = this.random;
        rawst.seed = this.seed;
        return rawst;
    }

    public GenerationOptions setMode(Mirror mirror)
    {
        this.mode = mirror;
        return this;
    }

    public GenerationOptions setPolicy(Rotation rotation)
    {
        this.policy = rotation;
        return this;
    }

    public GenerationOptions setEnabled(boolean enabledIn)
    {
        this.enabled = enabledIn;
        return this;
    }

    public GenerationOptions setListener(Block block)
    {
        this.listener = block;
        return this;
    }

    public GenerationOptions setChunkPos(ChunkPos pos)
    {
        this.chunkPos = pos;
        return this;
    }

    public GenerationOptions setBounds(StructureBoundingBox input)
    {
        this.bounds = input;
        return this;
    }

    public GenerationOptions setSeed(@Nullable Long input)
    {
        this.seed = input;
        return this;
    }

    public GenerationOptions setRandom(@Nullable Random randomIn)
    {
        this.random = randomIn;
        return this;
    }

    public GenerationOptions setScale(float input)
    {
        this.scale = input;
        return this;
    }

    public Mirror getMode()
    {
        return this.mode;
    }

    public GenerationOptions setActive(boolean input)
    {
        this.active = input;
        return this;
    }

    public Rotation getPolicy()
    {
        return this.policy;
    }

    /**
     * Priority: an explicit Random is returned itself, then one built from a seed, then one seeded
     * from the position, and with none of these a time-based one.
     */
    public Random createRandom(@Nullable BlockPos blockposIn)
    {
        if (this.random != null)
        {
            return this.random;
        }
        else if (this.seed != null)
        {
            // A seed of zero is treated like no seed and gives a time-based generator.
            return this.seed.longValue() == 0L ? new Random(System.currentTimeMillis()) : new Random(this.seed.longValue());
        }
        else if (blockposIn == null)
        {
            return new Random(System.currentTimeMillis());
        }
        else
        {
            int i = blockposIn.getX();
            int j = blockposIn.getZ();
            // Derives a repeatable seed from X and Z only, so every Y in the same column gets the
            // same sequence; for X=1, Z=0 the sum is 4987142 + 5947611 = 10934753 before the XOR.
            return new Random((long)(i * i * 4987142 + i * 5947611 + j * j * 4392871L + j * 389711) ^ 987234911L);
        }
    }

    public float getScale()
    {
        return this.scale;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    @Nullable
    public Block getListener()
    {
        return this.listener;
    }

    @Nullable
    public StructureBoundingBox getBounds()
    {
        // Bounds are computed only while none are set; once cached, a later setChunkPos has no
        // effect unless setBounds(null) is called first.
        if (this.bounds == null && this.chunkPos != null)
        {
            this.computeBounds();
        }

        return this.bounds;
    }

    public boolean isActive()
    {
        return this.active;
    }

    void computeBounds()
    {
        this.bounds = this.toBounds(this.chunkPos);
    }

    @Nullable
    private StructureBoundingBox toBounds(@Nullable ChunkPos cpos)
    {
        if (cpos == null)
        {
            return null;
        }
        else
        {
            // Covers one 16 by 16 column of blocks from height 0 to 255; chunk (2, -1) gives X 32
            // to 47 and Z -16 to -1.
            int i = cpos.chunkX * 16;
            int j = cpos.chunkZ * 16;
            return new StructureBoundingBox(i, 0, j, i + 16 - 1, 255, j + 16 - 1);
        }
    }
}
