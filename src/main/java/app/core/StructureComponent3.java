/*
 * Abstract base for one structure piece placed in a world, holding a world-space bounding box, an
 * optional horizontal facing and a type number. Subclasses give local coordinates; getXWithOffset,
 * getYWithOffset and getZWithOffset map them through the facing and box, and setBlockState clips
 * the result to a caller's box and applies the mirror and rotation that setFacing derived. The
 * fill and placement helpers loop over local boxes and route most writes through setBlockState.
 * writeToNBT and readFromNBT handle the shared fields and then call the subclass hooks.
 */
package app.core;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public abstract class StructureComponent3 {
    /**
     * Most methods read this box, so it must be set before drawing; the constructors leave it
     * unset.
     */
    protected StructureBoundingBox boundingBox;
    /**
     * Null means no transformation: local coordinates are used as world coordinates and no mirror
     * or rotation is applied.
     */
    @Nullable
    private Direction orientation;
    private Mirror mirror;
    private Rotation rotation;
    protected int componentType;

    public StructureComponent3() {
    }

    protected StructureComponent3(int type) {
        this.componentType = type;
    }

    public final CompoundTag writeToNBT() {
        CompoundTag tag = new CompoundTag();
        // Keys are "id", "BB" for the box, "O" for the facing index and "GD" for the type;
        // subclass fields follow in the same tag.
        tag.putString("id", RegistryHelper.getId(this));
        tag.put("BB", this.boundingBox.toIntArray());
        Direction dir = this.getFacing();
        // -1 encodes a missing facing; readFromNBT turns it back into null.
        tag.putInt("O", dir == null ? -1 : dir.getHorizontalIndex());
        tag.putInt("GD", this.componentType);
        writeStructureToNBT(tag);
        return tag;
    }

    protected abstract void writeStructureToNBT(CompoundTag tag);

    public void readFromNBT(World world, CompoundTag tag) {
        // Without a "BB" entry the current box is kept.
        if (tag.contains("BB")) {
            this.boundingBox = new StructureBoundingBox(tag.getIntArray("BB"));
        }

        int j = tag.getInt("O");
        // Goes through setFacing so mirror and rotation are recomputed along with the facing.
        this.setFacing(j == -1 ? null : Direction.getHorizontal(j));
        this.componentType = tag.getInt("GD");
        this.readStructureFromNBT(tag, world.getSaveHandler().getPlayerDataManager());
    }

    protected abstract void readStructureFromNBT(CompoundTag tag, StructureTemplateStorage context);

    public void addChildren(StructureComponent3 componentIn, List<StructureComponent3> listIn, Random rand) {
    }

    public abstract boolean addComponentParts(World world, Random rand, StructureBoundingBox structurebb);

    public StructureBoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public int getComponentType() {
        return this.componentType;
    }

    /**
     * Returns the first piece in list order whose box is non-null and intersects the given box, or
     * null for an empty list or no match.
     */
    public static StructureComponent3 findIntersecting(List<StructureComponent3> listIn, StructureBoundingBox boundingboxIn) {
        for (StructureComponent3 component : listIn) {
            if (component.getBoundingBox() != null && component.getBoundingBox().intersects(boundingboxIn)) {
                return component;
            }
        }

        return null;
    }

    /**
     * Checks the own box grown by one block on each side and clamped to the given box, for example
     * minX 10 against a clip minX of 0 gives 9. Only the six faces are sampled: bottom and top
     * layers, then the two z faces, then the two x faces; the interior is never read.
     */
    protected boolean isAnyBlockLiquid(World world, StructureBoundingBox boundingboxIn) {
        int i = Math.max(this.boundingBox.minX - 1, boundingboxIn.minX);
        int j = Math.max(this.boundingBox.minY - 1, boundingboxIn.minY);
        int k = Math.max(this.boundingBox.minZ - 1, boundingboxIn.minZ);
        int l = Math.min(this.boundingBox.maxX + 1, boundingboxIn.maxX);
        int i1 = Math.min(this.boundingBox.maxY + 1, boundingboxIn.maxY);
        int j1 = Math.min(this.boundingBox.maxZ + 1, boundingboxIn.maxZ);
        MutableBlockPos p = new MutableBlockPos();

        for (int k1 = i; k1 <= l; ++k1) {
            for (int l1 = k; l1 <= j1; ++l1) {
                if (world.getBlockState(p.setPos(k1, j, l1)).getMaterialInfo().isLiquid()) {
                    return true;
                }

                if (world.getBlockState(p.setPos(k1, i1, l1)).getMaterialInfo().isLiquid()) {
                    return true;
                }
            }
        }

        for (int i2 = i; i2 <= l; ++i2) {
            for (int k2 = j; k2 <= i1; ++k2) {
                if (world.getBlockState(p.setPos(i2, k2, k)).getMaterialInfo().isLiquid()) {
                    return true;
                }

                if (world.getBlockState(p.setPos(i2, k2, j1)).getMaterialInfo().isLiquid()) {
                    return true;
                }
            }
        }

        for (int j2 = k; j2 <= j1; ++j2) {
            for (int l2 = j; l2 <= i1; ++l2) {
                if (world.getBlockState(p.setPos(i, l2, j2)).getMaterialInfo().isLiquid()) {
                    return true;
                }

                if (world.getBlockState(p.setPos(l, l2, j2)).getMaterialInfo().isLiquid()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * NORTH and SOUTH give minX + x, WEST gives maxX - z and EAST gives minX + z, so local x and z
     * swap roles for WEST and EAST. With WEST, maxX 20 and z 3 the result is 17.
     */
    protected int getXWithOffset(int x, int z) {
        Direction dir = this.getFacing();
        if (dir == null) {
            return x;
        } else {
            switch (dir) {
                case NORTH:
                case SOUTH:
                    return this.boundingBox.minX + x;
                case WEST:
                    return this.boundingBox.maxX - z;
                case EAST:
                    return this.boundingBox.minX + z;
                default:
                    return x;
            }
        }
    }

    protected int getYWithOffset(int y) {
        return this.getFacing() == null ? y : y + this.boundingBox.minY;
    }

    /**
     * NORTH counts back from maxZ, so z 2 with maxZ 30 gives 28; SOUTH gives minZ + z, and WEST
     * and EAST give minZ + x.
     */
    protected int getZWithOffset(int x, int z) {
        Direction dir = this.getFacing();
        if (dir == null) {
            return z;
        } else {
            switch (dir) {
                case NORTH:
                    return this.boundingBox.maxZ - z;
                case SOUTH:
                    return this.boundingBox.minZ + z;
                case WEST:
                case EAST:
                    return this.boundingBox.minZ + x;
                default:
                    return z;
            }
        }
    }

    /**
     * Positions outside boundingboxIn are skipped silently. Mirror and rotation are applied to the
     * state so directional blocks follow the piece's facing.
     */
    protected void setBlockState(World world, BlockState state, int x, int y, int z, StructureBoundingBox boundingboxIn) {
        BlockPos p = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
        if (boundingboxIn.contains(p)) {
            if (this.mirror != Mirror.NONE) {
                state = state.withMirror(this.mirror);
            }

            if (this.rotation != Rotation.NONE) {
                state = state.withRotation(this.rotation);
            }

            world.setBlockState(p, state, 2);
        }
    }

    protected BlockState getBlockStateIfInside(World world, int x, int y, int z, StructureBoundingBox boundingboxIn) {
        int i = this.getXWithOffset(x, z);
        int j = this.getYWithOffset(y);
        int k = this.getZWithOffset(x, z);
        BlockPos p = new BlockPos(i, j, k);
        // Outside the clip box the world is not read and the air state is returned instead.
        return !boundingboxIn.contains(p) ? Blocks.AIR.getDefaultState() : world.getBlockState(p);
    }

    protected int getSkyBrightness(World world, int x, int y, int z, StructureBoundingBox boundingboxIn) {
        int i = this.getXWithOffset(x, z);
        // Samples the block one above the given local y; outside the clip box it returns the
        // default value of LightType.SKY.
        int j = this.getYWithOffset(y + 1);
        int k = this.getZWithOffset(x, z);
        BlockPos p = new BlockPos(i, j, k);
        return !boundingboxIn.contains(p) ? LightType.SKY.lightValue : world.getLightFor(LightType.SKY, p);
    }

    /**
     * Sets every position in the inclusive range to air, looping y, then x, then z.
     */
    protected void fillWithBlocks(World world, StructureBoundingBox boundingboxIn, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax) {
        for (int i = yMin; i <= yMax; ++i) {
            for (int j = xMin; j <= xMax; ++j) {
                for (int k = zMin; k <= zMax; ++k) {
                    this.setBlockState(world, Blocks.AIR.getDefaultState(), j, i, k, boundingboxIn);
                }
            }
        }
    }

    /**
     * A position is on the boundary when any coordinate equals a min or max; a 3x3x3 box gives 26
     * boundary positions and 1 inside. With existingOnly, positions whose current material is air
     * are skipped, and so is anything outside the clip box, since it reads as air.
     */
    protected void generateBoxOutline(World world, StructureBoundingBox boundingboxIn, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, BlockState boundaryBlockState, BlockState insideBlockState, boolean existingOnly) {
        for (int i = yMin; i <= yMax; ++i) {
            for (int j = xMin; j <= xMax; ++j) {
                for (int k = zMin; k <= zMax; ++k) {
                    if (!existingOnly || this.getBlockStateIfInside(world, j, i, k, boundingboxIn).getMaterialInfo() != Material.AIR) {
                        if (i == yMin || i == yMax || j == xMin || j == xMax || k == zMin || k == zMax) {
                            this.setBlockState(world, boundaryBlockState, j, i, k, boundingboxIn);
                        } else {
                            this.setBlockState(world, insideBlockState, j, i, k, boundingboxIn);
                        }
                    }
                }
            }
        }

    }

    protected void generateRandomBox(World world, StructureBoundingBox boundingboxIn, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, boolean existingOnly, Random rand, StateGenerator blockSelector) {
        for (int i = yMin; i <= yMax; ++i) {
            for (int j = xMin; j <= xMax; ++j) {
                for (int k = zMin; k <= zMax; ++k) {
                    if (!existingOnly || this.getBlockStateIfInside(world, j, i, k, boundingboxIn).getMaterialInfo() != Material.AIR) {
                        // decorate must run before getDefaultState at each position, because the
                        // selector picks its state from the boundary flag given here.
                        blockSelector.decorate(rand, j, i, k, i == yMin || i == yMax || j == xMin || j == xMax || k == zMin || k == zMax);
                        this.setBlockState(world, blockSelector.getDefaultState(), j, i, k, boundingboxIn);
                    }
                }
            }
        }

    }

    protected void generateMaybeAirBox(World world, StructureBoundingBox boundingboxIn, Random rand, float chance, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, BlockState boundaryBlockState, BlockState insideBlockState, boolean existingOnly, int minSkyLightThreshold) {
        for (int i = yMin; i <= yMax; ++i) {
            for (int j = xMin; j <= xMax; ++j) {
                for (int k = zMin; k <= zMax; ++k) {
                    // A random float is drawn for every position before the world checks, so
                    // randomness is used the same way whatever the world holds. A
                    // minSkyLightThreshold of 0 or less turns off the light check; otherwise only
                    // positions whose sky light above is below it are written.
                    if (rand.nextFloat() <= chance && (!existingOnly || this.getBlockStateIfInside(world, j, i, k, boundingboxIn).getMaterialInfo() != Material.AIR) && (minSkyLightThreshold <= 0 || this.getSkyBrightness(world, j, i, k, boundingboxIn) < minSkyLightThreshold)) {
                        if (i == yMin || i == yMax || j == xMin || j == xMax || k == zMin || k == zMax) {
                            this.setBlockState(world, boundaryBlockState, j, i, k, boundingboxIn);
                        } else {
                            this.setBlockState(world, insideBlockState, j, i, k, boundingboxIn);
                        }
                    }
                }
            }
        }

    }

    protected void randomlyPlaceBlock(World world, StructureBoundingBox boundingboxIn, Random rand, float chance, int x, int y, int z, BlockState blockstateIn) {
        // A strict comparison, so chance 0 never places and chance 1 always does.
        if (rand.nextFloat() < chance) {
            this.setBlockState(world, blockstateIn, x, y, z, boundingboxIn);
        }

    }

    /**
     * x and z are centred on the range midpoint, but the y term runs from 0 at yMin upward, so the
     * shape is a dome standing on yMin. For xMin 0 and xMax 4 the centre is 2.5 and x 0 gives -1.
     * Positions whose squared sum is at most 1.05 are filled; skipDroppable skips positions that
     * are air now.
     */
    protected void generateEllipsoid(World world, StructureBoundingBox boundingboxIn, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, BlockState blockstateIn, boolean skipDroppable) {
        float f = (float) (xMax - xMin + 1);
        float f1 = (float) (yMax - yMin + 1);
        float f2 = (float) (zMax - zMin + 1);
        float f3 = (float) xMin + f / 2.0F;
        float f4 = (float) zMin + f2 / 2.0F;

        for (int i = yMin; i <= yMax; ++i) {
            float f5 = (float) (i - yMin) / f1;

            for (int j = xMin; j <= xMax; ++j) {
                float f6 = ((float) j - f3) / (f * 0.5F);

                for (int k = zMin; k <= zMax; ++k) {
                    float f7 = ((float) k - f4) / (f2 * 0.5F);
                    if (!skipDroppable || this.getBlockStateIfInside(world, j, i, k, boundingboxIn).getMaterialInfo() != Material.AIR) {
                        float f8 = f6 * f6 + f5 * f5 + f7 * f7;
                        if (f8 <= 1.05F) {
                            this.setBlockState(world, blockstateIn, j, i, k, boundingboxIn);
                        }
                    }
                }
            }
        }

    }

    /**
     * Only the starting position is checked against the clip box. The loop clears upward until the
     * first air block or y 255 and writes straight to the world, with no mirror or rotation.
     */
    protected void fillColumnUp(World world, int x, int startY, int z, StructureBoundingBox boundingboxIn) {
        BlockPos p = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(startY), this.getZWithOffset(x, z));
        if (boundingboxIn.contains(p)) {
            while (!world.isAirBlock(p) && p.getY() < 255) {
                world.setBlockState(p, Blocks.AIR.getDefaultState(), 2);
                p = p.up();
            }
        }

    }

    protected void fillColumnDown(World world, BlockState blockstateIn, int x, int startY, int z, StructureBoundingBox boundingboxIn) {
        int i = this.getXWithOffset(x, z);
        int j = this.getYWithOffset(startY);
        int k = this.getZWithOffset(x, z);
        if (boundingboxIn.contains(new BlockPos(i, j, k))) {
            // Fills downward through air or liquid and stops at the first other block or once j
            // reaches 1, so starting at y 5 over open air fills 5, 4, 3 and 2.
            while ((world.isAirBlock(new BlockPos(i, j, k)) || world.getBlockState(new BlockPos(i, j, k)).getMaterialInfo().isLiquid()) && j > 1) {
                world.setBlockState(new BlockPos(i, j, k), blockstateIn, 2);
                --j;
            }

        }
    }

    protected boolean tryPlaceLootChest(World world, StructureBoundingBox boundingboxIn, Random rand, int x, int y, int z, ResourceLocation lootTableIn) {
        BlockPos p = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
        // A null state lets placeLootChest work out the chest's placement state.
        return this.placeLootChest(world, boundingboxIn, rand, p, lootTableIn, (BlockState) null);
    }

    /**
     * pos is already in world coordinates. An existing chest gives false and is left as it is; the
     * loot seed is drawn only when the block entity found is a ChestEntity, while true is returned
     * either way.
     */
    protected boolean placeLootChest(World world, StructureBoundingBox boundingboxIn, Random rand, BlockPos pos, ResourceLocation lootTableIn, @Nullable BlockState state) {
        if (boundingboxIn.contains(pos) && world.getBlockState(pos).getBlock() != Blocks.CHEST) {
            if (state == null) {
                state = Blocks.CHEST.getStateForPlacement(Blocks.CHEST.getDefaultState(), world, pos);
            }

            world.setBlockState(pos, state, 2);
            BlockEntity blockentity = world.getTileEntity(pos);
            if (blockentity instanceof ChestEntity) {
                ((ChestEntity) blockentity).setLootTable(lootTableIn, rand.nextLong());
            }

            return true;
        } else {
            return false;
        }
    }

    protected boolean tryPlaceDispenser(World world, StructureBoundingBox boundingboxIn, Random rand, int x, int y, int z, Direction facing, ResourceLocation lootTableIn) {
        BlockPos p = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
        if (boundingboxIn.contains(p) && world.getBlockState(p).getBlock() != Blocks.DISPENSER) {
            // facing is given in world terms, yet setBlockState still applies this piece's mirror
            // and rotation to it.
            this.setBlockState(world, Blocks.DISPENSER.getDefaultState().withValue(DispenserBlock.FACING, facing), x, y, z, boundingboxIn);
            BlockEntity blockentity = world.getTileEntity(p);
            if (blockentity instanceof DispenserTileEntity) {
                ((DispenserTileEntity) blockentity).setLootTable(lootTableIn, rand.nextLong());
            }

            return true;
        } else {
            return false;
        }
    }

    protected void placeDoor(World world, StructureBoundingBox boundingboxIn, Random rand, int doorX, int doorY, int doorZ, Direction facing, DoorBlock doorIn) {
        // The lower half goes at doorY and the upper half at doorY + 1, both clipped separately.
        this.setBlockState(world, doorIn.getDefaultState().withValue(DoorBlock.FACING, facing), doorX, doorY, doorZ, boundingboxIn);
        this.setBlockState(world, doorIn.getDefaultState().withValue(DoorBlock.FACING, facing).withValue(DoorBlock.HALF, DoorHalf.UPPER), doorX, doorY + 1, doorZ, boundingboxIn);
    }

    public void offsetBoundingBox(int x, int y, int z) {
        // Moves the box in place; since local coordinates are measured from the box, every later
        // placement moves with it.
        this.boundingBox.offset(x, y, z);
    }

    @Nullable
    public Direction getFacing() {
        return this.orientation;
    }

    /**
     * SOUTH mirrors, WEST mirrors and rotates 90 degrees clockwise, EAST only rotates, and NORTH
     * or any other value uses neither. Setting orientation by any other route would leave mirror
     * and rotation stale.
     */
    public void setFacing(@Nullable Direction facingIn) {
        this.orientation = facingIn;
        if (facingIn == null) {
            this.rotation = Rotation.NONE;
            this.mirror = Mirror.NONE;
        } else {
            switch (facingIn) {
                case SOUTH:
                    this.mirror = Mirror.LEFT_RIGHT;
                    this.rotation = Rotation.NONE;
                    break;
                case WEST:
                    this.mirror = Mirror.LEFT_RIGHT;
                    this.rotation = Rotation.CLOCKWISE_90;
                    break;
                case EAST:
                    this.mirror = Mirror.NONE;
                    this.rotation = Rotation.CLOCKWISE_90;
                    break;
                default:
                    this.mirror = Mirror.NONE;
                    this.rotation = Rotation.NONE;
            }
        }

    }
}
