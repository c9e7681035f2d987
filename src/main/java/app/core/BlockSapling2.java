/*
 * Sapling block whose state holds a wood type and a growth stage of 0 or 1. Lit server ticks call
 * grow, which first raises the stage to 1 and on a later call runs generateTree. generateTree
 * picks a generator by wood type, and for spruce, jungle and dark oak it first looks for a 2x2
 * square of same-type saplings to make a large tree. The saplings become air before generating and
 * are put back if the generator fails.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class BlockSapling2 extends BaseBlock implements CropBehavior {
    public static final PropertyEnum<WoodType> TYPE = PropertyEnum.create("type", WoodType.class);
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 1);
    /**
     * Box from about 0.1 to 0.9 on x and z and 0 to 0.8 on y.
     */
    protected static final AxisAlignedBox BOUNDING_BOX = new AxisAlignedBox(0.09999999403953552, 0.0, 0.09999999403953552, 0.8999999761581421, 0.800000011920929, 0.8999999761581421);

    protected BlockSapling2() {
        this.setDefaultState(this.BlockDefaults.getDefaultState().withValue(TYPE, WoodType.OAK).withValue(STAGE, 0));
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public AxisAlignedBox getShape(BlockState state, BlockAccess world, BlockPos pos) {
        return BOUNDING_BOX;
    }

    @Override
    public String getLocalizedName() {
        // Builds the key from OAK's alt name for every state, so all types share one name.
        return I18n.translate(this.getUnlocalizedName() + "." + WoodType.OAK.getAltName() + ".name");
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
        if (!world.isRemote) {
            super.updateTick(world, pos, state, rand);
            // Growth needs light level 9 or more at the block above, then a 1 in 7 roll.
            if (world.getLightFromNeighbors(pos.up()) >= 9 && rand.nextInt(7) == 0) {
                this.grow(world, pos, state, rand);
            }
        }

    }

    public void grow(World world, BlockPos pos, BlockState state, Random rand) {
        // A stage-0 sapling only advances to stage 1; a stage-1 sapling tries to become a tree.
        if (state.getValue(STAGE) == 0) {
            world.setBlockState(pos, state.cycleProperty(STAGE), 4);
        } else {
            generateTree(world, pos, state, rand);
        }
    }

    public void generateTree(World world, BlockPos pos, BlockState state, Random rand) {
        // Used as is for OAK and any type the switch skips: a 1 in 10 chance of the big tree, else
        // the normal one. The roll is drawn for every type.
        WorldFeature generator = rand.nextInt(10) == 0 ? new BigTreeFeature(true) : new TreeFeature(true);
        int offsetX = 0;
        int offsetZ = 0;
        boolean isLargeTree = false;
        switch(state.getValue(TYPE)) {
            case SPRUCE:
                offsetX=0;
                // Tries the corner offsets (0,0), (0,-1), (-1,0), (-1,-1) in that order, which are
                // the four 2x2 squares containing pos, and stops at the first full square.
                spruce_search: for(; offsetX >= -1; --offsetX) {
                    offsetZ = 0;

                    while(true) {
                        // Once both z offsets fail, moves on to the next x offset; after x passes
                        // -1 the loop ends with isLargeTree false.
                        if (offsetZ < -1) {
                            continue spruce_search;
                        }
                    	if (isTreeSpaceClear(world, pos, offsetX, offsetZ, WoodType.SPRUCE)) {
                            generator = new SpruceTreeFeature2(false, rand.nextBoolean());
                            isLargeTree = true;
                            break spruce_search;
                        }

                        --offsetZ;
                    }
                }

                // No square found: zero the offsets so a single spruce grows at pos.
                if (!isLargeTree) {
                    offsetZ = 0;
                    offsetX = 0;
                    generator = new SpruceTreeFeature(true);
                }
                break;
            case BIRCH:
                generator = new BirchTreeGenerator(true, false);
                break;
            case JUNGLE:
                offsetX=0;
                // Jungle log and non-decaying leaves are shared by the giant and the small jungle
                // tree.
                BlockState log = Blocks.LOG.getDefaultState().withValue(WoodBlock.VARIANT, WoodType.JUNGLE);
                BlockState leaves = Blocks.LEAVES.getDefaultState().withValue(BlockSapling.variantProperty, WoodType.JUNGLE).withValue(TransparentLeafBlock.CHECK_DECAY, false);
                jungle_search: for(; offsetX >= -1; --offsetX) {
                    offsetZ = 0;

                    while(true) {
                        if (offsetZ < -1) {
                            continue jungle_search;
                        }

                        if (isTreeSpaceClear(world, pos, offsetX, offsetZ, WoodType.JUNGLE)) {
                            generator = new GiantJungleTree(true, 10, 20, log, leaves);
                            isLargeTree = true;
                            break jungle_search;
                        }

                        --offsetZ;
                    }
                }

                if (!isLargeTree) {
                    offsetZ = 0;
                    offsetX = 0;
                    // Small jungle tree with a height of 4 + nextInt(7), so 4 to 10.
                    generator = new TreeFeature(true, 4 + rand.nextInt(7), log, leaves, false);
                }
                break;
            case ACACIA:
                generator = new AcaciaTreeGenerator(true);
                break;
            case DARK_OAK:
                offsetX=0;
                dark_oak_search: for(; offsetX >= -1; --offsetX) {
                    offsetZ = 0;

                    while(true) {
                        if (offsetZ < -1) {
                            continue dark_oak_search;
                        }

                        if (isTreeSpaceClear(world, pos, offsetX, offsetZ, WoodType.DARK_OAK)) {
                            generator = new GiantDarkOakTree(true);
                            isLargeTree = true;
                            break dark_oak_search;
                        }

                        --offsetZ;
                    }
                }

                if (!isLargeTree) {
                    // A lone dark oak sapling returns with the world unchanged and stays at stage
                    // 1.
                    return;
                }
        }

        BlockState air = Blocks.AIR.getDefaultState();
        if (isLargeTree) {
            world.setBlockState(pos.addInt(offsetX, 0, offsetZ), air, 4);
            world.setBlockState(pos.addInt(offsetX + 1, 0, offsetZ), air, 4);
            world.setBlockState(pos.addInt(offsetX, 0, offsetZ + 1), air, 4);
            world.setBlockState(pos.addInt(offsetX + 1, 0, offsetZ + 1), air, 4);
        } else {
            world.setBlockState(pos, air, 4);
        }

        // Grows from the chosen square's corner, which is pos itself when both offsets are 0.
        if (!generator.generate(world, rand, pos.addInt(offsetX, 0, offsetZ))) {

            // On failure the cleared blocks get this sapling's state back.
            if (isLargeTree) {
                world.setBlockState(pos.addInt(offsetX, 0, offsetZ), state, 4);
                world.setBlockState(pos.addInt(offsetX + 1, 0, offsetZ), state, 4);
                world.setBlockState(pos.addInt(offsetX, 0, offsetZ + 1), state, 4);
                world.setBlockState(pos.addInt(offsetX + 1, 0, offsetZ + 1), state, 4);
            } else {
                world.setBlockState(pos, state, 4);
            }

        }
    }

    private boolean isTreeSpaceClear(World world, BlockPos pos, int offsetX, int offsetZ, WoodType type) {
        // True only when all four blocks of the square cornered at pos plus the offsets are this
        // sapling with the given type. Example: offsets (-1,0) check pos+(-1,0,0), pos,
        // pos+(-1,0,1) and pos+(0,0,1).
        return this.isTypeAt(world, pos.addInt(offsetX, 0, offsetZ), type) && this.isTypeAt(world, pos.addInt(offsetX + 1, 0, offsetZ), type) && this.isTypeAt(world, pos.addInt(offsetX, 0, offsetZ + 1), type) && this.isTypeAt(world, pos.addInt(offsetX + 1, 0, offsetZ + 1), type);
    }

    public boolean isTypeAt(World world, BlockPos pos, WoodType type) {
        BlockState state = world.getBlockState(pos);
        // True only when getBlock() returns this block and the type matches.
        return state.getBlock() == this && state.getValue(TYPE) == type;
    }

    @Override
    public int getDamageValue(BlockState state) {
        // Item damage is the type id alone, so the stage is not kept.
        return state.getValue(TYPE).getId();
    }

    @Override
    public void getSubBlocks(CreativeTabs tab, FilledList<ItemStack> items) {
        WoodType[] types = WoodType.values();
        int count = types.length;

        // One stack per WoodType, with the type id as damage to match getDamageValue.
        for(int i = 0; i < count; ++i) {
            WoodType type = types[i];
            items.add(new ItemStack(this, 1, type.getId()));
        }

    }

    @Override
    public boolean canPlace(World world, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }
    
	@Override
	public boolean canGrow(World world, Random rand, BlockPos pos, BlockState state) {
		// Draws from the world's random source: a 45% chance per call.
		return world.rand.nextFloat() < 0.45D;
	}

	@Override
	public void grow(World world, Random rand, BlockPos pos, BlockState state) {
		this.grow(world, pos, state, rand);
	}

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Low three bits give the type id, bit 3 the stage. Example: meta 13 (binary 1101) gives
        // type id 5 and stage 1.
        return this.getDefaultState().withValue(TYPE, WoodType.byId(meta & 7)).withValue(STAGE, (meta & 8) >> 3);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Type ids must fit in three bits or they spill into the stage bit. Example: type id 2 at
        // stage 1 gives 2 | 8 = 10.
        int meta = 0;
        meta |= state.getValue(TYPE).getId();
        meta |= state.getValue(STAGE) << 3;
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, TYPE, STAGE);
    }
}
