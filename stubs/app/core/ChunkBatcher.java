// Stand-in for the game's chunk build dispatcher: runs section builds on the calling thread, at
// once (addTaskNow) or from a queue worked through by processTasks.
package app.core;

import java.util.ArrayDeque;
import java.util.Deque;

public class ChunkBatcher {
   private final Deque<ChunkRender> queue = new ArrayDeque<>();
   private int built;

   public boolean addTaskNow(ChunkRender chunk) {
      ChunkBuildTask task = chunk.scheduleRebuild();
      task.setState(JobState.COMPILING);
      BlockPos pos = chunk.getPosition();
      chunk.rebuildChunk((float)pos.getX(), (float)pos.getY(), (float)pos.getZ(), task);
      if (task.getResult() != null) {
         chunk.setCompiled(task.getResult());
      }
      task.finish();
      ++this.built;
      return true;
   }

   public boolean scheduleTask(ChunkRender chunk) {
      this.queue.addFirst(chunk);
      return true;
   }

   public boolean scheduleLast(ChunkRender chunk) {
      this.queue.addLast(chunk);
      return true;
   }

   public boolean processTasks(long finishTimeNano) {
      boolean any = false;
      while (!this.queue.isEmpty() && System.nanoTime() < finishTimeNano) {
         this.addTaskNow(this.queue.poll());
         any = true;
      }
      return any;
   }

   public boolean isIdle() {
      return this.queue.isEmpty();
   }

   // Builds run on the calling thread with their own buffers, so a build can always start.
   public boolean isBatchPoolEmpty() {
      return false;
   }

   public void flushAndRefill() {
      this.queue.clear();
   }

   public void shutdown() {
      this.queue.clear();
   }

   public String getStatusString() {
      return String.format("pC: %03d, built: %d", this.queue.size(), this.built);
   }
}
