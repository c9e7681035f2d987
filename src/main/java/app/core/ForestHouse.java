/*
 * Generates one village house of two wings inside a 9 by 7 by 12 box: a front wing with a 9 by 5
 * footprint and a rear wing with a 7 by 6 footprint. createPiece sizes and rotates the box and
 * refuses it when it is invalid or overlaps an existing piece. addComponentParts first shifts the
 * box to the averaged ground. It then lays stone shells, plank floors and bands, a log frame, a
 * stair roof over each wing, glass and fence openings and a front step. Finally it runs the column
 * fill calls over both footprints and spawns villagers.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class ForestHouse extends VillagePiece
{
    public ForestHouse() {}

    public ForestHouse(VillageStart start, int componentType, Random rand, StructureBoundingBox boundsIn, Direction direction)
    {
        super(start, componentType);
        this.setFacing(direction);
        this.boundingBox = boundsIn;
    }

    public static ForestHouse createPiece(
        VillageStart start, List<StructureComponent3> pieces, Random rand, int x, int y, int z, Direction direction, int type)
    {
        // The box starts at corner x, y, z with zero offsets and a size of 9 by 7 by 12, oriented
        // by direction. The same height of 7 reappears in the ground shift below.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.createComponentBox(x, y, z, 0, 0, 0, 9, 7, 12, direction);
        // Returns null, meaning no piece, when the box fails isValidBox or findIntersecting finds
        // an existing piece it overlaps.
        return !isValidBox(structureboundingbox) || StructureComponent3.findIntersecting(pieces, structureboundingbox) != null ? null : new ForestHouse(start, type, rand, structureboundingbox, direction);
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        // A negative horizontalPos means the ground level has not been measured yet. The box is
        // shifted only once, on the first call that finds ground. For example, ground at 64 with
        // maxY 66 moves the box up by 64 - 66 + 7 - 1 = 4.
        if (this.horizontalPos < 0)
        {
            this.horizontalPos = this.getAverageGroundHeight(worldIn, structureBoundingBoxIn);

            // A value that is still negative means no ground was found in the given area.
            // Returning true here places nothing and leaves horizontalPos negative, so the next
            // call measures again.
            if (this.horizontalPos < 0)
            {
                return true;
            }

            // Move the piece so its floor sits on the averaged ground level
            this.boundingBox.offset(0, this.horizontalPos - this.boundingBox.maxY + 7 - 1, 0);
        }

        // Every wooden state passes through applyVariant before use, and the four stair states
        // differ only in FACING.
        BlockState iblockstate = this.applyVariant(Blocks.LOG.getDefaultState());
        BlockState iblockstate1 = this.applyVariant(Blocks.STAIRS.getDefaultState().withValue(BlockStairs.FACING, Direction.NORTH));
        BlockState iblockstate2 = this.applyVariant(Blocks.STAIRS.getDefaultState().withValue(BlockStairs.FACING, Direction.SOUTH));
        BlockState iblockstate3 = this.applyVariant(Blocks.STAIRS.getDefaultState().withValue(BlockStairs.FACING, Direction.EAST));
        BlockState iblockstate4 = this.applyVariant(Blocks.STAIRS.getDefaultState().withValue(BlockStairs.FACING, Direction.WEST));
        BlockState iblockstate5 = this.applyVariant(Blocks.PLANKS.getDefaultState());
        BlockState iblockstate6 = this.applyVariant(Blocks.FENCE.getDefaultState());
        // The stone shells come first. The front wing spans x 1–7, z 1–4, and the rear wing spans
        // x 2–8, z 6–10, both from y 1 to 4. Log frames, plank bands and openings placed later
        // share some of these coordinates and are written after the stone.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 1, 1, 7, 4, 4, Blocks.STONE.getDefaultState(), Blocks.STONE.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 2, 1, 6, 8, 4, 10, Blocks.STONE.getDefaultState(), Blocks.STONE.getDefaultState(), false);
        // Plank floors at y 0 under both wings, with the rear one starting at z 5, where the wings
        // meet.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 2, 0, 5, 8, 0, 10, iblockstate5, iblockstate5, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 0, 1, 7, 0, 4, iblockstate5, iblockstate5, false);
        // Log posts and beams run along the outer edges and along the line between the wings.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 0, 0, 0, 3, 5, iblockstate, iblockstate, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 8, 0, 0, 8, 3, 10, iblockstate, iblockstate, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 0, 0, 7, 2, 0, iblockstate, iblockstate, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 0, 5, 2, 1, 5, iblockstate, iblockstate, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 2, 0, 6, 2, 3, 10, iblockstate, iblockstate, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 0, 10, 7, 3, 10, iblockstate, iblockstate, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 2, 0, 7, 3, 0, iblockstate5, iblockstate5, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 2, 5, 2, 3, 5, iblockstate5, iblockstate5, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 4, 1, 8, 4, 1, iblockstate5, iblockstate5, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 4, 4, 3, 4, 4, iblockstate5, iblockstate5, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 5, 2, 8, 5, 3, iblockstate5, iblockstate5, false);
        this.setBlockState(worldIn, iblockstate5, 0, 4, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate5, 0, 4, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate5, 8, 4, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate5, 8, 4, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate5, 8, 4, 4, structureBoundingBoxIn);
        // Aliases for the stair states: 6 faces north, 7 south, 8 west and 9 east. The roof code
        // below uses only these names.
        BlockState BlockState6 = iblockstate1;
        BlockState BlockState7 = iblockstate2;
        BlockState BlockState8 = iblockstate4;
        BlockState BlockState9 = iblockstate3;

        // Sloped roof over the front part, built from stairs on both sides
        for (int i = -1; i <= 2; ++i)
        {
            for (int j = 0; j <= 8; ++j)
            {
                // North slope: each step of i rises one block and moves one block in z. It runs
                // from y 3 at z -1 to y 6 at z 2, across the full width j 0 to 8.
                this.setBlockState(worldIn, BlockState6, j, 4 + i, i, structureBoundingBoxIn);

                // Limits the south slope at z 5 - i. At i -1 it places only j 0–1, at i 0 only j
                // 0–3, at i 1 every j except 5, and at i 2 all of 0–8. For example, i 0 with j 4
                // fails the middle test and is skipped.
                if ((i > -1 || j <= 1) && (i > 0 || j <= 3) && (i > 1 || j <= 4 || j >= 6))
                {
                    this.setBlockState(worldIn, BlockState7, j, 4 + i, 5 - i, structureBoundingBoxIn);
                }
            }
        }

        // Plank beams over the rear wing: y 4 along x 3 and x 7, y 5 along x 4 and x 6, and y 6
        // along x 5.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 4, 5, 3, 4, 10, iblockstate5, iblockstate5, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 7, 4, 2, 7, 4, 10, iblockstate5, iblockstate5, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 5, 4, 4, 5, 10, iblockstate5, iblockstate5, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 5, 4, 6, 5, 10, iblockstate5, iblockstate5, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 6, 3, 5, 6, 10, iblockstate5, iblockstate5, false);

        // One half of the rear roof: for k from 4 down to 1, a plank goes at (k, 2+k, 7-k) and
        // east-facing stairs run from z 8-k to 10. So k 4 gives stairs at y 6 over z 4–10, and k 1
        // gives stairs at y 3 over z 7–10.
        for (int k = 4; k >= 1; --k)
        {
            this.setBlockState(worldIn, iblockstate5, k, 2 + k, 7 - k, structureBoundingBoxIn);

            for (int i1 = 8 - k; i1 <= 10; ++i1)
            {
                this.setBlockState(worldIn, BlockState9, k, 2 + k, i1, structureBoundingBoxIn);
            }
        }

        this.setBlockState(worldIn, iblockstate5, 6, 6, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate5, 7, 5, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, BlockState8, 6, 6, 4, structureBoundingBoxIn);

        // The other half uses west-facing stairs at y = 12 - x, so x 6, 7 and 8 sit at y 6, 5 and
        // 4, each over z 5–10.
        for (int j1 = 6; j1 <= 8; ++j1)
        {
            for (int k1 = 5; k1 <= 10; ++k1)
            {
                this.setBlockState(worldIn, BlockState8, j1, 12 - j1, k1, structureBoundingBoxIn);
            }
        }

        // Openings at y 2 on the outer walls are glass panes with fence blocks at their ends. A
        // plank sits at (8, 2, 5) between the wings, and the panes at (5, 4, 10) open the rear
        // wall higher up.
        this.setBlockState(worldIn, iblockstate6, 0, 2, 1, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 0, 2, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 0, 2, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 0, 2, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 4, 2, 0, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 5, 2, 0, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 6, 2, 0, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 8, 2, 1, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 8, 2, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 8, 2, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 8, 2, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate5, 8, 2, 5, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 8, 2, 6, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 8, 2, 7, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 8, 2, 8, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 8, 2, 9, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 2, 2, 6, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 2, 2, 7, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 2, 2, 8, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 2, 2, 9, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 4, 4, 10, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.GLASS_PANE.getDefaultState(), 5, 4, 10, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate6, 6, 4, 10, structureBoundingBoxIn);
        this.setBlockState(worldIn, iblockstate5, 5, 5, 10, structureBoundingBoxIn);
        // Stone at x 2 of the front wall, y 1 and 2, followed by the placeFence and placeRoof
        // calls at that same column.
        this.setBlockState(worldIn, Blocks.STONE.getDefaultState(), 2, 1, 0, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.STONE.getDefaultState(), 2, 2, 0, structureBoundingBoxIn);
        this.placeFence(worldIn, Direction.NORTH, 2, 3, 1, structureBoundingBoxIn);
        this.placeRoof(worldIn, structureBoundingBoxIn, randomIn, 2, 1, 0, Direction.NORTH);
        // This row uses z -1, in front of the front wall at z 0.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 0, -1, 3, 2, -1, Blocks.STONE.getDefaultState(), Blocks.STONE.getDefaultState(), false);

        // Add a step in front of the entrance when it floats above solid ground
        if (this.getBlockStateIfInside(worldIn, 2, 0, -1, structureBoundingBoxIn).getMaterialInfo() == BlockProperties.AIR && this.getBlockStateIfInside(worldIn, 2, -1, -1, structureBoundingBoxIn).getMaterialInfo() != BlockProperties.AIR)
        {
            this.setBlockState(worldIn, BlockState6, 2, 0, -1, structureBoundingBoxIn);

            // If the block under the new step is water, it is replaced by FLOWER's default state.
            if (this.getBlockStateIfInside(worldIn, 2, -1, -1, structureBoundingBoxIn).getBlock() == Blocks.WATER)
            {
                this.setBlockState(worldIn, Blocks.FLOWER.getDefaultState(), 2, -1, -1, structureBoundingBoxIn);
            }
        }

        // Front wing footprint, x 0–8 and z 0–4: each column gets fillColumnUp from y 7 and
        // fillColumnDown with logs from y -1.
        for (int l = 0; l < 5; ++l)
        {
            for (int l1 = 0; l1 < 9; ++l1)
            {
                this.fillColumnUp(worldIn, l1, 7, l, structureBoundingBoxIn);
                this.fillColumnDown(worldIn, iblockstate, l1, -1, l, structureBoundingBoxIn);
            }
        }

        // The rear wing footprint, x 2–8 and z 5–10, is handled the same way.
        for (int i2 = 5; i2 < 11; ++i2)
        {
            for (int i1 = 2; i1 < 9; ++i1)
            {
                this.fillColumnUp(worldIn, i1, 7, i2, structureBoundingBoxIn);
                this.fillColumnDown(worldIn, iblockstate, i1, -1, i2, structureBoundingBoxIn);
            }
        }

        this.spawnVillagers(worldIn, structureBoundingBoxIn, 4, 1, 2, 2);
        return true;
    }
}
