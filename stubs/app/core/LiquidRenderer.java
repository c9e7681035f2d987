// Stand-in for the game's LiquidRenderer.
package app.core;

public class LiquidRenderer {
}
