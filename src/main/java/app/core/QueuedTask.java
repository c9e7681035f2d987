/*
 * Pairs a start position and a CommandSender with a FeaturePopulator so its populate call can run
 * later. run hands the handler the queue and depth given by the caller.
 */
package app.core;

import java.util.ArrayDeque;

public class QueuedTask
{
    private final Position pos;
    private final CommandSender state;
    private final FeaturePopulator handler;

    public QueuedTask(Position posStartIn, CommandSender stateIn, FeaturePopulator handlerIn)
    {
        pos = posStartIn;
        state = stateIn;
        handler = handlerIn;
    }

    public void run(ArrayDeque<QueuedTask> taskQueue, int depth)
    {
        handler.populate(pos, state, taskQueue, depth);
    }

    @Override
    public String toString()
    {
        // Described by its handler alone.
        return handler.toString();
    }
}
