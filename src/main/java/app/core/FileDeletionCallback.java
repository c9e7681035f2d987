package app.core;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

import javax.annotation.Nullable;

import org.apache.commons.io.FileUtils;

/**
 * Finishes a file transfer. The file is kept only if it passes verification, and it is deleted
 * otherwise.
 */
public class FileDeletionCallback implements FutureCallback<Object>
{
    final String fileName;
    final File file;
    final SettableFuture future;
    final FileManager owner;

    FileDeletionCallback(FileManager owner, String fileName, File file, SettableFuture future)
    {
        this.owner = owner;
        this.fileName = fileName;
        this.file = file;
        this.future = future;
    }

    public void onSuccess(@Nullable Object result)
    {
        // A file that fails verification is removed instead of being completed.
        if (owner.verifyFile(this.fileName, this.file))
        {
            owner.completeFile(this.file);
            // The future is set with a value only on this path. After a failed verification it fails.
            this.future.set(null);
        }
        else
        {
            FileManager.LOGGER.warn("Deleting file {}", this.file);
            FileUtils.deleteQuietly(this.file);
            this.future.setException(new IllegalStateException("File failed verification: " + this.fileName));
        }
    }

    public void onFailure(Throwable throwable)
    {
        // A partial file is removed and the error goes to whoever waits on the future.
        FileUtils.deleteQuietly(this.file);
        this.future.setException(throwable);
    }
}
