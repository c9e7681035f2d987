// Stand-in for the game's block kind that a crystal can be placed on.
package app.core;

public class FeatureGenerator extends Block {
}
