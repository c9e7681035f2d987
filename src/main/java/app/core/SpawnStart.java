/*
 * Start piece of a structure layout. It holds the main piece, the lists of front and back piece
 * templates, and the list of placed components. The seeded constructor rebuilds both template
 * lists from the config and zeroes each template's count. The no-argument constructor leaves
 * mainPiece and both template lists null; only components starts as an empty list.
 */
package app.core;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class SpawnStart extends VillageBase {
   public TaskEntry mainPiece;
   public List<TaskEntry> frontPieces;
   public List<TaskEntry> backPieces;
   public List<StructureComponent3> components = Lists.newArrayList();

   public SpawnStart() {
   }

   public SpawnStart(Random random, int chunkX, int chunkZ) {
      super(random, chunkX, chunkZ);
      this.frontPieces = Lists.newArrayList();
      for(TaskEntry piececount : this.config.frontTemplates) {
         // The entries added are the config's own objects, not copies, so zeroing the count here
         // also resets the entries held by the config.
         piececount.count = 0;
         this.frontPieces.add(piececount);
      }

      this.backPieces = Lists.newArrayList();
      for(TaskEntry piececount1 : this.config.backTemplates) {
         piececount1.count = 0;
         this.backPieces.add(piececount1);
      }
   }
}
