// Stand-in for the chunk map's iterator over its loaded chunks: the chunks of the holders that have one.
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.world.chunk.Chunk;

public class LoadedChunkIterator implements Iterator<Chunk> {
   private final TicketManager2 map;
   private final Iterator<PlayerChunk> holders;
   private Chunk next;

   public LoadedChunkIterator(TicketManager2 map, Iterator<PlayerChunk> holders) {
      this.map = map;
      this.holders = holders;
   }

   @Override
   public boolean hasNext() {
      while (this.next == null && this.holders.hasNext()) {
         this.next = this.holders.next().getChunk();
      }
      return this.next != null;
   }

   @Override
   public Chunk next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      }
      Chunk chunk = this.next;
      this.next = null;
      return chunk;
   }
}
