/*
 * Sets up a taiga biome whose mega variants (MEGA and MEGA_SPRUCE) get denser undergrowth, giant
 * pine and spruce trees, huge mushrooms and podzol or coarse dirt surfaces, while any other
 * variant gets lighter settings and only the smaller spruce trees. The variant stored by the
 * constructor drives each later choice: spawn lists and decorator counts are set once,
 * getRandomTreeFeature and getRandomTallGrass are asked on each placement, and decorate and
 * buildSurface branch on it on every call. The tree and mushroom generators are static, so every
 * instance shares them.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class MegaTaigaBiome extends Biome {
    private static final SpruceTreeFeature3 tallTreeGen = new SpruceTreeFeature3();
    private static final SpruceTreeFeature normalTreeGen = new SpruceTreeFeature(false);
    private static final SpruceTreeFeature2 megaPineGen = new SpruceTreeFeature2(false, false);
    private static final SpruceTreeFeature2 megaSpruceGen = new SpruceTreeFeature2(false, true);
    private static final HugeMushroomFeature hugeMushroomGen = new HugeMushroomFeature(Blocks.mushroomBlock, 0);
    private final TreeType variant;

    public MegaTaigaBiome(TreeType variant, BiomeProperties properties) {
        super(properties);
        this.variant = variant;
        this.spawnableCreatureList.add(new SpawnEntry2(WolfEntity.class, 8, 4, 4));
        this.spawnableCreatureList.add(new SpawnEntry2(RabbitEntity.class, 4, 2, 3));
        this.decorator.treesPerChunk = 10;
        if (variant == TreeType.MEGA || variant == TreeType.MEGA_SPRUCE) {
            this.decorator.grassPerChunk = 7;
            this.decorator.deadBushPerChunk = 1;
            this.decorator.mushroomsPerChunk = 3;
        } else {
            this.decorator.grassPerChunk = 1;
            this.decorator.mushroomsPerChunk = 1;
        }
    }

    @Override
    public AbstractPlaceBlock getRandomTreeFeature(Random random) {
        // Non-mega variants go straight to the small trees and draw one number: tall spruce 1 time
        // in 3, otherwise normal spruce. Mega variants take that branch 2 times in 3; in the
        // remaining third MEGA_SPRUCE always gets megaSpruceGen, while MEGA gets megaPineGen 12
        // times in 13, so MEGA's overall odds of a mega pine are 1/3 × 12/13 = 4/13.
        return this.variant != TreeType.MEGA && this.variant != TreeType.MEGA_SPRUCE
                || random.nextInt(3) != 0
                        ? (random.nextInt(3) == 0 ? tallTreeGen : normalTreeGen)
                        : (this.variant != TreeType.MEGA_SPRUCE
                                && random.nextInt(13) != 0 ? megaPineGen : megaSpruceGen);
    }

    @Override
    public WorldFeature getRandomTallGrass(Random rand) {
        // Ferns come up 4 times in 5, whenever nextInt(5) gives 1 to 4, and grass only on 0.
        return rand.nextInt(5) > 0 ? new RandomBlockFeature(TallPlantType.FERN)
                : new RandomBlockFeature(TallPlantType.GRASS);
    }

    @Override
    public void decorate(World world, Random random, BlockPos pos) {
        if (variant == TreeType.MEGA || variant == TreeType.MEGA_SPRUCE) {
            // Mega variants place zero to two huge mushrooms per call, each at a random x and z
            // offset of 8 to 23, on the top block of that column.
            int x = random.nextInt(3);

            for (int i = 0; i < x; ++i) {
                int x1 = random.nextInt(16) + 8;
                int z1 = random.nextInt(16) + 8;
                BlockPos pos2 = world.getColumnTop(pos.addInt(x1, 0, z1));
                this.hugeMushroomGen.generate(world, random, pos2);
            }
        }

        this.flowerGen.setFlower(BlockFlower.FERN);

        // Seven fern attempts follow, with y drawn from zero up to 31 blocks above the column top;
        // setFlower runs first so that flowerGen places ferns.
        for (int i = 0; i < 7; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            int y = random.nextInt(world.getColumnTop(pos.addInt(x, 0, z)).getY() + 32);
            this.flowerGen.generate(world, random, pos.addInt(x, y, z));
        }
        // The parent decoration runs after this biome's own features.
        super.decorate(world, random, pos);
    }

    @Override
    public void buildSurface(World world, Random random, BlockStateGrid blocks, int x, int z, double noise) {
        if (variant == TreeType.MEGA || variant == TreeType.MEGA_SPRUCE) {
            // These are reset to grass and dirt on every call because topBlock and fillerBlock are
            // instance fields that an earlier column may have switched to podzol or coarse dirt.
            this.topBlock = Blocks.grass.getDefaultState();
            this.fillerBlock = Blocks.dirt.getDefaultState();

            // Noise above 1.75 gives coarse dirt, above -0.95 gives podzol, and anything lower
            // keeps grass: 2.0 gives coarse dirt, 0.0 gives podzol and -1.2 gives grass.
            if (noise > 1.75D) {
                this.topBlock = Blocks.dirt.getDefaultState().withProperty(DirtBlock.VARIANT,
                        DirtVariant.COARSE_DIRT);
            } else if (noise > -0.95D) {
                this.topBlock = Blocks.dirt.getDefaultState().withProperty(DirtBlock.VARIANT,
                        DirtVariant.PODZOL);
            }
        }

        this.generateBiomeTerrain(world, random, blocks, x, z, noise);
    }
}
