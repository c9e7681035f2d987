// Stand-in for the game's chicken model: a model with no parts of its own here; drawing it draws nothing.
package app.core;

public class WolfModel extends EntityModel {
}
