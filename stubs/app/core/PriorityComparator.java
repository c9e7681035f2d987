// Stand-in for the chunk map's send order: chunks nearest to a watching player first.
package app.core;

import java.util.Comparator;

public class PriorityComparator implements Comparator<PlayerChunk> {
   private final TicketManager2 map;

   public PriorityComparator(TicketManager2 map) {
      this.map = map;
   }

   @Override
   public int compare(PlayerChunk first, PlayerChunk second) {
      return Double.compare(first.getClosestPlayerDistance(), second.getClosestPlayerDistance());
   }
}
