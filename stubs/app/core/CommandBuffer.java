// Stand-in for the game's recorded draw command: the vertex indices it draws.
package app.core;

public class CommandBuffer {
   private final int[] indices;

   public CommandBuffer(int[] indices) {
      this.indices = indices;
   }
}
