/*
 * An exception that carries a translation key and its arguments; the no-argument form uses a fixed
 * key for an invalid block state.
 */
package app.core;

public class InvalidBlockStateException extends TranslatableException {
    public InvalidBlockStateException() {
        this("commands.generic.blockstate.invalid");
    }

    public InvalidBlockStateException(String message, Object... args) {
        super(message, args);
    }

    /**
     * Returns itself without recording a stack trace.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
