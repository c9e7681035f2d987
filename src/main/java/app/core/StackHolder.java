/*
 * Mutable holder for one ChunkRender, reachable through the public field as well as the getter and
 * setter.
 */
package app.core;

public class StackHolder extends ToggleableBase {
    public ChunkRender stack;

    public ChunkRender getStack() {
        return this.stack;
    }

    public void setStack(ChunkRender stack) {
        this.stack = stack;
    }

    public StackHolder(ChunkRender stack) {
        this.stack = stack;
    }
}
