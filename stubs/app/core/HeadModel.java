// Stand-in for the game's shulker bullet model: a model with no parts of its own here; drawing it draws nothing.
package app.core;

public class HeadModel extends EntityModel {
}
