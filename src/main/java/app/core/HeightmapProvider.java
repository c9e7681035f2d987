/*
 * Scores a position by the biome's foliage color at that position.
 */
package app.core;

public final class HeightmapProvider implements Scorer
{
    HeightmapProvider()
    {
    }

    @Override
    public int score(Biome whichBiome, BlockPos position)
    {
        return whichBiome.getFoliageColor(position);
    }
}
