// Stand-in for the game's BlockModelShapes.
package app.core;

public class BlockModelShapes {
}
