/*
 * Builds the banded surface of a mesa-style biome, optionally with raised plateaus and a
 * coarse-dirt cap. buildSurface is called once per column. Whenever the world seed changes, it
 * rebuilds a 64-entry band table and two noise generators. It first lifts plateau columns with
 * stone, then scans the column from the top down, turning exposed stone into red sand, band blocks
 * or dirt and the layers under it into bands. getBandState maps a height to an entry of the band
 * table, shifted by a third noise generator that initBands creates from the same seed.
 */
package app.core;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.world.World;

public class MesaBiome extends Biome
{
    protected static final BlockState COARSE_DIRT = Blocks.DIRT.getDefaultState().withValue(DirtBlock.VARIANT, DirtVariant.COARSE_DIRT);
    protected static final BlockState PLATEAU_COVER = Blocks.PLATEAU_COVER.getDefaultState();
    protected static final BlockState PLAIN_BAND = Blocks.PLAIN_BAND.getDefaultState();
    protected static final BlockState COLORED_BAND = Blocks.COLORED_BAND.getDefaultState();
    protected static final BlockState ORANGE_BAND = COLORED_BAND.withValue(ColoredBlock.COLOR, DyeColor.ORANGE);
    protected static final BlockState RED_SAND = Blocks.SAND.getDefaultState().withValue(SandVariantBlock.VARIANT, SandType.RED_SAND);
    /**
     * Band pattern indexed by height modulo 64. It stays null until the first buildSurface call.
     */
    private BlockState[] bandStates;
    /**
     * Seed the cached table and noise were built for; every buildSurface call compares it with the
     * world seed.
     */
    private long seed;
    private OctaveNoise surfaceNoise;
    private OctaveNoise thicknessNoise;
    private OctaveNoise bandOffsetNoise;
    private final boolean hasPlateau;
    private final boolean hasCoarseDirt;

    public MesaBiome(boolean hasPlateau, boolean hasCoarseDirt, BiomeProperties properties)
    {
        super(properties);
        this.hasPlateau = hasPlateau;
        this.hasCoarseDirt = hasCoarseDirt;
        this.spawnableCreatureList.clear();
        this.topBlock = RED_SAND;
        this.fillerBlock = COLORED_BAND;
        // No trees (-999) unless hasCoarseDirt is set, which raises them to 5.
        this.decorator.treesPerChunk = -999;
        this.decorator.deadBushPerChunk = 20;
        this.decorator.reedsPerChunk = 3;
        this.decorator.cactiPerChunk = 5;
        this.decorator.flowersPerChunk = 0;
        this.spawnableCreatureList.clear();

        if (hasCoarseDirt)
        {
            this.decorator.treesPerChunk = 5;
        }
    }

    @Override
    protected BiomeDecorator createDecorator()
    {
        return new OreDecorator(this);
    }

    @Override
	public AbstractPlaceBlock getRandomTreeFeature(Random rand)
    {
        return defaultFeature;
    }

    @Override
	public int getGrassColor(BlockPos pos)
    {
        return 9470285;
    }

    @Override
	public int getFoliageColor(BlockPos pos)
    {
        return 10387789;
    }

