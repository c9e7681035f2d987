/*
 * A structure piece in a rotated 5×10×8 box that fills rows of wall blocks whose lengths come from
 * a stored seed. The seed is saved and loaded with the piece, so rebuilding it gives the same
 * layout.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class SeededPiece extends RoadPiece
{
    private int seed;

    /**
     * This constructor is used for loading. The seed is then set by readStructureFromNBT.
     */
    public SeededPiece()
    {
    }

    public SeededPiece(int type, Random random, StructureBoundingBox box, Direction facing)
    {
        super(type);
        this.setFacing(facing);
        this.boundingBox = box;
        this.seed = random.nextInt();
    }

    public static SeededPiece tryCreate(List<StructureComponent3> components, Random random, int x, int y, int z, Direction facing, int type)
    {
        // The box is offset by (-1, -3, 0) from x, y, z and measures 5 by 10 by 8, rotated to face
        // the given direction.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.createRotated(x, y, z, -1, -3, 0, 5, 10, 8, facing);
        // Returns null when the box is not high enough or overlaps any existing component.
        return isHighEnough(structureboundingbox) && StructureComponent3.findIntersecting(components, structureboundingbox) == null ? new SeededPiece(type, random, structureboundingbox, facing) : null;
    }

    @Override
    protected void readStructureFromNBT(CompoundTag tagCompound, StructureTemplateStorage templateManager)
    {
        super.readStructureFromNBT(tagCompound, templateManager);
        this.seed = tagCompound.getInt("Seed");
    }

    @Override
    protected void writeStructureToNBT(CompoundTag tagCompound)
    {
        super.writeStructureToNBT(tagCompound);
        tagCompound.putInt("Seed", this.seed);
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        // Builds its own Random from the seed and ignores randomIn, so every call replays the same
        // sequence. Changing the order or count of nextInt calls changes the layout of saved
        // pieces.
        Random random = new Random(this.seed);

        for (int i = 0; i <= 4; ++i)
        {
            // For each x from 0 to 4, the rows at y = 3 and y = 4 run along z from 0 to k, where k
            // is between 0 and 7.
            for (int j = 3; j <= 4; ++j)
            {
                int k = random.nextInt(8);
                this.generateBoxOutline(worldIn, structureBoundingBoxIn, i, j, 0, i, j, k, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
            }
        }

        // At y = 5, rows are placed only at the side columns x = 0 and x = 4.
        int i1 = random.nextInt(8);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 5, 0, 0, 5, i1, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        i1 = random.nextInt(8);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 5, 0, 4, 5, i1, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);

        for (int j1 = 0; j1 <= 4; ++j1)
        {
            // At y = 2, rows reach at most z = 4.
            int k1 = random.nextInt(5);
            this.generateBoxOutline(worldIn, structureBoundingBoxIn, j1, 2, 0, j1, 2, k1, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        }

        for (int l1 = 0; l1 <= 4; ++l1)
        {
            // At y = 0 and y = 1, rows reach at most z = 2, so the lower layers stay short.
            for (int i2 = 0; i2 <= 1; ++i2)
            {
                int j2 = random.nextInt(3);
                this.generateBoxOutline(worldIn, structureBoundingBoxIn, l1, i2, 0, l1, i2, j2, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
            }
        }

        return true;
    }
}
