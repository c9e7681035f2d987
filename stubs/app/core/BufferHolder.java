// Stand-in for the game's BufferHolder.
package app.core;

public class BufferHolder {
}
