/*
 * Village piece that builds a planks house with a tower. createPiece makes a 5-wide, 12-high,
 * 9-deep box turned by facing, and returns a piece only when that box is valid and overlaps no
 * existing piece. On its first call, addComponentParts measures the average ground height and
 * shifts the box to it. It then carves air, lays floors, walls and windows, and adds stairs,
 * fences, a ladder and a doorway with a possible step. Last it works the columns under and over
 * the footprint and spawns villagers. Coordinates are local to the piece and every placement is
 * given the clipping box.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class SmallHouseStructure extends VillagePiece
{
    public SmallHouseStructure()
    {
    }

    public SmallHouseStructure(VillageStart start, int genDepth, Random rand, StructureBoundingBox boundingBoxStructure, Direction facing)
    {
        super(start, genDepth);
        this.setFacing(facing);
        // Facing is set before the box is stored.
        this.boundingBox = boundingBoxStructure;
    }

    public static SmallHouseStructure createPiece(VillageStart start, List<StructureComponent3> pieces, Random rand, int x, int y, int z, Direction facing, int genDepth)
    {
        StructureBoundingBox structureboundingbox = StructureBoundingBox.createBox(x, y, z, 0, 0, 0, 5, 12, 9, facing);
        // Returns null when the box is invalid or hits an existing piece, so the caller gets no
        // piece in either case.
        return isValidBox(structureboundingbox) && StructureComponent3.findIntersecting(pieces, structureboundingbox) == null ? new SmallHouseStructure(start, genDepth, rand, structureboundingbox, facing) : null;
    }

    @Override
    public boolean addComponentParts(World world, Random rand, StructureBoundingBox box)
    {
        // A negative horizontalPos means the ground has not been measured; once set, later calls
        // skip the shift.
        if (this.horizontalPos < 0)
        {
            this.horizontalPos = this.getAverageGroundHeight(world, box);

            if (this.horizontalPos < 0)
            {
                // When no ground height is found, it reports success without placing any block.
                return true;
            }

            // Moves maxY to ground + 11, so a 12-high box starts at the ground: maxY 80 and ground
            // 64 give an offset of -5 and a span of 64 to 75.
            this.boundingBox.offset(0, this.horizontalPos - this.boundingBox.maxY + 12 - 1, 0);
        }

        BlockState iblockstate = Blocks.PLANKS.getDefaultState();
        // The stair states go through applyVariant, so the same layout can use different block
        // variants.
        BlockState iblockstate1 = this.applyVariant(Blocks.OAK_STAIRS.getDefaultState().withValue(BlockStairs.FACING, Direction.NORTH));
        BlockState iblockstate2 = this.applyVariant(Blocks.OAK_STAIRS.getDefaultState().withValue(BlockStairs.FACING, Direction.WEST));
        BlockState iblockstate3 = this.applyVariant(Blocks.OAK_STAIRS.getDefaultState().withValue(BlockStairs.FACING, Direction.EAST));
        // Air is carved first in the lower room (y1 to 3) and the tower (y5 to 9), so the walls
        // placed after it are not erased.
        this.generateBoxOutline(world, box, 1, 1, 1, 3, 3, 7, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        this.generateBoxOutline(world, box, 1, 5, 1, 3, 9, 3, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        // A planks floor at y0 spans the full 9-block depth.
        this.generateBoxOutline(world, box, 1, 0, 0, 3, 0, 8, iblockstate, iblockstate, false);
        // Front wall at z0 and side walls at x0 and x4 rise to y10 around the tower's front three
        // rows.
        this.generateBoxOutline(world, box, 1, 1, 0, 3, 10, 0, iblockstate, iblockstate, false);
        this.generateBoxOutline(world, box, 0, 1, 1, 0, 10, 3, iblockstate, iblockstate, false);
        this.generateBoxOutline(world, box, 4, 1, 1, 4, 10, 3, iblockstate, iblockstate, false);
        // The rear part (z4 to 7) has side walls up to y4 and a back wall at z8.
        this.generateBoxOutline(world, box, 0, 0, 4, 0, 4, 7, iblockstate, iblockstate, false);
        this.generateBoxOutline(world, box, 4, 0, 4, 4, 4, 7, iblockstate, iblockstate, false);
        this.generateBoxOutline(world, box, 1, 1, 8, 3, 4, 8, iblockstate, iblockstate, false);
        // A tower back wall at z4 from y5 and a planks layer at y5 over the rear part close the
        // upper room.
        this.generateBoxOutline(world, box, 1, 5, 4, 3, 10, 4, iblockstate, iblockstate, false);
        this.generateBoxOutline(world, box, 1, 5, 5, 3, 5, 7, iblockstate, iblockstate, false);
        // Floors at y4 and y9 split the tower into levels.
        this.generateBoxOutline(world, box, 0, 9, 0, 4, 9, 4, iblockstate, iblockstate, false);
        this.generateBoxOutline(world, box, 0, 4, 0, 4, 4, 4, iblockstate, iblockstate, false);
        // One planks block at y11 on the midpoint of each of the four tower sides.
        this.setBlockState(world, iblockstate, 0, 11, 2, box);
        this.setBlockState(world, iblockstate, 4, 11, 2, box);
        this.setBlockState(world, iblockstate, 2, 11, 0, box);
        this.setBlockState(world, iblockstate, 2, 11, 4, box);
        // Planks and north-facing stairs in the rear room at y1, topped by west- and east-facing
        // stairs at y2 on its back corners.
        this.setBlockState(world, iblockstate, 1, 1, 6, box);
        this.setBlockState(world, iblockstate, 1, 1, 7, box);
        this.setBlockState(world, iblockstate, 2, 1, 7, box);
        this.setBlockState(world, iblockstate, 3, 1, 6, box);
        this.setBlockState(world, iblockstate, 3, 1, 7, box);
        this.setBlockState(world, iblockstate1, 1, 1, 5, box);
        this.setBlockState(world, iblockstate1, 2, 1, 6, box);
        this.setBlockState(world, iblockstate1, 3, 1, 5, box);
        this.setBlockState(world, iblockstate2, 1, 2, 7, box);
        this.setBlockState(world, iblockstate3, 3, 2, 7, box);
        // Glass panes in pairs at y2 to 3 and y6 to 7 on the tower sides, plus single panes in the
        // rear room.
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 0, 2, 2, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 0, 3, 2, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 4, 2, 2, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 4, 3, 2, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 0, 6, 2, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 0, 7, 2, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 4, 6, 2, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 4, 7, 2, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 2, 6, 0, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 2, 7, 0, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 2, 6, 4, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 2, 7, 4, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 0, 3, 6, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 4, 3, 6, box);
        this.setBlockState(world, Blocks.GLASS_PANE.getDefaultState(), 2, 3, 8, box);
        // Four fences at y4 form a ring around (2, 4, 6), each given its own direction.
        this.placeFence(world, Direction.SOUTH, 2, 4, 7, box);
        this.placeFence(world, Direction.EAST, 1, 4, 6, box);
        this.placeFence(world, Direction.WEST, 3, 4, 6, box);
        this.placeFence(world, Direction.NORTH, 2, 4, 5, box);
        // A west-facing ladder fills x3, z3 from y1 to y9, nine blocks through both tower floors.
        BlockState iblockstate4 = Blocks.LADDER.getDefaultState().withValue(WallAttachedBlock.FACING, Direction.WEST);

        for (int i = 1; i <= 9; ++i)
        {
            this.setBlockState(world, iblockstate4, 3, i, 3, box);
        }

        // The doorway at (2, 1..2, 0) is reset to air after the walls, then placeRoof is called at
        // its bottom block facing north.
        this.setBlockState(world, Blocks.AIR.getDefaultState(), 2, 1, 0, box);
        this.setBlockState(world, Blocks.AIR.getDefaultState(), 2, 2, 0, box);
        this.placeRoof(world, box, rand, 2, 1, 0, Direction.NORTH);

        // The entrance step goes in only when the block in front of the door is air and the block
        // below it is not.
        if (this.getBlockStateIfInside(world, 2, 0, -1, box).getMaterialInfo() == BlockProperties.AIR && this.getBlockStateIfInside(world, 2, -1, -1, box).getMaterialInfo() != BlockProperties.AIR)
        {
            this.setBlockState(world, iblockstate1, 2, 0, -1, box);

            // Water passes the test above as a non-air support, so it is replaced with cobblestone
            // under the step.
            if (this.getBlockStateIfInside(world, 2, -1, -1, box).getBlock() == Blocks.WATER)
            {
                this.setBlockState(world, Blocks.COBBLESTONE.getDefaultState(), 2, -1, -1, box);
            }
        }

        // Covers every column of the 5 by 9 footprint, 45 in all: fillColumnUp from y12 and
        // fillColumnDown with planks from y-1.
        for (int j = 0; j < 9; ++j)
        {
            for (int k = 0; k < 5; ++k)
            {
                this.fillColumnUp(world, k, 12, j, box);
                this.fillColumnDown(world, iblockstate, k, -1, j, box);
            }
        }

        this.spawnVillagers(world, box, 2, 1, 2, 1);
        return true;
    }

    @Override
    protected int getSpawnType(int x, int z)
    {
        // Returns 2 for every position.
        return 2;
    }
}
