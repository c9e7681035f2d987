// Stand-in for the game's structure start: the pieces of one structure and the box around them.
package app.core;

import java.util.List;
import java.util.Random;

import com.google.common.collect.Lists;

import net.minecraft.world.World;

public class StructureStart {
   protected List<StructureComponent3> components = Lists.newLinkedList();
   protected StructureBoundingBox boundingBox;
   private int chunkPosX;
   private int chunkPosZ;

   public StructureStart() {
   }

   public StructureStart(int chunkX, int chunkZ) {
      this.chunkPosX = chunkX;
      this.chunkPosZ = chunkZ;
   }

   /** A structure of the one piece. */
   public StructureStart(int chunkX, int chunkZ, StructureComponent3 piece) {
      this(chunkX, chunkZ);
      this.components.add(piece);
      this.updateBoundingBox();
   }

   public StructureBoundingBox getBoundingBox() {
      return this.boundingBox;
   }

   public List<StructureComponent3> getComponents() {
      return this.components;
   }

   public int getChunkPosX() {
      return this.chunkPosX;
   }

   public int getChunkPosZ() {
      return this.chunkPosZ;
   }

   /** Builds every piece that meets the given box. */
   public void generateStructure(World world, Random rand, StructureBoundingBox box) {
      for (StructureComponent3 piece : this.components) {
         if (piece.getBoundingBox().intersects(box)) {
            piece.addComponentParts(world, rand, box);
         }
      }
   }

   protected void updateBoundingBox() {
      this.boundingBox = null;
      for (StructureComponent3 piece : this.components) {
         if (this.boundingBox == null) {
            StructureBoundingBox box = piece.getBoundingBox();
            this.boundingBox = new StructureBoundingBox(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
         } else {
            this.boundingBox.expandTo(piece.getBoundingBox());
         }
      }
   }

   /** Moves every piece down so the structure's top sits the given gap below sea level, with some randomness. */
   protected void moveToGroundLevel(World world, Random rand, int gap) {
      int top = world.getSeaLevel() - gap;
      int y = this.boundingBox.getYSize() + 1;
      if (y < top) {
         y += rand.nextInt(top - y);
      }
      int shift = y - this.boundingBox.maxY;
      this.boundingBox.offset(0, shift, 0);
      for (StructureComponent3 piece : this.components) {
         piece.offsetBoundingBox(0, shift, 0);
      }
   }

   public boolean isSizeable() {
      return true;
   }

   public void writeExtraNbt(CompoundTag tag) {
   }

   public void readExtraNbt(CompoundTag tag) {
   }
}
