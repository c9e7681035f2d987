/*
 * When one of these blocks breaks, breakBlock sets CHECK_DECAY on LEAVES-material blocks around
 * it. On the server, updateTick then checks each flagged, decayable block. The check marks a 9×9×9
 * region in the distances grid, spreads distances from logs and then either clears the flag or
 * drops items and sets air. dropWithChance rolls a sapling drop and passes a second chance to the
 * onScheduledTick hook. The transparent flag switches between opaque solid rendering and a cut-out
 * layer.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

/**
 * Leaf-style block made of LEAVES material. It decays when no log can be reached through at most four
 * orthogonal steps across LEAVES-material blocks.
 */
public abstract class TransparentLeafBlock extends Block {
    /**
     * updateTick checks decay only when both this and CHECK_DECAY are true.
     */
    public static final BooleanProperty DECAYABLE = BooleanProperty.create("decayable");
    /**
     * Set on nearby leaves by breakBlock, and cleared by updateTick once a log is found in reach.
     */
    public static final BooleanProperty CHECK_DECAY = BooleanProperty.create("check_decay");
    /**
     * Drives isFullCube, getRenderLayer and shouldSideBeRendered.
     */
    protected boolean transparent;
    /**
     * Scratch grid of 32³ = 32768 cells, owned by this block instance and reused by every later
     * check. Only offsets within ±5 of centre 16 are ever touched.
     */
    int[] distances;

    public TransparentLeafBlock() {
        super(Material.LEAVES);
        // Random ticks let updateTick run without a scheduled update.
        this.setRandomTicks(true);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
        this.setHardness(0.2F);
        this.setLightOpacity(1);
        this.setHarvestTool(ToolProfile.HEAVY);
    }

