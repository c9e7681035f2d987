/*
 * Builds a two-level block structure piece 16 blocks wide (x 0–15) and 8 deep (z 0–7) from a node
 * and three of its neighbours: the east node, the node above, and the node above the east one. It
 * draws the outer walls, a set of fixed interior columns and ledges, and roofs over whichever half
 * has nothing above it. It then carves a doorway for each linked side. Each carve is 2 blocks
 * tall, at y 1–2 on the lower level or y 5–6 on the upper level.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class OceanMonumentRoomPiece extends VillagePiece2
{
    public OceanMonumentRoomPiece()
    {
    }

    public OceanMonumentRoomPiece(Direction facing, NeighborNode room, Random random)
    {
        super(1, facing, room, 2, 2, 1);
    }

    /**
     * Reads villageType's east and up neighbours, then the east node's up neighbour. All three
     * must be non-null, because each one is dereferenced below. The piece's x 0–7 half follows
     * villageType and its upper node. The x 8–15 half follows the east node and its upper node.
     */
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        NeighborNode eastRoom = this.villageType.neighbors[Direction.EAST.getId()];
        NeighborNode room = this.villageType;
        NeighborNode upperRoom = room.neighbors[Direction.UP.getId()];
        NeighborNode upperEastRoom = eastRoom.neighbors[Direction.UP.getId()];

        // Integer division makes this true only for level 25 or more: level 24 gives 0 and skips,
        // 25 gives 1. Each half then passes its own down-link flag to buildHouse, at x offsets 8
        // and 0.
        if (this.villageType.level / 25 > 0)
        {
            this.buildHouse(worldIn, structureBoundingBoxIn, 8, 0, eastRoom.linked[Direction.DOWN.getId()]);
            this.buildHouse(worldIn, structureBoundingBoxIn, 0, 0, room.linked[Direction.DOWN.getId()]);
        }

        // Puts a y=8 roof over the west half (x 1–7, z 1–6) only when the upper node has nothing
        // above it. The east half gets the same check on the next condition.
        if (upperRoom.neighbors[Direction.UP.getId()] == null)
        {
            this.fillWithBlocks(worldIn, structureBoundingBoxIn, 1, 8, 1, 7, 8, 6, this.primaryBlock);
        }

        if (upperEastRoom.neighbors[Direction.UP.getId()] == null)
        {
            this.fillWithBlocks(worldIn, structureBoundingBoxIn, 8, 8, 1, 14, 8, 6, this.primaryBlock);
        }

        // Draws the four outer walls one layer at a time for y 1–7. Layers 2 and 6 use
        // primaryBlock as a trim band, and every other layer uses secondaryBlock. The south wall
        // at z=0 runs x 1–15 and the north wall at z=7 runs x 1–14. The west (x=0) and east (x=15)
        // walls cover the corners.
        for (int i = 1; i <= 7; ++i)
        {
            BlockState iblockstate = this.secondaryBlock;

            if (i == 2 || i == 6)
            {
                iblockstate = this.primaryBlock;
            }

            this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, i, 0, 0, i, 7, iblockstate, iblockstate, false);
            this.generateBoxOutline(worldIn, structureBoundingBoxIn, 15, i, 0, 15, i, 7, iblockstate, iblockstate, false);
            this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, i, 0, 15, i, 0, iblockstate, iblockstate, false);
            this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, i, 7, 14, i, 7, iblockstate, iblockstate, false);
        }

        // Fixed interior: full-height columns near each end wall, short columns at x=5 and x=10,
        // and a y=7 span from x 5 to 10 with posts dropping to y=5.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 2, 1, 3, 2, 7, 4, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 1, 2, 4, 7, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 3, 1, 5, 4, 7, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 13, 1, 3, 13, 7, 4, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 11, 1, 2, 12, 7, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 11, 1, 5, 12, 7, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 1, 3, 5, 3, 4, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 10, 1, 3, 10, 3, 4, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 7, 2, 10, 7, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 5, 2, 5, 7, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 10, 5, 2, 10, 7, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 5, 5, 5, 7, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 10, 5, 5, 10, 7, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.setBlockState(worldIn, this.secondaryBlock, 6, 6, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, this.secondaryBlock, 9, 6, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, this.secondaryBlock, 6, 6, 5, structureBoundingBoxIn);
        this.setBlockState(worldIn, this.secondaryBlock, 9, 6, 5, structureBoundingBoxIn);
        // Ledges at y=4 between the short columns, followed by four air blocks at y=4 on the z=2
        // and z=5 lines beside them.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 4, 3, 6, 4, 4, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 9, 4, 3, 10, 4, 4, this.secondaryBlock, this.secondaryBlock, false);
        this.setBlockState(worldIn, this.airState, 5, 4, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, this.airState, 5, 4, 5, structureBoundingBoxIn);
        this.setBlockState(worldIn, this.airState, 10, 4, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, this.airState, 10, 4, 5, structureBoundingBoxIn);

        // Doorways are cut only after all walls are drawn, so each one clears blocks placed above.
        // A link on SOUTH opens the z=0 wall and NORTH opens z=7. On the west half, WEST opens x=0
        // and the cut spans x 3–4. On the east half, EAST opens x=15 and the cut spans x 11–12.
        if (room.linked[Direction.SOUTH.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 3, 1, 0, 4, 2, 0, false);
        }

        if (room.linked[Direction.NORTH.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 3, 1, 7, 4, 2, 7, false);
        }

        if (room.linked[Direction.WEST.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 0, 1, 3, 0, 2, 4, false);
        }

        if (eastRoom.linked[Direction.SOUTH.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 11, 1, 0, 12, 2, 0, false);
        }

        if (eastRoom.linked[Direction.NORTH.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 11, 1, 7, 12, 2, 7, false);
        }

        if (eastRoom.linked[Direction.EAST.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 15, 1, 3, 15, 2, 4, false);
        }

        // Same doorway pattern for the upper level, raised to y 5–6.
        if (upperRoom.linked[Direction.SOUTH.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 3, 5, 0, 4, 6, 0, false);
        }

        if (upperRoom.linked[Direction.NORTH.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 3, 5, 7, 4, 6, 7, false);
        }

        if (upperRoom.linked[Direction.WEST.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 0, 5, 3, 0, 6, 4, false);
        }

        if (upperEastRoom.linked[Direction.SOUTH.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 11, 5, 0, 12, 6, 0, false);
        }

        if (upperEastRoom.linked[Direction.NORTH.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 11, 5, 7, 12, 6, 7, false);
        }

        if (upperEastRoom.linked[Direction.EAST.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 15, 5, 3, 15, 6, 4, false);
        }

        // Returns true whatever links were found.
        return true;
    }
}
