/*
 * Builds one structure piece: a walled box of randomly chosen blocks with an entry door high on
 * one end, an opening low on the far end and a stone staircase between them. create places the
 * piece only where its box is valid and overlaps no existing piece. addChildren links one further
 * piece onward.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class WoodHouseComponent extends DoorStructurePiece
{
    public WoodHouseComponent()
    {
    }

    public WoodHouseComponent(int type, Random rand, StructureBoundingBox boundingBoxIn, Direction facing)
    {
        super(type);
        this.setFacing(facing);
        this.entryDoor = this.randomDoorType(rand);
        this.boundingBox = boundingBoxIn;
    }

    @Override
    public void addChildren(StructureComponent3 componentIn, List<StructureComponent3> listIn, Random rand)
    {
        this.createNorthSouthPiece((StructureComponent)componentIn, listIn, rand, 1, 1);
    }

    public static WoodHouseComponent create(List<StructureComponent3> listIn, Random rand, int x, int y, int z, Direction facing, int type)
    {
        // Returns null when the bounds are invalid or another piece in listIn intersects, so
        // callers must check the result.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.createBox(x, y, z, -1, -7, 0, 5, 11, 8, facing);
        return isValidBounds(structureboundingbox) && StructureComponent3.findIntersecting(listIn, structureboundingbox) == null ? new WoodHouseComponent(type, rand, structureboundingbox, facing) : null;
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        // Any liquid inside the given box aborts the piece before anything is placed.
        if (this.isAnyBlockLiquid(worldIn, structureBoundingBoxIn))
        {
            return false;
        }
        else
        {
            // The shell spans x 0–4, y 0–10 and z 0–7 in local coordinates. The door at y 7 on z 0
            // and the opening at y 1 on z 7 sit on opposite ends.
            this.generateRandomBox(worldIn, structureBoundingBoxIn, 0, 0, 0, 4, 10, 7, true, randomIn, StructureRegistry.helper);
            this.placeDoorBlocks(worldIn, randomIn, structureBoundingBoxIn, this.entryDoor, 1, 7, 0);
            this.placeDoorBlocks(worldIn, randomIn, structureBoundingBoxIn, DoorType.OPENING, 1, 1, 7);
            BlockState iblockstate = Blocks.STONE_STAIRS.getDefaultState().withValue(BlockStairs.FACING, Direction.SOUTH);

            // Each step i puts south-facing stairs across x 1–3 at y 6 - i, z 1 + i, descending
            // from y 6 at z 1 to y 1 at z 6.
            for (int i = 0; i < 6; ++i)
            {
                this.setBlockState(worldIn, iblockstate, 1, 6 - i, 1 + i, structureBoundingBoxIn);
                this.setBlockState(worldIn, iblockstate, 2, 6 - i, 1 + i, structureBoundingBoxIn);
                this.setBlockState(worldIn, iblockstate, 3, 6 - i, 1 + i, structureBoundingBoxIn);

                // A row of stone brick goes under each of the first five stair rows; the last row,
                // at y 1, gets none.
                if (i < 5)
                {
                    this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 1, 5 - i, 1 + i, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 2, 5 - i, 1 + i, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 3, 5 - i, 1 + i, structureBoundingBoxIn);
                }
            }

            return true;
        }
    }
}
