/*
 * Builds one room cell on an 8-by-8 footprint (local x and z 0 to 7, walls at y 1 to 3), picking
 * one of three wall layouts at random when constructed. villageType supplies the context:
 * per-direction linked flags decide which side walls stay open, neighbors[UP] decides the y 4
 * ceiling, level decides whether buildHouse runs first, and countLinks gates an optional central
 * pillar. In every layout SOUTH is the z 0 side, NORTH z 7, WEST x 0 and EAST x 7. Drawing follows
 * a fixed order, and later calls overwrite earlier ones in shared cells.
 */
package app.core;

import java.util.Random;

import net.minecraft.world.World;

public class RoomPiece3 extends VillagePiece2 {
   /**
    * Holds 0, 1 or 2 and selects the branch in addComponentParts.
    */
   private int layout;

   /**
    * Leaves layout at its default 0, the first layout.
    */
   public RoomPiece3() {
   }

   public RoomPiece3(Direction dir, NeighborNode villageIn, Random rand) {
      super(1, dir, villageIn, 1, 1, 1);
      // nextInt(3) yields 0 to 2, one value per layout branch.
      this.layout = rand.nextInt(3);
   }

   @Override
   public boolean addComponentParts(World world, Random random, StructureBoundingBox boundinBox) {
      // Integer division makes this true exactly when level is 25 or more: 24/25 is 0 and 25/25 is
      // 1. buildHouse is also told whether the piece links downward.
      if (this.villageType.level / 25 > 0) {
         this.buildHouse(world, boundinBox, 0, 0, this.villageType.linked[Direction.DOWN.getId()]);
      }

      // The ceiling over x and z 1 to 6 at y 4 is placed only when there is no neighbour above.
      if (this.villageType.neighbors[Direction.UP.getId()] == null) {
         this.fillBlocks(world, boundinBox, 1, 4, 1, 6, 4, 6, this.primaryBlock);
      }

      // Decided before the layout is drawn but applied last. Layout 0 never gets a pillar, and
      // because && short-circuits it never draws nextBoolean either, so the random sequence
      // differs by layout. A pillar also needs no link up or down and more than one link overall.
      boolean addPillar = this.layout != 0 && random.nextBoolean() && !this.villageType.linked[Direction.DOWN.getId()] && !this.villageType.linked[Direction.UP.getId()] && this.villageType.countLinks() > 1;
      // Layout 0 places a 3-by-3 tower in each corner, with secondaryBlock at y 1 and 3,
      // primaryBlock on its two outer faces at y 2 and air at its inner middle cell. It then
      // places one element 2 wide at the middle of each side.
      if (this.layout == 0) {
         this.generateBoxOutline(world, boundinBox, 0, 1, 0, 2, 1, 2, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 0, 3, 0, 2, 3, 2, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 0, 2, 0, 0, 2, 2, this.primaryBlock, this.primaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 1, 2, 0, 2, 2, 0, this.primaryBlock, this.primaryBlock, false);
         // Air at the tower's centre cell (1, 2, 1); the same is done at (6, 2, 1), (1, 2, 6) and
         // (6, 2, 6).
         this.setBlockState(world, airState, 1, 2, 1, boundinBox);
         this.generateBoxOutline(world, boundinBox, 5, 1, 0, 7, 1, 2, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 5, 3, 0, 7, 3, 2, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 7, 2, 0, 7, 2, 2, this.primaryBlock, this.primaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 5, 2, 0, 6, 2, 0, this.primaryBlock, this.primaryBlock, false);
         this.setBlockState(world, airState, 6, 2, 1, boundinBox);
         this.generateBoxOutline(world, boundinBox, 0, 1, 5, 2, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 0, 3, 5, 2, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 0, 2, 5, 0, 2, 7, this.primaryBlock, this.primaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 1, 2, 7, 2, 2, 7, this.primaryBlock, this.primaryBlock, false);
         this.setBlockState(world, airState, 1, 2, 6, boundinBox);
         this.generateBoxOutline(world, boundinBox, 5, 1, 5, 7, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 5, 3, 5, 7, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 7, 2, 5, 7, 2, 7, this.primaryBlock, this.primaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 5, 2, 7, 6, 2, 7, this.primaryBlock, this.primaryBlock, false);
         this.setBlockState(world, airState, 6, 2, 6, boundinBox);
         // A linked side keeps only a lintel at y 3 over x 3 to 4, leaving y 1 and 2 open. An
         // unlinked side is closed, two deep at y 1 and 3 and with primaryBlock on the outer face
         // at y 2.
         if (this.villageType.linked[Direction.SOUTH.getId()]) {
            this.generateBoxOutline(world, boundinBox, 3, 3, 0, 4, 3, 0, this.secondaryBlock, this.secondaryBlock, false);
         } else {
            this.generateBoxOutline(world, boundinBox, 3, 3, 0, 4, 3, 1, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 3, 2, 0, 4, 2, 0, this.primaryBlock, this.primaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 3, 1, 0, 4, 1, 1, this.secondaryBlock, this.secondaryBlock, false);
         }

         // The same rule for the north side at z 7.
         if (this.villageType.linked[Direction.NORTH.getId()]) {
            this.generateBoxOutline(world, boundinBox, 3, 3, 7, 4, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
         } else {
            this.generateBoxOutline(world, boundinBox, 3, 3, 6, 4, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 3, 2, 7, 4, 2, 7, this.primaryBlock, this.primaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 3, 1, 6, 4, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
         }

         // The same rule for the west side at x 0.
         if (this.villageType.linked[Direction.WEST.getId()]) {
            this.generateBoxOutline(world, boundinBox, 0, 3, 3, 0, 3, 4, this.secondaryBlock, this.secondaryBlock, false);
         } else {
            this.generateBoxOutline(world, boundinBox, 0, 3, 3, 1, 3, 4, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 0, 2, 3, 0, 2, 4, this.primaryBlock, this.primaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 0, 1, 3, 1, 1, 4, this.secondaryBlock, this.secondaryBlock, false);
         }

         // The same rule for the east side at x 7.
         if (this.villageType.linked[Direction.EAST.getId()]) {
            this.generateBoxOutline(world, boundinBox, 7, 3, 3, 7, 3, 4, this.secondaryBlock, this.secondaryBlock, false);
         } else {
            this.generateBoxOutline(world, boundinBox, 6, 3, 3, 7, 3, 4, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 7, 2, 3, 7, 2, 4, this.primaryBlock, this.primaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 6, 1, 3, 7, 1, 4, this.secondaryBlock, this.secondaryBlock, false);
         }
      } else if (this.layout == 1) {
         this.generateBoxOutline(world, boundinBox, 2, 1, 2, 2, 3, 2, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 2, 1, 5, 2, 3, 5, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 5, 1, 5, 5, 3, 5, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 5, 1, 2, 5, 3, 2, this.secondaryBlock, this.secondaryBlock, false);
         // The carving comes after the posts are placed at y 1 to 3, so each post ends up with an
         // open middle cell.
         this.setBlockState(world, airState, 2, 2, 2, boundinBox);
         this.setBlockState(world, airState, 2, 2, 5, boundinBox);
         this.setBlockState(world, airState, 5, 2, 5, boundinBox);
         this.setBlockState(world, airState, 5, 2, 2, boundinBox);
         this.generateBoxOutline(world, boundinBox, 0, 1, 0, 1, 3, 0, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 0, 1, 1, 0, 3, 1, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 0, 1, 7, 1, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 0, 1, 6, 0, 3, 6, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 6, 1, 7, 7, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 7, 1, 6, 7, 3, 6, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 6, 1, 0, 7, 3, 0, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 7, 1, 1, 7, 3, 1, this.secondaryBlock, this.secondaryBlock, false);
         // These overwrite the y 2 cell of each corner piece with primaryBlock, so they must come
         // after the corner pieces or those would cover them.
         this.setBlockState(world, primaryBlock, 1, 2, 0, boundinBox);
         this.setBlockState(world, primaryBlock, 0, 2, 1, boundinBox);
         this.setBlockState(world, primaryBlock, 1, 2, 7, boundinBox);
         this.setBlockState(world, primaryBlock, 0, 2, 6, boundinBox);
         this.setBlockState(world, primaryBlock, 6, 2, 7, boundinBox);
         this.setBlockState(world, primaryBlock, 7, 2, 6, boundinBox);
         this.setBlockState(world, primaryBlock, 6, 2, 0, boundinBox);
         this.setBlockState(world, primaryBlock, 7, 2, 1, boundinBox);
         // An unlinked side gets a wall over x 1 to 6 between the corners, with secondaryBlock at
         // y 1 and 3 and primaryBlock at y 2; a linked side is left open there.
         if (!this.villageType.linked[Direction.SOUTH.getId()]) {
            this.generateBoxOutline(world, boundinBox, 1, 3, 0, 6, 3, 0, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 1, 2, 0, 6, 2, 0, this.primaryBlock, this.primaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 1, 1, 0, 6, 1, 0, this.secondaryBlock, this.secondaryBlock, false);
         }

         if (!this.villageType.linked[Direction.NORTH.getId()]) {
            this.generateBoxOutline(world, boundinBox, 1, 3, 7, 6, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 1, 2, 7, 6, 2, 7, this.primaryBlock, this.primaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 1, 1, 7, 6, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
         }

         if (!this.villageType.linked[Direction.WEST.getId()]) {
            this.generateBoxOutline(world, boundinBox, 0, 3, 1, 0, 3, 6, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 0, 2, 1, 0, 2, 6, this.primaryBlock, this.primaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 0, 1, 1, 0, 1, 6, this.secondaryBlock, this.secondaryBlock, false);
         }

         if (!this.villageType.linked[Direction.EAST.getId()]) {
            this.generateBoxOutline(world, boundinBox, 7, 3, 1, 7, 3, 6, this.secondaryBlock, this.secondaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 7, 2, 1, 7, 2, 6, this.primaryBlock, this.primaryBlock, false);
            this.generateBoxOutline(world, boundinBox, 7, 1, 1, 7, 1, 6, this.secondaryBlock, this.secondaryBlock, false);
         }
      } else if (this.layout == 2) {
         this.generateBoxOutline(world, boundinBox, 0, 1, 0, 0, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 7, 1, 0, 7, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 1, 1, 0, 6, 1, 0, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 1, 1, 7, 6, 1, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 0, 2, 0, 0, 2, 7, this.tertiaryBlock, this.tertiaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 7, 2, 0, 7, 2, 7, this.tertiaryBlock, this.tertiaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 1, 2, 0, 6, 2, 0, this.tertiaryBlock, this.tertiaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 1, 2, 7, 6, 2, 7, this.tertiaryBlock, this.tertiaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 0, 3, 0, 0, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 7, 3, 0, 7, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 1, 3, 0, 6, 3, 0, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 1, 3, 7, 6, 3, 7, this.secondaryBlock, this.secondaryBlock, false);
         // The panels overwrite ring cells at y 1 and 2 over each wall's middle two positions.
         this.generateBoxOutline(world, boundinBox, 0, 1, 3, 0, 2, 4, this.tertiaryBlock, this.tertiaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 7, 1, 3, 7, 2, 4, this.tertiaryBlock, this.tertiaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 3, 1, 0, 4, 2, 0, this.tertiaryBlock, this.tertiaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 3, 1, 7, 4, 2, 7, this.tertiaryBlock, this.tertiaryBlock, false);
         // On linked sides fillArea runs over the same 2x2 area as the panel, and since it runs
         // later it decides those cells.
         if (this.villageType.linked[Direction.SOUTH.getId()]) {
            this.fillArea(world, boundinBox, 3, 1, 0, 4, 2, 0, false);
         }

         if (this.villageType.linked[Direction.NORTH.getId()]) {
            this.fillArea(world, boundinBox, 3, 1, 7, 4, 2, 7, false);
         }

         if (this.villageType.linked[Direction.WEST.getId()]) {
            this.fillArea(world, boundinBox, 0, 1, 3, 0, 2, 4, false);
         }

         if (this.villageType.linked[Direction.EAST.getId()]) {
            this.fillArea(world, boundinBox, 7, 1, 3, 7, 2, 4, false);
         }
      }

      // Drawn last, the 2x2 pillar at x and z 3 to 4 overrides whatever the layout put there:
      // secondaryBlock at y 1 and 3 and primaryBlock at y 2.
      if (addPillar) {
         this.generateBoxOutline(world, boundinBox, 3, 1, 3, 4, 1, 4, this.secondaryBlock, this.secondaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 3, 2, 3, 4, 2, 4, this.primaryBlock, this.primaryBlock, false);
         this.generateBoxOutline(world, boundinBox, 3, 3, 3, 4, 3, 4, this.secondaryBlock, this.secondaryBlock, false);
      }

      // Always reports success.
      return true;
   }
}
