package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class RoomPiece2 extends VillagePiece2
{

    public RoomPiece2()
    {
    }

    public RoomPiece2(Direction side, NeighborNode node)
    {
        super(1, side, node, 1, 1, 1);
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 3, 0, 2, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 3, 0, 7, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 1, 2, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 2, 0, 7, 2, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 0, 0, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 7, 1, 0, 7, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 7, 7, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 1, 0, 2, 3, 0, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 1, 0, 6, 3, 0, this.secondaryBlock, this.secondaryBlock, false);

        if (this.villageType.linked[Direction.NORTH.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 3, 1, 7, 4, 2, 7, false);
        }

        if (this.villageType.linked[Direction.WEST.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 0, 1, 3, 1, 2, 4, false);
        }

        if (this.villageType.linked[Direction.EAST.getId()])
        {
            this.fillArea(worldIn, structureBoundingBoxIn, 6, 1, 3, 7, 2, 4, false);
        }

        return true;
    }
}
