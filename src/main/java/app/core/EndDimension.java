/*
 * Configures a dimension with a fixed spawn, no sunrise colour, a constant sun angle and a fixed
 * dim fog colour, and owns the dragon fight state for it. initLightTexture reads the dimension's
 * saved tag and builds a DragonFightManager from its DragonFight entry; clearWeather writes that
 * manager back under the same key, and resetFog forwards to its reset. The manager exists only
 * when the world is a core.World2, which is why those two methods and getDragonFight allow null.
 */
package app.core;

import javax.annotation.Nullable;

public class EndDimension extends DimensionSkyInfo
{
    private DragonFightManager dragonFight;
    @Override
    public void initLightTexture()
    {
        this.lightTexture = new SingleBlockFeature(Biomes.THE_END);
        CompoundTag compoundnbt = this.world.getWorldInfo().getDimensionData(DimensionKind.THE_END);
        // Any other world type leaves dragonFight null.
        this.dragonFight = this.world instanceof core.World2 ? new DragonFightManager((core.World2)this.world, compoundnbt.getCompound("DragonFight")) : null;
    }

    @Override
    public ChunkHandler createRenderer()
    {
        // Passes getSpawnPosition to the generator, keeping both consistent.
        return new EndChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo(), this.getSpawnPosition());
    }

    @Override
    public float getSunAngle(long worldTime, float partialTicks)
    {
        return 0.0F;
    }

    @Override
    @Nullable
    public float[] getSunriseColor(float celestialAngle, float partialTicks)
    {
        return null;
    }

    /**
     * Returns the fog color for the given celestial angle.
     */
    @Override
    public Vec3 getFogColor(float celestialAngle, float partialTicks)
    {
        int i = 10518688;
        // f is clamped to 0..1 but then multiplied by zero, so each channel ends up at 0.15 of its
        // base value whatever the angle, e.g. 0.627451 * 0.15 is about 0.094.
        float f = MathHelper.cos(celestialAngle * ((float)Math.PI * 2F)) * 2.0F + 0.5F;
        f = MathHelper.clamp(f, 0.0F, 1.0F);
        float f1 = 0.627451F;
        float f2 = 0.5019608F;
        float f3 = 0.627451F;
        f1 = f1 * (f * 0.0F + 0.15F);
        f2 = f2 * (f * 0.0F + 0.15F);
        f3 = f3 * (f * 0.0F + 0.15F);
        return new Vec3((double)f1, (double)f2, (double)f3);
    }

    @Override
    public boolean hasVoidFog()
    {
        return false;
    }

    @Override
    public boolean hasGround()
    {
        return false;
    }

    @Override
    public boolean isSurfaceWorld()
    {
        return false;
    }

    @Override
    public float getCloudHeight()
    {
        return 8.0F;
    }

    @Override
    public boolean isSnowyAt(int x, int z)
    {
        // True when the surface block of the x,z column has a solid material.
        return this.world.getSurfaceBlockState(new BlockPos(x, 0, z)).getMaterialInfo().isSolid();
    }

    @Override
    public BlockPos getSpawnPosition()
    {
        return new BlockPos(100, 50, 0);
    }

    @Override
    public int getSkyRenderHeight()
    {
        return 50;
    }

    @Override
    public boolean isFoggyAt(int x, int z)
    {
        return false;
    }

    @Override
    public DimensionKind getWeatherRenderer()
    {
        return DimensionKind.THE_END;
    }

    @Override
    public void clearWeather()
    {
        // With no manager, an empty tag replaces the stored dimension data.
        CompoundTag compoundnbt = new CompoundTag();

        if (this.dragonFight != null)
        {
            compoundnbt.put("DragonFight", this.dragonFight.serialize());
        }

        this.world.getWorldInfo().setDimensionData(DimensionKind.THE_END, compoundnbt);
    }

    @Override
    public void resetFog()
    {
        if (this.dragonFight != null)
        {
            this.dragonFight.reset();
        }
    }

    @Nullable
    public DragonFightManager getDragonFight()
    {
        return this.dragonFight;
    }
}
