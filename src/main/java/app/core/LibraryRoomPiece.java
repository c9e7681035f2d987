/*
 * Village piece that places a plank tower with a fenced ledge, bookshelf corners and a plank top,
 * and tries to attach a corridor on each of its four sides. addComponentParts first settles the
 * box onto the local ground height once, then sets every block in coordinates relative to the box.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class LibraryRoomPiece extends VillagePiece {
    public LibraryRoomPiece() {
    }

    public LibraryRoomPiece(VillageStart start, int type, Random rand, int x, int z) {
        super(start, type);
        this.setFacing(FacingPlane.HORIZONTAL.getRandomFacing(rand));
        if (this.getFacing().getAxis() == Axis.Z) {
            // The footprint is square, so both facing axes get the same 6 by 6 box, 15 blocks tall
            // from y 64 to 78.
            this.boundingBox = new StructureBoundingBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);
        } else {
            this.boundingBox = new StructureBoundingBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);
        }

    }

    @Override
    public void addChildren(StructureComponent3 componentIn, List<StructureComponent3> listIn, Random rand) {
        // Each corridor starts one block outside a face, one block in along that face, and four
        // blocks below minY.
        StructureGenerators.tryGenerateCorridor((VillageStart)componentIn, listIn, rand, this.boundingBox.minX - 1, this.boundingBox.minY - 4, this.boundingBox.minZ + 1, Direction.WEST, this.getComponentType());
        StructureGenerators.tryGenerateCorridor((VillageStart)componentIn, listIn, rand, this.boundingBox.maxX + 1, this.boundingBox.minY - 4, this.boundingBox.minZ + 1, Direction.EAST, this.getComponentType());
        StructureGenerators.tryGenerateCorridor((VillageStart)componentIn, listIn, rand, this.boundingBox.minX + 1, this.boundingBox.minY - 4, this.boundingBox.minZ - 1, Direction.NORTH, this.getComponentType());
        StructureGenerators.tryGenerateCorridor((VillageStart)componentIn, listIn, rand, this.boundingBox.minX + 1, this.boundingBox.minY - 4, this.boundingBox.maxZ + 1, Direction.SOUTH, this.getComponentType());
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn) {
        // A negative horizontalPos marks a piece not yet placed on the ground, so the shift below
        // runs only once.
        if (this.horizontalPos < 0) {
            this.horizontalPos = this.getAverageGroundHeight(worldIn, structureBoundingBoxIn);
            // If the ground height is still negative, the piece returns true without placing
            // anything.
            if (this.horizontalPos < 0) {
                return true;
            }

            // Shifts the box so maxY sits 3 above ground. Example: ground 70 and maxY 78 give an
            // offset of -5, so maxY becomes 73.
            this.boundingBox.offset(0, this.horizontalPos - this.boundingBox.maxY + 3, 0);
        }

        BlockState blockstate = this.applyVariant(Blocks.PLANKS.getDefaultState());
        BlockState blockstate1 = this.applyVariant(Blocks.BOOKSHELF.getDefaultState());
        // Planks form the walls of the 4 by 4 column from y 0 to 12 with air inside; fences then
        // top the middle 2 by 2 at y 12.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 0, 1, 4, 12, 4, blockstate, Blocks.AIR.getDefaultState(), false);
        this.setBlockState(worldIn, Blocks.OAK_FENCE.getDefaultState(), 2, 12, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.OAK_FENCE.getDefaultState(), 3, 12, 2, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.OAK_FENCE.getDefaultState(), 2, 12, 3, structureBoundingBoxIn);
        this.setBlockState(worldIn, Blocks.OAK_FENCE.getDefaultState(), 3, 12, 3, structureBoundingBoxIn);
        // Bookshelves stack two high at y 13 and 14 on the four corners, under a plank layer at y
        // 15.
        this.setBlockState(worldIn, blockstate1, 1, 13, 1, structureBoundingBoxIn);
        this.setBlockState(worldIn, blockstate1, 1, 14, 1, structureBoundingBoxIn);
        this.setBlockState(worldIn, blockstate1, 4, 13, 1, structureBoundingBoxIn);
        this.setBlockState(worldIn, blockstate1, 4, 14, 1, structureBoundingBoxIn);
        this.setBlockState(worldIn, blockstate1, 1, 13, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, blockstate1, 1, 14, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, blockstate1, 4, 13, 4, structureBoundingBoxIn);
        this.setBlockState(worldIn, blockstate1, 4, 14, 4, structureBoundingBoxIn);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 15, 1, 4, 15, 4, blockstate, blockstate, false);

        for(int i = 0; i <= 5; ++i) {
            for(int j = 0; j <= 5; ++j) {
                // Only the 20 edge cells of the 6 by 6 grid get a plank block at y 11, each
                // followed by fillColumnUp from y 12.
                if (j == 0 || j == 5 || i == 0 || i == 5) {
                    this.setBlockState(worldIn, blockstate, j, 11, i, structureBoundingBoxIn);
                    this.fillColumnUp(worldIn, j, 12, i, structureBoundingBoxIn);
                }
            }
        }

        return true;
    }
}
