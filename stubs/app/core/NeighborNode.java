// Stand-in for the game's ocean monument room slot: its index in the grid, its six neighbours and which of them are joined.
package app.core;

public class NeighborNode {
   /** The slot index: y * 25 + z * 5 + x inside the grid, 1000 and up for the extra slots. */
   public int level;
   public NeighborNode[] neighbors = new NeighborNode[6];
   public boolean[] linked = new boolean[6];
   public boolean visited;
   /** Marks the source that every slot must still reach after links are cut. */
   public boolean dead;
   private int scanIndex;

   public NeighborNode(int level) {
      this.level = level;
   }

   public void link(Direction facing, NeighborNode other) {
      this.neighbors[facing.getId()] = other;
      other.neighbors[facing.getOpposite().getId()] = this;
   }

   public void updateLinks() {
      for (int i = 0; i < 6; ++i) {
         this.linked[i] = this.neighbors[i] != null;
      }
   }

   /** Whether the source can still be reached through joined links; scan marks each visit. */
   public boolean search(int scan) {
      if (this.dead) {
         return true;
      }
      this.scanIndex = scan;
      for (int i = 0; i < 6; ++i) {
         NeighborNode next = this.neighbors[i];
         if (next != null && this.linked[i] && next.scanIndex != scan && next.search(scan)) {
            return true;
         }
      }
      return false;
   }

   public boolean isHighLevel() {
      return this.level >= 75;
   }

   public int countLinks() {
      int count = 0;
      for (int i = 0; i < 6; ++i) {
         if (this.linked[i]) {
            ++count;
         }
      }
      return count;
   }
}
