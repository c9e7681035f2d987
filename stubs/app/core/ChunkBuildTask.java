// Stand-in for a chunk section build job: its section, kind, distance, state (behind a lock), the
// layer buffers it builds into and the compiled result.
package app.core;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds a section build's kind, state and buffers; setState takes the lock, and finish only marks
 * it done, running no listeners, unlike the game's task.
 */
public class ChunkBuildTask {
   private final ChunkRender renderChunk;
   private final ChunkUpdateType type;
   private final double distanceSq;
   private final ReentrantLock lock = new ReentrantLock();
   private JobState state = JobState.PENDING;
   private RenderTypeBuffers compiledChunk = new RenderTypeBuffers();
   private RenderStateManager result;

   public ChunkBuildTask(ChunkRender renderChunk, ChunkUpdateType type, double distanceSq) {
      this.renderChunk = renderChunk;
      this.type = type;
      this.distanceSq = distanceSq;
   }

   public ChunkRender getRenderChunk() {
      return this.renderChunk;
   }

   public ChunkUpdateType getType() {
      return this.type;
   }

   public ReentrantLock getLock() {
      return this.lock;
   }

   public JobState getState() {
      return this.state;
   }

   public void setState(JobState state) {
      this.lock.lock();
      try {
         this.state = state;
      } finally {
         this.lock.unlock();
      }
   }

   public void finish() {
      this.setState(JobState.DONE);
   }

   public RenderTypeBuffers getCompiledChunk() {
      return this.compiledChunk;
   }

   public void setCompiledChunk(RenderTypeBuffers buffers) {
      this.compiledChunk = buffers;
   }

   public RenderStateManager getResult() {
      return this.result;
   }

   public void setResult(RenderStateManager result) {
      this.result = result;
   }
}