    @Override
	public void buildSurface(World world, Random rand, BlockStateGrid chunkPrimerIn, int x, int z, double noiseVal)
    {
        // A world with a different seed regenerates the band pattern rather than reusing the
        // cached one.
        if (this.bandStates == null || this.seed != world.getSeed())
        {
            this.initBands(world.getSeed());
        }

        if (this.surfaceNoise == null || this.thicknessNoise == null || this.seed != world.getSeed())
        {
            // Both generators draw from one Random, so the order in which they are created fixes
            // their values for a given seed.
            Random random = new Random(this.seed);
            this.surfaceNoise = new OctaveNoise(random, 4);
            this.thicknessNoise = new OctaveNoise(random, 1);
        }

        this.seed = world.getSeed();
        double plateauHeight = 0.0D;

        if (this.hasPlateau)
        {
            // The noise coordinates keep the chunk base but swap the local parts, matching the
            // primer's (localZ, y, localX) indexing: x 35 and z 18 give 34 and 19.
            int noiseX = (x & -16) + (z & 15);
            int noiseZ = (z & -16) + (x & 15);
            // Takes the smaller of the column noise and the surface noise sampled at 0.25 scale. A
            // non-positive result leaves the column without a plateau.
            double plateauNoise = Math.min(Math.abs(noiseVal), this.surfaceNoise.sample((double)noiseX * 0.25D, (double)noiseZ * 0.25D));

            if (plateauNoise > 0.0D)
            {
                double thicknessScale = 0.001953125D;
                double thickness = Math.abs(this.thicknessNoise.sample((double)noiseX * thicknessScale, (double)noiseZ * thicknessScale));
                // Height grows with the square of the noise, is capped by the thickness noise,
                // then lifted to start at 64. Noise 4 gives 40; thickness 0.3 caps it at ceil(15)
                // + 14 = 29; the final height is 93.
                plateauHeight = plateauNoise * plateauNoise * 2.5D;
                double maxHeight = Math.ceil(thickness * 50.0D) + 14.0D;

                if (plateauHeight > maxHeight)
                {
                    plateauHeight = maxHeight;
                }

                plateauHeight += 64.0D;
            }
        }

        int localX = x & 15;
        int localZ = z & 15;
        int seaLevel = world.getSeaLevel();
        BlockState topState = COLORED_BAND;
        BlockState fillerState = this.fillerBlock;
        // Number of surface layers, about noiseVal / 3 + 3: noiseVal 3 gives 4 plus less than
        // 0.25, truncated to 4.
        int surfaceDepth = (int)(noiseVal / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
        // Chooses plain bands over the patterned table. noiseVal 0 gives cos 0 = 1, which is
        // plain; noiseVal 3 gives cos π = -1, which is patterned.
        boolean plainLayer = Math.cos(noiseVal / 3.0D * Math.PI) > 0.0D;
        // -1 means the scan is in air and the next stone starts a new surface. Positive values
        // count the layers still to be banded.
        int remainingDepth = -1;
        boolean sandSurface = false;
        // Counts the stone blocks handled. Without a plateau, only the first 15 get surface work
        // and deeper stone is left as it is.
        int surfaceCount = 0;

        // The scan runs top-down so each surface is found before the layers beneath it.
        for (int y = 255; y >= 0; --y)
        {
            // Raise the plateau by filling air below its height
            if (chunkPrimerIn.getState(localZ, y, localX).getMaterialInfo() == Material.AIR && y < (int)plateauHeight)
            {
                chunkPrimerIn.setState(localZ, y, localX, STONE);
            }

            // A fresh random draw at every height: y 0 is always bedrock, and y 1 to 4 become
            // bedrock with a falling chance (4/5 down to 1/5).
            if (y <= rand.nextInt(5))
            {
                chunkPrimerIn.setState(localZ, y, localX, BEDROCK);
            }
            else if (surfaceCount < 15 || this.hasPlateau)
            {
                BlockState current = chunkPrimerIn.getState(localZ, y, localX);

                if (current.getMaterialInfo() == Material.AIR)
                {
                    // Air resets the state, so the next stone below, such as a cave floor, gets
                    // its own surface.
                    remainingDepth = -1;
                }
                else if (current.getBlock() == Blocks.STONE)
                {
                    // First stone after air: chooses the surface block and how many band layers
                    // follow it.
                    if (remainingDepth == -1)
                    {
                        sandSurface = false;

                        if (surfaceDepth <= 0)
                        {
                            topState = AIR;
                            fillerState = STONE;
                        }
                        else if (y >= seaLevel - 4 && y <= seaLevel + 1)
                        {
                            topState = COLORED_BAND;
                            fillerState = this.fillerBlock;
                        }

                        if (y < seaLevel && (topState == null || topState.getMaterialInfo() == Material.AIR))
                        {
                            topState = WATER;
                        }

                        // Depth grows with height above sea level: surfaceDepth 4 at y 80 with sea
                        // level 63 gives 4 + 17 = 21 layers.
                        remainingDepth = surfaceDepth + Math.max(0, y - seaLevel);

                        if (y >= seaLevel - 1)
                        {
                            // The coarse-dirt variant caps only high ground; surfaceDepth 4 needs
                            // y above 94. plainLayer chooses coarse dirt, otherwise the plateau
                            // cover block is placed.
                            if (this.hasCoarseDirt && y > 86 + surfaceDepth * 2)
                            {
                                if (plainLayer)
                                {
                                    chunkPrimerIn.setState(localZ, y, localX, COARSE_DIRT);
                                }
                                else
                                {
                                    chunkPrimerIn.setState(localZ, y, localX, PLATEAU_COVER);
                                }
                            }
                            else if (y > seaLevel + 3 + surfaceDepth)
                            {
                                BlockState bandState;

                                // Well above sea level the exposed block is itself a band, while
                                // closer to the water it falls through to red sand. Only heights
                                // 64 to 127 use the table or plain bands; heights outside that
                                // range get orange.
                                if (y >= 64 && y <= 127)
                                {
                                    if (plainLayer)
                                    {
                                        bandState = PLAIN_BAND;
                                    }
                                    else
                                    {
                                        bandState = this.getBandState(x, y, z);
                                    }
                                }
                                else
                                {
                                    bandState = ORANGE_BAND;
                                }

                                chunkPrimerIn.setState(localZ, y, localX, bandState);
                            }
                            else
                            {
                                chunkPrimerIn.setState(localZ, y, localX, this.topBlock);
                                // Marks the column so the layers under the sand become orange
                                // instead of table bands.
                                sandSurface = true;
                            }
                        }
                        else
                        {
                            // Below the sea-level cut the filler is placed, and a colored band
                            // filler is replaced by orange.
                            chunkPrimerIn.setState(localZ, y, localX, fillerState);

                            if (fillerState.getBlock() == Blocks.COLORED_BAND)
                            {
                                chunkPrimerIn.setState(localZ, y, localX, ORANGE_BAND);
                            }
                        }
                    }
                    else if (remainingDepth > 0)
                    {
                        // Each layer under a surface uses up one unit of depth. Once the depth
                        // reaches 0, the stone below stays stone.
                        --remainingDepth;

                        if (sandSurface)
                        {
                            chunkPrimerIn.setState(localZ, y, localX, ORANGE_BAND);
                        }
                        else
                        {
                            chunkPrimerIn.setState(localZ, y, localX, this.getBandState(x, y, z));
                        }
                    }

                    // Counted for every stone block, whether or not it was changed.
                    ++surfaceCount;
                }
            }
        }
    }

    /**
     * Every step draws from one Random in a fixed order, so reordering the steps changes the whole
     * pattern for a seed. Later colors overwrite earlier ones where they overlap.
     */
    private void initBands(long seed)
    {
        this.bandStates = new BlockState[64];
        Arrays.fill(this.bandStates, PLAIN_BAND);
        Random random = new Random(seed);
        this.bandOffsetNoise = new OctaveNoise(random, 1);

        for (int i = 0; i < 64; ++i)
        {
            // Together with the loop's ++i, orange lands 2 to 6 entries apart: starting from 0, a
            // jump of 3 sets entry 3, then i becomes 4.
            i += random.nextInt(5) + 1;

            if (i < 64)
            {
            	this.bandStates[i] = ORANGE_BAND;
            }
        }

        // Places 2 to 5 yellow runs, each 1 to 3 entries wide, at random starts and clipped at
        // entry 63.
        int yellowCount = random.nextInt(4) + 2;

        for (int band = 0; band < yellowCount; ++band)
        {
            int width = random.nextInt(3) + 1;
            int start = random.nextInt(64);

            for (int offset = 0; start + offset < 64 && offset < width; ++offset)
            {
            	this.bandStates[start + offset] = COLORED_BAND.withValue(ColoredBlock.COLOR, DyeColor.YELLOW);
            }
        }

        // Brown runs are wider, 2 to 4 entries.
        int brownCount = random.nextInt(4) + 2;

        for (int band = 0; band < brownCount; ++band)
        {
            int width = random.nextInt(3) + 2;
            int start = random.nextInt(64);

            for (int offset = 0; start + offset < 64 && offset < width; ++offset)
            {
            	this.bandStates[start + offset] = COLORED_BAND.withValue(ColoredBlock.COLOR, DyeColor.BROWN);
            }
        }

        int redCount = random.nextInt(4) + 2;

        for (int band = 0; band < redCount; ++band)
        {
            int width = random.nextInt(3) + 1;
            int start = random.nextInt(64);

            for (int offset = 0; start + offset < 64 && offset < width; ++offset)
            {
            	this.bandStates[start + offset] = COLORED_BAND.withValue(ColoredBlock.COLOR, DyeColor.RED);
            }
        }

        // Places 3 to 5 single white entries, each 4 to 19 past the previous one. Each neighbor
        // inside the table may turn silver on a coin flip, and a start past 63 places nothing.
        int whiteCount = random.nextInt(3) + 3;
        int whiteStart = 0;

        for (int band = 0; band < whiteCount; ++band)
        {
            int whiteWidth = 1;
            whiteStart += random.nextInt(16) + 4;

            for (int offset = 0; whiteStart + offset < 64 && offset < 1; ++offset)
            {
            	this.bandStates[whiteStart + offset] = COLORED_BAND.withValue(ColoredBlock.COLOR, DyeColor.WHITE);

                if (whiteStart + offset > 1 && random.nextBoolean())
                {
                	this.bandStates[whiteStart + offset - 1] = COLORED_BAND.withValue(ColoredBlock.COLOR, DyeColor.SILVER);
                }

                if (whiteStart + offset < 63 && random.nextBoolean())
                {
                	this.bandStates[whiteStart + offset + 1] = COLORED_BAND.withValue(ColoredBlock.COLOR, DyeColor.SILVER);
                }
            }
        }
    }

    private BlockState getBandState(int x, int y, int z)
    {
        // Bands repeat every 64 blocks of height, shifted slightly by noise
        int shift = (int)Math.round(this.bandOffsetNoise.sample((double)x / 512.0D, (double)x / 512.0D) * 2.0D);
        // Adding 64 keeps the index non-negative for shifts down to -64: y 70 with a shift of -2
        // maps to 132 % 64 = 4.
        return this.bandStates[(y + shift + 64) % 64];
    }
}
