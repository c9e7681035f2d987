/*
 * Resolves a function definition lazily through its loader and splices that function's entries
 * onto the front of the task queue, with the count limited by how much room is left under the
 * given cap.
 */
package app.core;

import java.util.ArrayDeque;

public class FunctionCallAction implements FeaturePopulator {
   private final LazyTexture loader;

   public FunctionCallAction(FunctionDefinition function) {
      this.loader = new LazyTexture(function);
   }

   @Override
   public void populate(Position location, CommandSender source, ArrayDeque<QueuedTask> queue, int remaining) {
      // When the loader returns null, nothing is queued.
      FunctionDefinition functionbuilder = this.loader.getSprite(location);
      if (functionbuilder != null) {
         FeaturePopulator featurepopulator[] = functionbuilder.getEntries();
         // For example, with remaining 10, 7 tasks already queued and 5 entries, count is min(5,
         // 3) = 3, so only entries 0 to 2 are queued. If free is negative, the loop below does not
         // run.
         int free = remaining - queue.size();
         int count = Math.min(featurepopulator.length, free);

         // pushed in reverse so the entries run in their original order
         for (int i = count - 1; i >= 0; i--) {
            queue.addFirst(new QueuedTask(location, source, featurepopulator[i]));
         }
      }

   }

   @Override
   public String toString() {
      return "/function " + this.loader;
   }
}
