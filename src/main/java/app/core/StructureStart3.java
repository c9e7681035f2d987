/*
 * Builds a village-style structure start. A VillageStart piece is placed two blocks into the
 * chunk, then its pending house and road pieces are expanded until both lists are empty, and the
 * start records whether enough non-container pieces were made. That flag is saved to and read from
 * NBT as "Valid" and returned by isSizeable.
 */
package app.core;

import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class StructureStart3 extends StructureStart {
   private boolean valid;

   /**
    * Leaves valid false until readExtraNbt sets it.
    */
   public StructureStart3() {
   }

   public StructureStart3(World world, Random random, int chunkX, int chunkZ, int size) {
      super(chunkX, chunkZ);
      List<SpawnGroupLimit> pieceWeights = StructureGenerators.createStructureList(random, size);
      VillageStart start = new VillageStart(world.getBiomeProvider(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, pieceWeights, size);
      this.components.add(start);
      start.addChildren(start, this.components, random);
      List<StructureComponent3> houses = start.houses;
      List<StructureComponent3> roads = start.roads;

      // expand pending pieces in random order until none are left
      while(!houses.isEmpty() || !roads.isEmpty()) {
         // Houses take priority: a road is expanded only while no house is pending, and each pick
         // is uniform over the pieces that remain.
         if (houses.isEmpty()) {
            int roadIndex = random.nextInt(roads.size());
            StructureComponent3 road = roads.remove(roadIndex);
            road.addChildren(start, this.components, random);
         } else {
            int houseIndex = random.nextInt(houses.size());
            StructureComponent3 house = houses.remove(houseIndex);
            house.addChildren(start, this.components, random);
         }
      }

      this.updateBoundingBox();
      int pieceCount = 0;

      for(StructureComponent3 component : this.components) {
         // AbstractBlockContainer pieces are not counted, so valid needs at least three other
         // pieces; three counted pieces give true, two give false.
         if (!(component instanceof AbstractBlockContainer)) {
            ++pieceCount;
         }
      }

      this.valid = pieceCount > 2;
   }

   @Override
   public boolean isSizeable() {
      return this.valid;
   }

   @Override
   public void writeExtraNbt(CompoundTag tag) {
      super.writeExtraNbt(tag);
      tag.putBoolean("Valid", this.valid);
   }

   @Override
   public void readExtraNbt(CompoundTag tag) {
      super.readExtraNbt(tag);
      this.valid = tag.getBoolean("Valid");
   }
}
