/*
 * Computes a value with create on the first get and returns the stored value on every later call.
 */
package app.core;

public abstract class Lazy<T> {
    private T value;

    private boolean initialized;

    public T get() {
        if (!this.initialized) {
            // The flag is set before create runs, so create runs at most once per instance; a null
            // result or a thrown exception is not retried.
            this.initialized = true;
            this.value = create();
        }
        return this.value;
    }

    protected abstract T create();
}
