/*
 * Decides which chunks start a mansion structure and finds the nearest such place. Chunks are
 * grouped into 80-by-80 regions, and each region has one candidate chunk picked by a random seeded
 * from the region coordinates and the salt 10387319. A candidate starts a structure only if the
 * biomes around its center are all in SPAWN_BIOMES. getNearestStructurePos stores the world first,
 * because canSpawnStructureAt reads this.world.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class MansionGenerator extends StructureGenerator
{
    private final int spacing = 80;
    private final int separation = 20;
    public static final List<Biome> SPAWN_BIOMES = Arrays.<Biome>asList(Biomes.ROOFED_FOREST, Biomes.MUTATED_ROOFED_FOREST);
    private final OverworldChunkGenerator settings;

    public MansionGenerator(OverworldChunkGenerator chunkGenerator)
    {
        this.settings = chunkGenerator;
    }

    @Override
    public String getStructureName()
    {
        return "Mansion";
    }

    @Override
    protected boolean canSpawnStructureAt(int chunkX, int chunkZ)
    {
        int i = chunkX;
        int j = chunkZ;

        // Subtracting 79 before dividing makes integer division round negative chunk coordinates
        // down. For example, chunkX -1 gives -80 / 80 = -1, -80 gives -159 / 80 = -1, and -81
        // gives -160 / 80 = -2.
        if (chunkX < 0)
        {
            i = chunkX - 79;
        }

        if (chunkZ < 0)
        {
            j = chunkZ - 79;
        }

        int k = i / 80;
        int l = j / 80;
        Random random = this.world.getSeededRandom(k, l, 10387319);
        k = k * 80;
        l = l * 80;
        // The offset averages two draws in 0..59, so it also lies in 0..59 and clusters near the
        // middle. In region 0, draws of 10 and 40 pick chunk 25.
        k = k + (random.nextInt(60) + random.nextInt(60)) / 2;
        l = l + (random.nextInt(60) + random.nextInt(60)) / 2;

        if (chunkX == k && chunkZ == l)
        {
            // Samples around the block at the chunk's center (16 × chunk + 8) with a radius of 32.
            boolean flag = this.world.getBiomeProvider().areBiomesAllowed(chunkX * 16 + 8, chunkZ * 16 + 8, 32, SPAWN_BIOMES);

            if (flag)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public BlockPos getNearestStructurePos(World worldIn, BlockPos pos, boolean findUnexplored)
    {
        this.world = worldIn;
        BiomeLayerSource biomeProvider = worldIn.getBiomeProvider();
        // Returns null when the provider has stored biome data whose biome is not roofed forest.
        // Otherwise the search uses the same spacing of 80 and salt of 10387319 as
        // canSpawnStructureAt; the two must match to agree on candidate chunks.
        return biomeProvider.hasBiomeData() && biomeProvider.getBiomeFromData() != Biomes.ROOFED_FOREST ? null : findNearestSpawnPosition(worldIn, this, pos, 80, 20, 10387319, true, 100, findUnexplored);
    }

    @Override
    protected StructureStart createStructureStart(int chunkX, int chunkZ)
    {
        return new MansionStart(this.world, this.settings, this.random, chunkX, chunkZ);
    }
}
