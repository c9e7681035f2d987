/*
 * Keeps a path string. populate has the given position's pathfinder send it to the sender,
 * ignoring the queue and task index, and toString shows the path after a slash.
 */
package app.core;

import java.util.ArrayDeque;

public class PathSender implements FeaturePopulator {
    private final String path;
    public PathSender(String path){
        this.path = path;
    }
    @Override
    public void populate(Position pathWorld, CommandSender sender, ArrayDeque<QueuedTask> queuedTasks, int currentTask) {
        pathWorld.getPathfinder().sendPath(sender, path);
    }

    @Override
    public String toString(){ return "/" + path;}
}
