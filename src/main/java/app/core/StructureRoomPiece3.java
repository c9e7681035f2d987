/*
 * Draws a two-storey piece over coordinates 0 to 7 on x and z. addComponentParts reads link flags
 * from villageType for the lower storey and from villageType's upward neighbour for the upper
 * storey. On each side it draws either a doorway frame or a solid wall, based on those flags. It
 * may also call buildHouse and lay a slab at the top.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class StructureRoomPiece3 extends VillagePiece2
{
    public StructureRoomPiece3() {}

    public StructureRoomPiece3(Direction facing, NeighborNode neighbor, Random rand)
    {
        super(1, facing, neighbor, 1, 2, 1);
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox boxIn)
    {
        // Integer division makes this true for non-negative levels of 25 or more; the down link
        // flag is then passed on to buildHouse.
        if (this.villageType.level / 25 > 0)
        {
            this.buildHouse(worldIn, boxIn, 0, 0, this.villageType.linked[Direction.DOWN.getId()]);
        }

        // Assumes the node has an upward neighbour; a null entry fails on the next line.
        NeighborNode structurevillagepieces$neighbor = this.villageType.neighbors[Direction.UP.getId()];

        if (structurevillagepieces$neighbor.neighbors[Direction.UP.getId()] == null)
        {
            // The y = 8 slab over x and z 1 to 6 is laid only when the upper neighbour has nothing
            // above it.
            this.fillWithBlock(worldIn, boxIn, 1, 8, 1, 6, 8, 6, this.primaryBlock);
        }

        // The y = 4 layer: a secondaryBlock ring on the outer edge, then short inner runs near
        // each corner.
        this.fillWithBlocks(worldIn, boxIn, 0, 4, 0, 0, 4, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 7, 4, 0, 7, 4, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 1, 4, 0, 6, 4, 0, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 1, 4, 7, 6, 4, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 2, 4, 1, 2, 4, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 1, 4, 2, 1, 4, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 5, 4, 1, 5, 4, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 6, 4, 2, 6, 4, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 2, 4, 5, 2, 4, 6, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 1, 4, 5, 1, 4, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 5, 4, 5, 5, 4, 6, this.secondaryBlock, this.secondaryBlock, false);
        this.fillWithBlocks(worldIn, boxIn, 6, 4, 5, 6, 4, 5, this.secondaryBlock, this.secondaryBlock, false);
        NeighborNode structurevillagepieces$neighbor1 = this.villageType;

        // Runs twice, with i = 1 and then i = 5; each pass draws walls from y = i to i + 2.
        for (int i = 1; i <= 5; i += 4)
        {
            int j = 0;

            // A linked side gets pillars at 2 and 5 and a lintel over 3..4 at y = i + 2, leaving 3
            // and 4 untouched at y = i and i + 1. An unlinked side is a solid secondaryBlock wall
            // whose middle row, y = i + 1, is then overwritten with primaryBlock.
            if (structurevillagepieces$neighbor1.linked[Direction.SOUTH.getId()])
            {
                this.fillWithBlocks(worldIn, boxIn, 2, i, j, 2, i + 2, j, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, 5, i, j, 5, i + 2, j, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, 3, i + 2, j, 4, i + 2, j, this.secondaryBlock, this.secondaryBlock, false);
            }
            else
            {
                this.fillWithBlocks(worldIn, boxIn, 0, i, j, 7, i + 2, j, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, 0, i + 1, j, 7, i + 1, j, this.primaryBlock, this.primaryBlock, false);
            }

            // j = 7 is the north side. The west and east passes below swap axes, putting j in x.
            j = 7;

            if (structurevillagepieces$neighbor1.linked[Direction.NORTH.getId()])
            {
                this.fillWithBlocks(worldIn, boxIn, 2, i, j, 2, i + 2, j, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, 5, i, j, 5, i + 2, j, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, 3, i + 2, j, 4, i + 2, j, this.secondaryBlock, this.secondaryBlock, false);
            }
            else
            {
                this.fillWithBlocks(worldIn, boxIn, 0, i, j, 7, i + 2, j, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, 0, i + 1, j, 7, i + 1, j, this.primaryBlock, this.primaryBlock, false);
            }

            j = 0;

            if (structurevillagepieces$neighbor1.linked[Direction.WEST.getId()])
            {
                this.fillWithBlocks(worldIn, boxIn, j, i, 2, j, i + 2, 2, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, j, i, 5, j, i + 2, 5, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, j, i + 2, 3, j, i + 2, 4, this.secondaryBlock, this.secondaryBlock, false);
            }
            else
            {
                this.fillWithBlocks(worldIn, boxIn, j, i, 0, j, i + 2, 7, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, j, i + 1, 0, j, i + 1, 7, this.primaryBlock, this.primaryBlock, false);
            }

            j = 7;

            if (structurevillagepieces$neighbor1.linked[Direction.EAST.getId()])
            {
                this.fillWithBlocks(worldIn, boxIn, j, i, 2, j, i + 2, 2, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, j, i, 5, j, i + 2, 5, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, j, i + 2, 3, j, i + 2, 4, this.secondaryBlock, this.secondaryBlock, false);
            }
            else
            {
                this.fillWithBlocks(worldIn, boxIn, j, i, 0, j, i + 2, 7, this.secondaryBlock, this.secondaryBlock, false);
                this.fillWithBlocks(worldIn, boxIn, j, i + 1, 0, j, i + 1, 7, this.primaryBlock, this.primaryBlock, false);
            }

            // The upper pass reads its link flags from the neighbour fetched above.
            structurevillagepieces$neighbor1 = structurevillagepieces$neighbor;
        }

        return true;
    }
}
