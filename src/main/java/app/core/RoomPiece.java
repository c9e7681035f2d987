/*
 * Builds one 16 by 16 room piece for a VillagePiece2-based structure by placing blocks at
 * coordinates local to the piece, each call given the same bounding box. addComponentParts lays
 * down, in order, a ceiling layer at height 8, a ring at height 7, walls on heights 1 to 6 with
 * gaps, a central block with a gold core and air corners, posts and columns around it, ceiling
 * beams and four small floor shapes near the corners. primaryBlock, secondaryBlock and
 * tertiaryBlock come from the parent, so the same layout can be built from different blocks.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class RoomPiece extends VillagePiece2 {
    public RoomPiece() {
    }

    public RoomPiece(Direction direction, NeighborNode node, Random random) {
        super(1, direction, node, 2, 2, 2);
    }

    @Override
    public boolean addComponentParts(World world, Random random, StructureBoundingBox box) {
        // Ceiling layer at y 8 spanning x 1-14 and z 0-14.
        this.fillBox(world, box, 1, 8, 0, 14, 8, 14, this.primaryBlock);
        int i = 7;
        BlockState blockstate = this.secondaryBlock;
        // These four outlines form a ring along the 16x16 edge at y 7.
        this.generateBoxOutline(world, box, 0, 7, 0, 0, 7, 15, blockstate, blockstate, false);
        this.generateBoxOutline(world, box, 15, 7, 0, 15, 7, 15, blockstate, blockstate, false);
        this.generateBoxOutline(world, box, 1, 7, 0, 15, 7, 0, blockstate, blockstate, false);
        this.generateBoxOutline(world, box, 1, 7, 15, 14, 7, 15, blockstate, blockstate, false);

        // Walls for heights 1-6; rows 2 and 6 use primaryBlock and the others secondaryBlock,
        // giving two bands.
        for (int j = 1; j <= 6; ++j) {
            blockstate = this.secondaryBlock;
            if (j == 2 || j == 6) {
                blockstate = this.primaryBlock;
            }

            // k takes only 0 and 15, the two side walls; each gets segments at z 0-1, 6-9 and
            // 14-15, leaving gaps at z 2-5 and 10-13.
            for (int k = 0; k <= 15; k += 15) {
                this.generateBoxOutline(world, box, k, j, 0, k, j, 1, blockstate, blockstate, false);
                this.generateBoxOutline(world, box, k, j, 6, k, j, 9, blockstate, blockstate, false);
                this.generateBoxOutline(world, box, k, j, 14, k, j, 15, blockstate, blockstate, false);
            }

            // The z=0 wall has blocks only at x 1, 6-9 and 14, leaving gaps at x 2-5 and 10-13,
            // while the z=15 wall runs unbroken from x 1 to 14.
            this.generateBoxOutline(world, box, 1, j, 0, 1, j, 0, blockstate, blockstate, false);
            this.generateBoxOutline(world, box, 6, j, 0, 9, j, 0, blockstate, blockstate, false);
            this.generateBoxOutline(world, box, 14, j, 0, 14, j, 0, blockstate, blockstate, false);
            this.generateBoxOutline(world, box, 1, j, 15, 14, j, 15, blockstate, blockstate, false);
        }

        // Central block from 6,3,6 to 9,6,9, then a 2x2x2 gold core at x 7-8, y 4-5, z 7-8.
        this.generateBoxOutline(world, box, 6, 3, 6, 9, 6, 9, this.tertiaryBlock, this.tertiaryBlock, false);
        this.generateBoxOutline(world, box, 7, 4, 7, 8, 5, 8, Blocks.GOLD_BLOCK.getDefaultState(), Blocks.GOLD_BLOCK.getDefaultState(), false);

        // l takes 3 and 6 and i1 takes 6 and 9, so with z 6 and 9 the eight corners of the central
        // block become air.
        for (int l = 3; l <= 6; l += 3) {
            for (int i1 = 6; i1 <= 9; i1 += 3) {
                this.setBlockState(world, this.airState, i1, l, 6, box);
                this.setBlockState(world, this.airState, i1, l, 9, box);
            }
        }

        // Two-high posts at y 1-2, two on each side of the central block.
        this.generateBoxOutline(world, box, 5, 1, 6, 5, 2, 6, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 5, 1, 9, 5, 2, 9, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 10, 1, 6, 10, 2, 6, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 10, 1, 9, 10, 2, 9, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 6, 1, 5, 6, 2, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 9, 1, 5, 9, 2, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 6, 1, 10, 6, 2, 10, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 9, 1, 10, 9, 2, 10, this.secondaryBlock, this.secondaryBlock, false);
        // Corner columns at x 5 or 10 and z 5 or 10, from y 2 to 6.
        this.generateBoxOutline(world, box, 5, 2, 5, 5, 6, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 5, 2, 10, 5, 6, 10, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 10, 2, 5, 10, 6, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 10, 2, 10, 10, 6, 10, this.secondaryBlock, this.secondaryBlock, false);
        // Beams at y 7 along z at x 5 and 10 and along x at z 5 and 10, each broken between 6 and
        // 9 around the middle.
        this.generateBoxOutline(world, box, 5, 7, 1, 5, 7, 6, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 10, 7, 1, 10, 7, 6, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 5, 7, 9, 5, 7, 14, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 10, 7, 9, 10, 7, 14, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 1, 7, 5, 6, 7, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 1, 7, 10, 6, 7, 10, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 9, 7, 5, 14, 7, 5, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 9, 7, 10, 14, 7, 10, this.secondaryBlock, this.secondaryBlock, false);
        // Small L shapes at floor level near each corner, e.g. 2,1,2-3 plus 3,1,2.
        this.generateBoxOutline(world, box, 2, 1, 2, 2, 1, 3, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 3, 1, 2, 3, 1, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 13, 1, 2, 13, 1, 3, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 12, 1, 2, 12, 1, 2, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 2, 1, 12, 2, 1, 13, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 3, 1, 13, 3, 1, 13, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 13, 1, 12, 13, 1, 13, this.secondaryBlock, this.secondaryBlock, false);
        this.generateBoxOutline(world, box, 12, 1, 13, 12, 1, 13, this.secondaryBlock, this.secondaryBlock, false);
        // Always reports success.
        return true;
    }
}
