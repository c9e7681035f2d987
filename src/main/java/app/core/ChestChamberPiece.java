/*
 * Builds one village building piece whose local box is made from offsets 0, 0, 0 and extents 10,
 * 6, 7. tryCreate places the piece only where it fits and overlaps no earlier piece, and
 * addComponentParts draws it. Every block write is limited to the box passed to addComponentParts,
 * so a call draws only the part inside that box. The first call measures ground height and shifts
 * the piece, and later calls reuse that height. The hasChest flag is saved to NBT under "Chest"
 * and read back, so the loot chest is not placed twice, across calls or across reloads.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class ChestChamberPiece extends VillagePiece
{
    /**
     * Set once the chest step has run for a box containing the chest spot. It is persisted so that
     * a reloaded piece does not add a second chest.
     */
    private boolean hasChest;

    public ChestChamberPiece()
    {
    }

    public ChestChamberPiece(VillageStart villagePiece, int componentType, Random rand, StructureBoundingBox boundingBox, Direction coordBaseMode)
    {
        super(villagePiece, componentType);
        this.setFacing(coordBaseMode);
        this.boundingBox = boundingBox;
    }

    /**
     * Returns null when the candidate box fails isValidBox or intersects any piece in pieces, so
     * callers must check for null before adding it. The box is rotated by coordBaseMode around the
     * origin x, y, z.
     */
    public static ChestChamberPiece tryCreate(VillageStart villagePiece, List<StructureComponent3> pieces, Random random, int x, int y, int z, Direction coordBaseMode, int componentType)
    {
        StructureBoundingBox box = StructureBoundingBox.createBox(x, y, z, 0, 0, 0, 10, 6, 7, coordBaseMode);
        return isValidBox(box) && StructureComponent3.findIntersecting(pieces, box) == null ? new ChestChamberPiece(villagePiece, componentType, random, box, coordBaseMode) : null;
    }

    /**
     * Helper method to write subclass data to NBT
     */
    @Override
    protected void writeStructureToNBT(CompoundTag tagCompound)
    {
        super.writeStructureToNBT(tagCompound);
        tagCompound.putBoolean("Chest", this.hasChest);
    }

    /**
     * Helper method to read subclass data from NBT
     */
    @Override
    protected void readStructureFromNBT(CompoundTag tagCompound, StructureTemplateStorage templateStorage)
    {
        super.readStructureFromNBT(tagCompound, templateStorage);
        this.hasChest = tagCompound.getBoolean("Chest");
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        // A negative horizontalPos means ground level has not been measured yet. Once it is set,
        // it is reused, so the box is shifted only once.
        if (this.horizontalPos < 0)
        {
            this.horizontalPos = this.getAverageGroundHeight(worldIn, structureBoundingBoxIn);

            if (this.horizontalPos < 0)
            {
                // No ground height was found within the given box. Returning true without drawing
                // leaves horizontalPos negative, so the next call measures again.
                return true;
            }

            // Moves the box vertically so that its top sits at ground height plus 5. Example:
            // ground 64 and maxY 70 give an offset of 64 - 70 + 6 - 1 = -1, so maxY becomes 69.
            this.boundingBox.offset(0, this.horizontalPos - this.boundingBox.maxY + 6 - 1, 0);
        }

        // These states are built once and reused below. applyVariant is applied to the stairs,
        // stone, ladder, log and iron bars, but not to planks or to the wool, slabs and single
        // blocks placed later.
        BlockState planks = Blocks.PLANKS.getDefaultState();
        BlockState stairsNorth = this.applyVariant(Blocks.STAIRS.getDefaultState().withValue(PropertyDirection.FACING, Direction.NORTH));
        BlockState stairsWest = this.applyVariant(Blocks.STAIRS.getDefaultState().withValue(PropertyDirection.FACING, Direction.WEST));
        BlockState stone = this.applyVariant(Blocks.STONE.getDefaultState());
        BlockState ladder = this.applyVariant(Blocks.LADDER.getDefaultState().withValue(PropertyDirection.FACING, Direction.NORTH));
        BlockState log = this.applyVariant(Blocks.LOG.getDefaultState());
        BlockState ironBars = this.applyVariant(Blocks.IRON_BARS.getDefaultState());
        // Each write replaces whatever earlier writes put in the same cell, so order decides the
        // result. The wool placed first is later overwritten in part by the plank floor and
        // ceiling, stone walls, logs and iron bars.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 0, 9, 4, 6, Blocks.WOOL.getDefaultState(), Blocks.WOOL.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 0, 0, 9, 0, 6, planks, planks, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 4, 0, 9, 4, 6, planks, planks, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 5, 0, 9, 5, 6, Blocks.SLAB.getDefaultState(), Blocks.SLAB.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 5, 1, 8, 5, 5, Blocks.WOOL.getDefaultState(), Blocks.WOOL.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 1, 0, 2, 3, 0, stone, stone, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 0, 0, 4, 0, log, log, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 1, 0, 3, 4, 0, log, log, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 6, 0, 4, 6, log, log, false);
        this.setBlockState(worldIn, stone, 3, 3, 1, structureBoundingBoxIn);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 1, 2, 3, 3, 2, stone, stone, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 1, 3, 5, 3, 3, stone, stone, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 1, 0, 3, 5, stone, stone, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 1, 6, 5, 3, 6, stone, stone, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 1, 0, 5, 3, 0, ironBars, ironBars, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 9, 1, 0, 9, 3, 0, ironBars, ironBars, false);
        // The crafting tables, furnaces and wool written next fall inside this plank block and
        // replace parts of it.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 1, 4, 9, 4, 6, planks, planks, false);
        this.setBlockState(worldIn, Blocks.CRAFTING_TABLE.getDefaultState(), 7, 1, 5, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.CRAFTING_TABLE.getDefaultState(), 8, 1, 5, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.FURNACE.getDefaultState(), 9, 2, 5, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.FURNACE.getDefaultState(), 9, 2, 4, structureBoundingBoxIn);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 7, 2, 4, 8, 2, 5, Blocks.WOOL.getDefaultState(), Blocks.WOOL.getDefaultState(), false);
        this.setBlockState(worldIn, planks, 6, 1, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.BED.getDefaultState(), 6, 2, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.BED.getDefaultState(), 6, 3, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.CAULDRON.getDefaultState(), 8, 1, 1, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.CARPET.getDefaultState(), 0, 2, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.CARPET.getDefaultState(), 0, 2, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.CARPET.getDefaultState(), 2, 2, 6, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.CARPET.getDefaultState(), 4, 2, 6, structureBoundingBoxIn);
        this.setBlockState(worldIn, ironBars, 2, 1, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.PUMPKIN.getDefaultState(), 2, 2, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, stone, 1, 1, 5, structureBoundingBoxIn);
        this.setBlockState(worldIn, stairsNorth, 2, 1, 5, structureBoundingBoxIn);
        this.setBlockState(worldIn, stairsWest, 1, 1, 4, structureBoundingBoxIn);

        // Runs only when the chest spot at local 5, 1, 5 lies in the current box. The flag is set
        // before the chest is placed, so another call covering that spot skips it.
        if (!this.hasChest && structureBoundingBoxIn.isVecInside(new BlockPos(this.getXWithOffset(5, 5), this.getYWithOffset(1), this.getZWithOffset(5, 5))))
        {
            this.hasChest = true;
            this.tryPlaceLootChest(worldIn, structureBoundingBoxIn, randomIn, 5, 1, 5, LootTables.CHEST_TABLE);
        }

        // For local x 6 to 8 at z -1, just in front of the footprint, a ladder is set where the
        // cell at y 0 is air and the cell below is not. If that lower cell is sand, it is then
        // replaced by tall grass.
        for (int i = 6; i <= 8; ++i)
        {
            if (this.getBlockStateIfInside(worldIn, i, 0, -1, structureBoundingBoxIn).getMaterialInfo() == Material.AIR && this.getBlockStateIfInside(worldIn, i, -1, -1, structureBoundingBoxIn).getMaterialInfo() != Material.AIR)
            {
                this.setBlockState(worldIn, ladder, i, 0, -1, structureBoundingBoxIn);

                if (this.getBlockStateIfInside(worldIn, i, -1, -1, structureBoundingBoxIn).getBlock() == Blocks.SAND)
                {
                    this.setBlockState(worldIn, Blocks.TALL_GRASS.getDefaultState(), i, -1, -1, structureBoundingBoxIn);
                }
            }
        }

        // Covers all 70 columns of the 10 by 7 footprint, x 0 to 9 and z 0 to 6. fillColumnUp is
        // called from local y 6, just above the top layer, and fillColumnDown is called with
        // planks from y -1, just below the floor.
        for (int j = 0; j < 7; ++j)
        {
            for (int k = 0; k < 10; ++k)
            {
                this.fillColumnUp(worldIn, k, 6, j, structureBoundingBoxIn);
                this.fillColumnDown(worldIn, planks, k, -1, j, structureBoundingBoxIn);
            }
        }

        this.spawnVillagers(worldIn, structureBoundingBoxIn, 7, 1, 1, 1);
        return true;
    }

    @Override
    protected int getSpawnType(int entryCount, int spawnCount)
    {
        // Returns 3 for every entry and spawn count, whatever values are passed in.
        return 3;
    }
}
