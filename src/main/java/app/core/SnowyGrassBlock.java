package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class SnowyGrassBlock extends Block implements CropBehavior {
    public static final BooleanProperty SNOWY = BooleanProperty.create("snowy");

    protected SnowyGrassBlock() {
        super(BlockProperties.GRASS);
        this.setDefaultState(this.blockState.getBaseState().withValue(SNOWY, false));
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockState getStateForPlacement(BlockState base, BlockAccess world, BlockPos pos) {
        Block type = world.getBlockState(pos.up()).getBlock();
        return base.withValue(SNOWY, type == Blocks.snow || type == Blocks.snowLayer);
    }

    @Override
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
        if (!world.isRemote) {
            if (world.getLight(pos.up()) < 4 && world.getBlockState(pos.up()).getLightOpacity() > 2) {
                world.setBlockState(pos, Blocks.dirt.getDefaultState());
            } else {
                if (world.getLight(pos.up()) >= 9) {
                    for (int i = 0; i < 4; ++i) {
                        BlockPos newPos = pos.addInt(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
                        if (newPos.getY() >= 0 && newPos.getY() < 256 && !world.isBlockLoaded(newPos)) {
                            return;
                        }

                        BlockState secState = world.getBlockState(newPos.up());
                        BlockState oldState = world.getBlockState(newPos);
                        if (oldState.getBlock() == Blocks.dirt && oldState.getValue(DirtBlock.VARIANT) == DirtVariant.DIRT && world.getLight(newPos.up()) >= 4 && secState.getLightOpacity() <= 2) {
                            world.setBlockState(newPos, Blocks.grass.getDefaultState());
                        }
                    }
                }
            }
        }
    }

    @Override
    public Item getRandomFeature(BlockState state, Random rand, int fortune) {
        return Blocks.dirt.getRandomFeature(Blocks.dirt.getDefaultState().withValue(DirtBlock.VARIANT, DirtVariant.DIRT), rand, fortune);
    }

    @Override
    public boolean canPlace(World world, BlockPos pos, BlockState state, boolean flag) {
        return true;
    }

    @Override
    public boolean canGrow(World world, Random random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void grow(World world, Random random, BlockPos pos, BlockState state) {
        BlockPos blockPos = pos.up();

        for(int i = 0; i < 128; ++i) {
            BlockPos newPos = blockPos;
            boolean flag = true;

            for(int l = 0; l < i / 16; ++l) {
                newPos = newPos.addInt(random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1);
                if (world.getBlockState(newPos.down()).getBlock() != Blocks.grass || world.getBlockState(newPos).isAir()) {
                    flag = false;
                    break;
                }
            }

            if (flag) {
                BlockState blockState = world.getBlockState(newPos);
                if (blockState.getBlock().material == BlockProperties.AIR) {
                    if (random.nextInt(8) == 0) {
                        FlowerType flowerTypehere = world.getBiome(newPos).pickRandomFlower(random, newPos);
                        FlowerBlock plantBlock = flowerTypehere.getBlockType().getDyeColor();
                        BlockState plantState = plantBlock.getDefaultState().withValue(plantBlock.getTypeProperty(), flowerTypehere);
                        if (plantBlock.canBlockStay(world, newPos, plantState)) {
                            world.setBlockState(newPos, plantState, 3);
                        }
                    } else {
                        BlockState state1 = Blocks.tallgrass.getDefaultState().withValue(TallGrassBlock.TYPE, TallPlantType.GRASS);
                        if (Blocks.tallgrass.canBlockStay(world, newPos, state1)) {
                            world.setBlockState(newPos, state1, 3);
                        }
                    }
                }
            }
        }
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public int getOpacity(BlockState state) {
        return 0;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, SNOWY);
    }
}
