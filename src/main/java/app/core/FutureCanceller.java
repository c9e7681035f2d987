package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureCanceller implements Runnable
{
    final ListenableFuture future;
    final TaskOwner owner;

    FutureCanceller(TaskOwner owner, ListenableFuture future)
    {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run()
    {
        this.future.cancel(false);
    }
}
