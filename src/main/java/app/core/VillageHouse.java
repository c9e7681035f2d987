/*
 * Builds one village structure piece in an 11 by 7 by 11 box. createPiece places the box relative
 * to a position and direction and returns null if the box is invalid or overlaps an existing
 * piece; the constructor then picks one of five variants at random. addChildren asks the
 * door-piece helpers for neighbors, and addComponentParts later lays the shell, the door and three
 * wall openings, then the variant's interior. The variant is saved and read back under the "Type"
 * tag, so a reloaded piece builds the same interior.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class VillageHouse extends DoorStructurePiece
{
    /**
     * Interior layout in 0..4; only 0, 1 and 2 add blocks beyond the shell.
     */
    protected int variant;

    /**
     * Leaves variant at 0; readStructureFromNBT sets it from saved data.
     */
    public VillageHouse()
    {
    }

    public VillageHouse(int type, Random rand, StructureBoundingBox bounds, Direction facing)
    {
        super(type);
        this.setFacing(facing);
        this.entryDoor = this.randomDoorType(rand);
        this.boundingBox = bounds;
        // nextInt(5) gives 0..4; values 3 and 4 leave the interior empty in addComponentParts.
        this.variant = rand.nextInt(5);
    }

    @Override
    protected void writeStructureToNBT(CompoundTag tagCompound)
    {
        super.writeStructureToNBT(tagCompound);
        tagCompound.putInt("Type", this.variant);
    }

    @Override
    protected void readStructureFromNBT(CompoundTag tagCompound, StructureTemplateStorage templateStorage)
    {
        super.readStructureFromNBT(tagCompound, templateStorage);
        this.variant = tagCompound.getInt("Type");
    }

    @Override
    public void addChildren(StructureComponent3 componentIn, List<StructureComponent3> listIn, Random rand)
    {
        this.createNorthSouthPiece((StructureComponent)componentIn, listIn, rand, 4, 1);
        this.createWestEastPiece((StructureComponent)componentIn, listIn, rand, 1, 4);
        this.createAltEastPiece((StructureComponent)componentIn, listIn, rand, 1, 4);
    }

    public static VillageHouse createPiece(List<StructureComponent3> listIn, Random rand, int x, int y, int z,
                                          Direction dir, int j)
    {
        // The box is offset by (-4,-1,0) from the given point in the piece's own frame along dir
        // and spans 11 by 7 by 11, so local x and z run 0..10 and y runs 0..6.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.getComponentToAddBoundingBox(x, y, z,
                                                                                     -4, -1, 0,
                                                                                     11, 7, 11,
                                                                                     dir);
        // The piece is created only if the box passes isValidBounds and intersects no piece
        // already in listIn; otherwise null is returned.
        return isValidBounds(structureboundingbox) && StructureComponent3.findIntersecting(listIn, structureboundingbox) == null
               ? new VillageHouse(j, rand, structureboundingbox, dir)
               : null;
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        // Any liquid inside the bounds aborts generation with false and places nothing.
        if (this.isAnyBlockLiquid(worldIn, structureBoundingBoxIn))
        {
            return false;
        }
        else
        {
            // Coordinates from here on are local to the piece box; this call fills the shell from
            // 0,0,0 to 10,6,10 with blocks picked by the helper.
            this.generateRandomBox(worldIn, structureBoundingBoxIn, 0, 0, 0, 10, 6, 10, true, randomIn, StructureRegistry.helper);
            // The door goes at x 4, y 1 in the z 0 wall.
            this.placeDoorBlocks(worldIn, randomIn, structureBoundingBoxIn, this.entryDoor, 4, 1, 0);
            // Clears 3 by 3 openings in the far wall (z 10, x 4..6) and in both side walls (x 0
            // and x 10, z 4..6), each from y 1 to 3.
            this.generateBoxOutline(worldIn, structureBoundingBoxIn, 4, 1, 10, 6, 3, 10, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 1, 4, 0, 3, 6, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            this.generateBoxOutline(worldIn, structureBoundingBoxIn, 10, 1, 4, 10, 3, 6, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);

            switch (this.variant)
            {
            // Variant 0 is a three-high stone brick pillar at the center, with a torch on each of
            // its four sides at y 3 and a ring of eight stone slabs around its base.
            case 0:
                this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 5, 1, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 5, 2, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 5, 3, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.TORCH.getDefaultState().withValue(TorchBlock.FACING, Direction.WEST), 4, 3, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.TORCH.getDefaultState().withValue(TorchBlock.FACING, Direction.EAST), 6, 3, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.TORCH.getDefaultState().withValue(TorchBlock.FACING, Direction.SOUTH), 5, 3, 4, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.TORCH.getDefaultState().withValue(TorchBlock.FACING, Direction.NORTH), 5, 3, 6, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONE_SLAB.getDefaultState(), 4, 1, 4, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONE_SLAB.getDefaultState(), 4, 1, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONE_SLAB.getDefaultState(), 4, 1, 6, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONE_SLAB.getDefaultState(), 6, 1, 4, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONE_SLAB.getDefaultState(), 6, 1, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONE_SLAB.getDefaultState(), 6, 1, 6, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONE_SLAB.getDefaultState(), 5, 1, 4, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONE_SLAB.getDefaultState(), 5, 1, 6, structureBoundingBoxIn);
                break;
            // Variant 1 is a stone brick ring on the 5 by 5 square from 3,3 to 7,7 at y 1, with a
            // three-high center pillar topped by flowing water at y 4.
            case 1:
                // Each pass places one block on each of the four sides, so the corners are set
                // twice with the same block.
                for (int j = 0; j < 5; ++j)
                {
                    this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 3, 1, 3 + j, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 7, 1, 3 + j, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 3 + j, 1, 3, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 3 + j, 1, 7, structureBoundingBoxIn);
                }

                this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 5, 1, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 5, 2, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.STONEBRICK.getDefaultState(), 5, 3, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.FLOWING_WATER.getDefaultState(), 5, 4, 5, structureBoundingBoxIn);
                break;
            // Variant 2 has a cobblestone ring at y 3 along x 1, x 9, z 1 and z 9, plus four
            // corner posts and cross pieces around a center torch.
            case 2:
                for (int k = 1; k <= 9; ++k)
                {
                    this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 1, 3, k, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 9, 3, k, structureBoundingBoxIn);
                }

                for (int l = 1; l <= 9; ++l)
                {
                    this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), l, 3, 1, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), l, 3, 9, structureBoundingBoxIn);
                }

                this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 5, 1, 4, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 5, 1, 6, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 5, 3, 4, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 5, 3, 6, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 4, 1, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 6, 1, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 4, 3, 5, structureBoundingBoxIn);
                this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 6, 3, 5, structureBoundingBoxIn);

                for (int i1 = 1; i1 <= 3; ++i1)
                {
                    this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 4, i1, 4, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 6, i1, 4, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 4, i1, 6, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.COBBLESTONE.getDefaultState(), 6, i1, 6, structureBoundingBoxIn);
                }

                this.setBlockState(worldIn, Blocks.TORCH.getDefaultState(), 5, 3, 5, structureBoundingBoxIn);

                // Lays a plank deck at y 3 over x 2..8 and z 2..8, leaving out x 4..6 for z 4..6
                // so the cobblestone and torch around the center stay uncovered.
                for (int j1 = 2; j1 <= 8; ++j1)
                {
                    this.setBlockState(worldIn, Blocks.PLANKS.getDefaultState(), 2, 3, j1, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.PLANKS.getDefaultState(), 3, 3, j1, structureBoundingBoxIn);

                    if (j1 <= 3 || j1 >= 7)
                    {
                        this.setBlockState(worldIn, Blocks.PLANKS.getDefaultState(), 4, 3, j1, structureBoundingBoxIn);
                        this.setBlockState(worldIn, Blocks.PLANKS.getDefaultState(), 5, 3, j1, structureBoundingBoxIn);
                        this.setBlockState(worldIn, Blocks.PLANKS.getDefaultState(), 6, 3, j1, structureBoundingBoxIn);
                    }

                    this.setBlockState(worldIn, Blocks.PLANKS.getDefaultState(), 7, 3, j1, structureBoundingBoxIn);
                    this.setBlockState(worldIn, Blocks.PLANKS.getDefaultState(), 8, 3, j1, structureBoundingBoxIn);
                }

                // The ladder goes at x 9, z 3 from y 1 to 3; it is placed after the ring loop, so
                // it replaces the cobblestone set at 9,3,3.
                BlockState iblockstate = Blocks.LADDER.getDefaultState().withValue(WallAttachedBlock.FACING, Direction.WEST);
                this.setBlockState(worldIn, iblockstate, 9, 1, 3, structureBoundingBoxIn);
                this.setBlockState(worldIn, iblockstate, 9, 2, 3, structureBoundingBoxIn);
                this.setBlockState(worldIn, iblockstate, 9, 3, 3, structureBoundingBoxIn);
                // The chest at 3,4,8 stands on the plank deck and is filled from the stronghold
                // crossing loot table.
                this.tryPlaceLootChest(worldIn, structureBoundingBoxIn, randomIn, 3, 4, 8, LootTables.CHESTS_STRONGHOLD_CROSSING);
            }

            // Variants 3 and 4 match no case and get no interior; every variant that reaches this
            // point returns true.
            return true;
        }
    }
}
