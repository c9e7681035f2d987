// Stand-in for the game's BlockColors.
package app.core;

public class BlockColors {
}