    @Override
    public void breakBlock(World world, BlockPos blockPos, BlockState blockState) {
        // offset 1 covers the 3×3×3 cube around the broken block. The load check uses range 2, one
        // block wider.
        int offset = 1, range  = 2;
        int x = blockPos.getX();
        int y = blockPos.getY();
        int z = blockPos.getZ();
        // If that area is not loaded, no neighbour is flagged.
        if (world.isAreaLoaded(new BlockPos(x - range, y - range, z - range), new BlockPos(x + range, y + range, z + range))) {
            for (int offsetX = -offset; offsetX <= offset; ++offsetX) {
                for (int offsetY = -offset; offsetY <= offset; ++offsetY) {
                    for (int offsetZ = -offset; offsetZ <= offset; ++offsetZ) {
                        BlockPos neighbour = blockPos.addInt(offsetX, offsetY, offsetZ);
                        BlockState state = world.getBlockState(neighbour);
                        if (state.getMaterialInfo() == Material.LEAVES) {
                            // Already-flagged blocks are left alone, which avoids a redundant
                            // state write.
                            if (!state.getValue(CHECK_DECAY)) {
                                world.setBlockState(neighbour, state.withValue(CHECK_DECAY, true), 4);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateTick(World world, BlockPos blockPos, BlockState blockState, Random random) {
        // Runs only on the server, and only for blocks carrying both flags.
        if (!world.isRemote && blockState.getValue(CHECK_DECAY) && blockState.getValue(DECAYABLE)) {
            // parts is the reach of 4 steps. parts2 adds one block of margin for the load check.
            int parts = 4;
            int parts2 = parts + 1;
            int x = blockPos.getX();
            int y = blockPos.getY();
            int z = blockPos.getZ();
            // The grid index is a + 16 + (b + 16) * 32 + (c + 16) * 1024. E.g. offsets (-4, -4,
            // -4) give 12 + 384 + 12288 = 12684, and the ±5 neighbour reads stay inside 11 to 21
            // per axis.
            int offset = 32;
            int layerSize = offset * offset;
            int center = offset / 2;

            // Allocated once on the first check.
            if (this.distances == null) {
                this.distances = new int[offset * offset * offset];
            }

            if (world.isAreaLoaded(new BlockPos(x - parts2, y - parts2, z - parts2), new BlockPos(x + parts2, y + parts2, z + parts2))) {
                // One mutable position is reused for all 729 lookups.
                MutableBlockPos mbp = new MutableBlockPos();

                // The loop names are rotated: workZ offsets x, workX offsets y, and workY offsets
                // z. The index formula uses the same mapping throughout. Markers are 0 for a log,
                // -2 for unreached LEAVES material, and -1 for anything else.
                for (int workZ = -parts; workZ <= parts; ++workZ) {
                    for (int workX = -parts; workX <= parts; ++workX) {
                        for (int workY = -parts; workY <= parts; ++workY) {
                            BlockState state = world.getBlockState(mbp.setPos(x + workZ, y + workX, z + workY));
                            Block block = state.getBlock();

                            // Both log block types count as a log at distance 0.
                            if (block == Blocks.LOG || block == Blocks.LOG2) {
                                this.distances[workZ + center + (workX + center) * offset + (workY + center) * layerSize] = 0;
                            } else if (state.getMaterialInfo() == Material.LEAVES) {
                                this.distances[workZ + center + (workX + center) * offset + (workY + center) * layerSize] = -2;
                            } else {
                                this.distances[workZ + center + (workX + center) * offset + (workY + center) * layerSize] = -1;
                            }
                        }
                    }
                }

                // Breadth-first spread. Pass n marks every -2 cell orthogonally next to a cell at
                // n-1 with n. After four passes, any LEAVES cell still at -2 is more than four steps
                // from a log.
                for (int level = 1; level <= parts; ++level) {
                    for (int workZ = -parts; workZ <= parts; ++workZ) {
                        for (int workX = -parts; workX <= parts; ++workX) {
                            for (int workY = -parts; workY <= parts; ++workY) {
                                // Only cells set in the previous pass spread, and only along the
                                // six orthogonal neighbours, not diagonals. E.g. a leaf two steps
                                // from a log gets 1 written next to the log in pass 1, then 2
                                // itself in pass 2.
                                if (this.distances[workZ + center + (workX + center) * offset + (workY + center) * layerSize] == level - 1) {
                                    if (this.distances[workZ + center - 1 + (workX + center) * offset + (workY + center) * layerSize] == -2) {
                                        this.distances[workZ + center - 1 + (workX + center) * offset + (workY + center) * layerSize] = level;
                                    }

                                    if (this.distances[workZ + center + 1 + (workX + center) * offset + (workY + center) * layerSize] == -2) {
                                        this.distances[workZ + center + 1 + (workX + center) * offset + (workY + center) * layerSize] = level;
                                    }

                                    if (this.distances[workZ + center + (workX + center - 1) * offset + (workY + center) * layerSize] == -2) {
                                        this.distances[workZ + center + (workX + center - 1) * offset + (workY + center) * layerSize] = level;
                                    }

                                    if (this.distances[workZ + center + (workX + center + 1) * offset + (workY + center) * layerSize] == -2) {
                                        this.distances[workZ + center + (workX + center + 1) * offset + (workY + center) * layerSize] = level;
                                    }

                                    if (this.distances[workZ + center + (workX + center) * offset + (workY + center - 1) * layerSize] == -2) {
                                        this.distances[workZ + center + (workX + center) * offset + (workY + center - 1) * layerSize] = level;
                                    }

                                    if (this.distances[workZ + center + (workX + center) * offset + (workY + center + 1) * layerSize] == -2) {
                                        this.distances[workZ + center + (workX + center) * offset + (workY + center + 1) * layerSize] = level;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reads the centre cell, index 16 + 512 + 16384 = 16912, which is this block's own
            // marker.
            int distance = this.distances[center + center * offset + center * layerSize];

            // Zero or more means a log, or LEAVES within reach of one. Clearing the flag stops
            // rechecks until a neighbour breaks again.
            if (distance >= 0) {
                world.setBlockState(blockPos, blockState.withValue(CHECK_DECAY, false), 4);
            } else {
                // -1 or -2 here means no log within four LEAVES steps.
                this.removeLeaves(world, blockPos);
            }
        }
    }

    @Override
    public void randomDisplayTick(BlockState blockState, World world, BlockPos blockPos, Random random) {
        // Spawns a drip in about one of 15 display ticks when world.Pie holds for the block above
        // and the block below is not a full cube.
        if (world.Pie(blockPos.up()) && !world.getBlockState(blockPos.down()).isNormalCubeFullBlock() && random.nextInt(15) == 1) {
            double dx = (double) ((float) blockPos.getX() + random.nextFloat());
            // The drip starts at a random point within the block's footprint, just under its
            // bottom face.
            double dy = (double) blockPos.getY() - 0.05D;
            double dz = (double) ((float) blockPos.getZ() + random.nextFloat());
            world.spawnParticle(EnumParticleTypes.DRIP_WATER, dx, dy, dz, 0.0D, 0.0D, 0.0D);
        }
    }

    private void removeLeaves(World world, BlockPos blockPos) {
        // Items drop before the block is cleared, since the drop reads the block's current state.
        this.dropBlockAsItem(world, blockPos, world.getBlockState(blockPos), 0);
        world.setBlockToAir(blockPos);
    }

    @Override
    public int getSaplingChance(Random random) {
        // Returns 1 with a one-in-20 chance, otherwise 0.
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    @Override
    public Item getItemDropped(BlockState blockState, Random random, int i) {
        // Every drop roll yields the sapling item, whatever the state or fortune.
        return Item.getItemFromBlock(Blocks.SAPLING);
    }

    @Override
    public void dropWithChance(World world, BlockPos blockPos, BlockState blockState, float chance, int fortune) {
        if (!world.isRemote) {
            // Sapling chance is one in getDecayDivisor, lowered by 2 << fortune with a floor of
            // 10. E.g. fortune 1 gives 20 - 4 = 16, and fortune 3 gives 20 - 16 = 4, raised to 10.
            int chanceSapling = this.getDecayDivisor(blockState);
            if (fortune > 0) {
                chanceSapling -= 2 << fortune;
                if (chanceSapling < 10) {
                    chanceSapling = 10;
                }
            }
            // The divisor must be positive, or nextInt throws.
            if (world.rand.nextInt(chanceSapling) == 0) {
                Item item = this.getItemDropped(blockState, world.rand, fortune);
                spawnAsEntity(world, blockPos, new ItemStack(item, 1, this.damageDropped(blockState)));
            }

            // The second chance starts at 200 and falls by 10 << fortune to a floor of 40. E.g.
            // fortune 2 gives 160, and fortune 5 gives -120, raised to 40.
            chanceSapling = 200;
            if (fortune > 0) {
                chanceSapling -= 10 << fortune;
                if (chanceSapling < 40) {
                    chanceSapling = 40;
                }
            }

            this.onScheduledTick(world, blockPos, blockState, chanceSapling);
        }
    }

    /**
     * Empty hook that receives the second chance value. Subclasses may override it.
     */
    protected void onScheduledTick(World world, BlockPos blockPos, BlockState blockState, int floatDelay) {

    }

    /**
     * Override point for the sapling divisor. It must return a positive value.
     */
    protected int getDecayDivisor(BlockState blockState) {
        return 20;
    }

    @Override
    public boolean isFullCube(BlockState blockState) {
        // Reports a full cube only when the block is not transparent.
        return !this.transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        // Transparent blocks draw in the cut-out mipped layer, opaque ones in the solid layer.
        return this.transparent ? BlockRenderLayer.CUTOUT_MIPPED : BlockRenderLayer.SOLID;
    }

    @Override
    public boolean isOpaqueCube(BlockState blockState) {
        // Always false, so neighbouring faces keep rendering against this block.
        return false;
    }

    public abstract WoodType getSapling(int type);

    @Override
    public boolean shouldSideBeRendered(BlockState blockState, BlockAccess blockAccess, BlockPos blockPos, Direction direction) {
        // An opaque block hides faces shared with another block of this same type. In every other
        // case the decision goes to the superclass.
        return !this.transparent && blockAccess.getBlockState(blockPos.offset(direction)).getBlock() == this ? false : super.shouldSideBeRendered(blockState, blockAccess, blockPos, direction);
    }
}
