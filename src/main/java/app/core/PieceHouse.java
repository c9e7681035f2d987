/*
 * Generates one small house piece for a structure layout. createPiece proposes a bounding box from
 * a position and facing, and it rejects the box if it is too low or overlaps any piece already in
 * the list. addChildren asks the start piece to place a further piece to the right.
 * addComponentParts then fills the box, in local coordinates 0..6 across and 0..6 deep, from
 * planks, cobblestone and glass panes. Each placement is clipped to the supplied box, and the
 * foundation is extended downward.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class PieceHouse extends RoadPiece {
    public PieceHouse() {
    }

    /**
     * The random source is unused here. Facing is set before the box is stored, so local
     * coordinates are later turned by that facing.
     */
    public PieceHouse(int componentType, Random rand, StructureBoundingBox structurebb, Direction facing) {
        super(componentType);
        this.setFacing(facing);
        this.boundingBox = structurebb;
    }

    @Override
    public void addChildren(StructureComponent3 componentIn, List<StructureComponent3> listIn, Random rand) {
        // The cast requires the component passed in to be the start piece; any other type throws
        // ClassCastException.
        this.placeRight((SpawnStart) componentIn, listIn, rand, 6, 2, false);
    }

    public static PieceHouse createPiece(List<StructureComponent3> pieces, Random rand, int x, int y, int z, int componentType, Direction facing) {
        // Box anchored at x, y, z with offsets −2, 0, 0 and extents 7, 11, 7, turned by facing.
        // This matches the 0..6 by 0..10 by 0..6 local range used when building.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.createBox(x, y, z, -2, 0, 0, 7, 11, 7, facing);
        // Returns null rather than throwing when the spot fails, so callers must check for null
        // before adding the piece.
        return isHighEnough(structureboundingbox) && StructureComponent3.findIntersecting(pieces, structureboundingbox) == null ? new PieceHouse(componentType, rand, structureboundingbox, facing) : null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, StructureBoundingBox box) {
        // Calls run in order, and later ones write over blocks set by earlier ones. The plank
        // floor and cobblestone shell come first, and the plank posts, walls and windows then
        // replace parts of them.
        this.generateBoxOutline(world, box, 0, 0, 0, 6, 1, 6, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 0, 2, 0, 6, 10, 6, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.generateBoxOutline(world, box, 0, 2, 0, 1, 8, 0, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 5, 2, 0, 6, 8, 0, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 0, 2, 1, 0, 8, 6, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 6, 2, 1, 6, 8, 6, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 1, 2, 6, 5, 8, 6, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 0, 3, 2, 0, 5, 4, Blocks.GLASS_PANE.getDefaultState(), Blocks.GLASS_PANE.getDefaultState(), false);
        this.generateBoxOutline(world, box, 6, 3, 2, 6, 5, 2, Blocks.GLASS_PANE.getDefaultState(), Blocks.GLASS_PANE.getDefaultState(), false);
        this.generateBoxOutline(world, box, 6, 3, 4, 6, 5, 4, Blocks.GLASS_PANE.getDefaultState(), Blocks.GLASS_PANE.getDefaultState(), false);
        // Plank steps along z = 5 rise one block per column going toward x = 1. They reach heights
        // 2..2, 2..3, 2..4, 2..5 and 2..6, ending beside the upper floor at y = 7.
        this.setBlockState(world, Blocks.PLANKS.getDefaultState(), 5, 2, 5, box);
        this.generateBoxOutline(world, box, 4, 2, 5, 4, 3, 5, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 3, 2, 5, 3, 4, 5, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 2, 2, 5, 2, 5, 5, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 1, 2, 5, 1, 6, 5, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 1, 7, 1, 5, 7, 4, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 6, 8, 2, 6, 8, 4, Blocks.COBBLESTONE.getDefaultState(), Blocks.COBBLESTONE.getDefaultState(), false);
        this.generateBoxOutline(world, box, 2, 6, 0, 4, 8, 0, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
        this.generateBoxOutline(world, box, 2, 5, 0, 4, 5, 0, Blocks.GLASS_PANE.getDefaultState(), Blocks.GLASS_PANE.getDefaultState(), false);

        // Every column of the 7 × 7 footprint is filled with planks downward from y = −1, so the
        // house stands on solid ground when built over a slope. The method always reports success.
        for (int i = 0; i <= 6; ++i) {
            for (int j = 0; j <= 6; ++j) {
                this.fillColumnDown(world, Blocks.PLANKS.getDefaultState(), i, -1, j, box);
            }
        }

        return true;
    }
}
