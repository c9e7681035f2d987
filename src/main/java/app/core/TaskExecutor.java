/*
 * Contract for scheduling a Runnable to get back a future, and for checking whether the caller is
 * on the main game thread.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskExecutor
{
    ListenableFuture<Object> addScheduledTask(Runnable pRunnableToSchedule);

    boolean isCallingFromMinecraftThread();
}
