// Stand-in for the game's entry of a command function: run against the function manager, it may queue more work.
package app.core;

import java.util.ArrayDeque;

public interface FeaturePopulator {
   void populate(Position manager, CommandSender sender, ArrayDeque<QueuedTask> queue, int remaining);
}
