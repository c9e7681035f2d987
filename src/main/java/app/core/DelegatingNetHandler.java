/*
 * Holds a RenderHandler delegate given at construction; it defines no event handling of its own.
 */
package app.core;

public class DelegatingNetHandler implements GameEventListener {
    private final RenderHandler delegate;

    public DelegatingNetHandler(RenderHandler delegate2) {
        this.delegate = delegate2;
    }
}
