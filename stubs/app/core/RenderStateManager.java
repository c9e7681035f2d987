// Stand-in for the game's RenderStateManager.
package app.core;

public class RenderStateManager {
}
