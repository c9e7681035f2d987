/*
 * Village structure piece occupying a 9 by 7 by 9 box. createPiece builds the box from the given
 * corner and facing, and returns null when the box is not high enough or overlaps an existing
 * piece. addComponentParts fills the box from a fixed list of local-coordinate boxes and a
 * foundation, and addChildren asks for further pieces on both sides.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class HouseStructurePiece extends RoadPiece
{
    public HouseStructurePiece()
    {
    }

    public HouseStructurePiece(int componentType, Random rand, StructureBoundingBox boundingBox, Direction facing)
    {
        super(componentType);
        this.setFacing(facing);
        this.boundingBox = boundingBox;
    }

    @Override
    public void addChildren(StructureComponent3 piece, List<StructureComponent3> pieces, Random rand)
    {
        int i = 1;
        Direction enumfacing = this.getFacing();

        // West and north facings use offset 5 instead of 1 for the child positions; for example,
        // facing north gives 5 and facing east gives 1.
        if (enumfacing == Direction.WEST || enumfacing == Direction.NORTH)
        {
            i = 5;
        }

        // Each side gets a piece with a 7 in 8 chance, since nextInt(8) is above 0 for 1 through
        // 7; the two draws are independent.
        this.placeLeft((SpawnStart)piece, pieces, rand, 0, i, rand.nextInt(8) > 0);
        this.placeRight((SpawnStart)piece, pieces, rand, 0, i, rand.nextInt(8) > 0);
    }

    public static HouseStructurePiece createPiece(List<StructureComponent3> pieces, Random random, int x, int y, int z, Direction facing, int componentType)
    {
        // The offset -3, 0, 0 and the size 9 by 7 by 9 are passed along with the facing.
        StructureBoundingBox boundingBox = StructureBoundingBox.getComponentToAddBoundingBox(x, y, z, -3, 0, 0, 9, 7, 9, facing);
        // The piece is only created if both checks pass; otherwise callers get null and must
        // handle it.
        return isHighEnough(boundingBox) && StructureComponent3.findIntersecting(pieces, boundingBox) == null ? new HouseStructurePiece(componentType, random, boundingBox, facing) : null;
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        // Order matters: the base and wall layers come first, and later boxes overwrite cells they
        // share, such as the trim and the z=0 front wall replacing parts of the pillar layer at y
        // 2 to 5.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 0, 0, 8, 1, 8, Blocks.wallBlock.getDefaultState(), Blocks.wallBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 8, 5, 8, Blocks.pillarBlock.getDefaultState(), Blocks.pillarBlock.getDefaultState(), false);
        // The top layer at y 6 spans z 0 to 5 only, so nothing is placed at y 6 for z 6 to 8.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 6, 0, 8, 6, 5, Blocks.wallBlock.getDefaultState(), Blocks.wallBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 2, 5, 0, Blocks.wallBlock.getDefaultState(), Blocks.wallBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 2, 0, 8, 5, 0, Blocks.wallBlock.getDefaultState(), Blocks.wallBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 3, 0, 1, 4, 0, Blocks.trimBlock.getDefaultState(), Blocks.trimBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 7, 3, 0, 7, 4, 0, Blocks.trimBlock.getDefaultState(), Blocks.trimBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 4, 8, 2, 8, Blocks.wallBlock.getDefaultState(), Blocks.wallBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 1, 4, 2, 2, 4, Blocks.pillarBlock.getDefaultState(), Blocks.pillarBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 1, 4, 7, 2, 4, Blocks.pillarBlock.getDefaultState(), Blocks.pillarBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 3, 8, 8, 3, 8, Blocks.trimBlock.getDefaultState(), Blocks.trimBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 3, 6, 0, 3, 7, Blocks.trimBlock.getDefaultState(), Blocks.trimBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 8, 3, 6, 8, 3, 7, Blocks.trimBlock.getDefaultState(), Blocks.trimBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 3, 4, 0, 5, 5, Blocks.wallBlock.getDefaultState(), Blocks.wallBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 8, 3, 4, 8, 5, 5, Blocks.wallBlock.getDefaultState(), Blocks.wallBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 3, 5, 2, 5, 5, Blocks.wallBlock.getDefaultState(), Blocks.wallBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 3, 5, 7, 5, 5, Blocks.wallBlock.getDefaultState(), Blocks.wallBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 1, 4, 5, 1, 5, 5, Blocks.trimBlock.getDefaultState(), Blocks.trimBlock.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 7, 4, 5, 7, 5, 5, Blocks.trimBlock.getDefaultState(), Blocks.trimBlock.getDefaultState(), false);

        // Fills columns down from y -1 under x 0 to 8 and z 0 to 5, which is 9 times 6 = 54
        // columns; the back rows z 6 to 8 get no foundation.
        for (int i = 0; i <= 5; ++i)
        {
            for (int j = 0; j <= 8; ++j)
            {
                this.fillColumnDown(worldIn, Blocks.wallBlock.getDefaultState(), j, -1, i, structureBoundingBoxIn);
            }
        }

        return true;
    }
}
