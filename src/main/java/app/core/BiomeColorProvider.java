/*
 * Scores a position by the grass color its biome reports there.
 */
package app.core;

public final class BiomeColorProvider implements Scorer
{
    BiomeColorProvider()
    {
    }

    @Override
	public int score(Biome provider, BlockPos pos)
    {
        return provider.getGrassColor(pos);
    }
}
