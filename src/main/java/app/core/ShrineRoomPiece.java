/*
 * Structure piece for a room with a 7 by 7 footprint. createPiece builds its box from an origin
 * and facing and returns the piece only if the box is high enough and overlaps no existing
 * component. addChildren tries to attach further pieces ahead, left and right. addComponentParts
 * places the blocks: a wall-block base, an interior-block shell, wall-block corner pillars and
 * trim and wall bands near the top of each side, then it fills every footprint column downward.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class ShrineRoomPiece extends RoadPiece
{
    public ShrineRoomPiece()
    {
    }

    public ShrineRoomPiece(int componentType, Random rand, StructureBoundingBox boundingBox, Direction facing)
    {
        super(componentType);
        this.setFacing(facing);
        this.boundingBox = boundingBox;
    }

    @Override
    public void addChildren(StructureComponent3 componentIn, List<StructureComponent3> children, Random rand)
    {
        // Offsets are 2, 0 ahead and 0, 2 on each side. The cast needs the starting component to
        // be a SpawnStart, or a ClassCastException is thrown.
        this.placeAhead((SpawnStart)componentIn, children, rand, 2, 0, false);
        this.placeLeft((SpawnStart)componentIn, children, rand, 0, 2, false);
        this.placeRight((SpawnStart)componentIn, children, rand, 0, 2, false);
    }

    public static ShrineRoomPiece createPiece(List<StructureComponent3> components, Random rand, int x, int y, int z, Direction facing, int componentType)
    {
        // The box comes from the origin with offsets −2, 0, 0 and extents 7, 9, 7, turned by
        // facing.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.createBounds(x, y, z, -2, 0, 0, 7, 9, 7, facing);
        // Returns null when the box is too low or intersects any piece already in components, so
        // callers must handle null.
        return isHighEnough(structureboundingbox) && StructureComponent3.findIntersecting(components, structureboundingbox) == null ? new ShrineRoomPiece(componentType, rand, structureboundingbox, facing) : null;
    }

    @Override
    public boolean addComponentParts(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
    {
        // Base layers at y 0–1 across the full 7 by 7 footprint.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 0, 0, 6, 1, 6, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        // Interior shell at y 2–7 over the whole footprint; the boxes drawn after it overwrite
        // parts of it, so the order matters.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 6, 7, 6, Blocks.INTERIOR_BLOCK.getDefaultState(), Blocks.INTERIOR_BLOCK.getDefaultState(), false);
        // These eight boxes at y 2–6 form the corner pillars, each reaching two blocks along both
        // walls that meet there.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 1, 6, 0, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 6, 1, 6, 6, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 2, 0, 6, 6, 0, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 5, 2, 6, 6, 6, 6, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 0, 0, 6, 1, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 2, 5, 0, 6, 6, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 2, 0, 6, 6, 1, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 2, 5, 6, 6, 6, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        // On each wall, span 2–4 gets a wall-block row at y 6 above a trim row at y 5.
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 2, 6, 0, 4, 6, 0, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 2, 5, 0, 4, 5, 0, Blocks.TRIM_BLOCK.getDefaultState(), Blocks.TRIM_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 2, 6, 6, 4, 6, 6, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 2, 5, 6, 4, 5, 6, Blocks.TRIM_BLOCK.getDefaultState(), Blocks.TRIM_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 6, 2, 0, 6, 4, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 0, 5, 2, 0, 5, 4, Blocks.TRIM_BLOCK.getDefaultState(), Blocks.TRIM_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 6, 2, 6, 6, 4, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.generateBoxOutline(worldIn, structureBoundingBoxIn, 6, 5, 2, 6, 5, 4, Blocks.TRIM_BLOCK.getDefaultState(), Blocks.TRIM_BLOCK.getDefaultState(), false);

        // The inclusive bounds 0..6 cover all 49 columns of the 7-wide footprint.
        for (int i = 0; i <= 6; ++i)
        {
            for (int j = 0; j <= 6; ++j)
            {
                // Each column starts at y −1, just under the base, and continues downward.
                this.fillColumnDown(worldIn, Blocks.WALL_BLOCK.getDefaultState(), i, -1, j, structureBoundingBoxIn);
            }
        }

        // Always reports success.
        return true;
    }
}
