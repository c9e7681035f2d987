// Stand-in for the game's RenderTypeBuffers.
package app.core;

public class RenderTypeBuffers {
}
