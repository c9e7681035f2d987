/*
 * Generates a walled 5 x 7 x 5 structure piece with a floor, roof, patterned openings and
 * foundation columns, and may place one loot chest. The chest decision is made once at
 * construction and saved under "Chest" in NBT. addComponentParts clears it only after placement,
 * so the chest is placed at most once. addChildren extends the layout with a single branch on the
 * piece's left side.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class LootChestPiece extends RoadPiece
{
    /**
     * True while a chest is still due to be placed.
     */
    private boolean hasChest;

    public LootChestPiece()
    {
    }

    public LootChestPiece(int type, Random rand, StructureBoundingBox boundingBox, Direction facing)
    {
        super(type);
        this.setFacing(facing);
        this.boundingBox = boundingBox;
        // One chance in three of carrying a chest.
        this.hasChest = rand.nextInt(3) == 0;
    }

    @Override
    protected void readStructureFromNBT(CompoundTag tagCompound, StructureTemplateStorage templateStorage)
    {
        super.readStructureFromNBT(tagCompound, templateStorage);
        this.hasChest = tagCompound.getBoolean("Chest");
    }

    @Override
    protected void writeStructureToNBT(CompoundTag tagCompound)
    {
        super.writeStructureToNBT(tagCompound);
        tagCompound.putBoolean("Chest", this.hasChest);
    }

    @Override
    public void addChildren(StructureComponent3 componentIn, List<StructureComponent3> listIn, Random rand)
    {
        // componentIn must be a SpawnStart, or the cast throws ClassCastException.
        this.placeLeft((SpawnStart)componentIn, listIn, rand, 0, 1, true);
    }

    public static LootChestPiece createPiece(List<StructureComponent3> list, Random random, int x, int y, int z, Direction direction, int type)
    {
        // Box 5 wide, 7 high and 5 deep, offset one block to the side relative to the given
        // direction.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.getComponentToAddBoundingBox(x, y, z, -1, 0, 0, 5, 7, 5, direction);
        // Returns null when the box is not high enough or overlaps any piece already in the list.
        return isHighEnough(structureboundingbox) && StructureComponent3.findIntersecting(list, structureboundingbox) == null ? new LootChestPiece(type, random, structureboundingbox, direction) : null;
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 0, 0, 4, 1, 4, Blocks.MAIN_BLOCK.getDefaultState(), Blocks.MAIN_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 4, 5, 4, Blocks.SECONDARY_BLOCK.getDefaultState(), Blocks.SECONDARY_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 2, 0, 4, 5, 4, Blocks.MAIN_BLOCK.getDefaultState(), Blocks.MAIN_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 3, 1, 4, 4, 1, Blocks.ACCENT_BLOCK.getDefaultState(), Blocks.ACCENT_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 3, 3, 4, 4, 3, Blocks.ACCENT_BLOCK.getDefaultState(), Blocks.ACCENT_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 0, 5, 0, Blocks.MAIN_BLOCK.getDefaultState(), Blocks.MAIN_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 4, 3, 5, 4, Blocks.MAIN_BLOCK.getDefaultState(), Blocks.MAIN_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 3, 4, 1, 4, 4, Blocks.ACCENT_BLOCK.getDefaultState(), Blocks.MAIN_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 3, 4, 3, 4, 4, Blocks.ACCENT_BLOCK.getDefaultState(), Blocks.MAIN_BLOCK.getDefaultState(), false);

        if (this.hasChest)
        {
            // The chest spot is local (3, 2, 3); it is placed only when that spot lies inside the
            // box being generated now. Otherwise the flag stays set and a later call whose box
            // contains it places it.
            if (structureBoundingBoxIn.isVecInside(new BlockPos(this.getXWithOffset(3, 3), this.getYWithOffset(2), this.getZWithOffset(3, 3))))
            {
                this.hasChest = false;
                this.tryPlaceLootChest(worldIn, structureBoundingBoxIn, randomIn, 3, 2, 3, LootTables.CHEST_LOOT_TABLE);
            }
        }

        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 6, 0, 4, 6, 4, Blocks.MAIN_BLOCK.getDefaultState(), Blocks.MAIN_BLOCK.getDefaultState(), false);

        // Fills the block below every column of the 5 x 5 footprint, starting at y = -1 and going
        // down.
        for (int i = 0; i <= 4; ++i)
        {
            for (int j = 0; j <= 4; ++j)
            {
                this.fillColumnDown(worldIn, Blocks.MAIN_BLOCK.getDefaultState(), i, -1, j, structureBoundingBoxIn);
            }
        }

        return true;
    }
}
