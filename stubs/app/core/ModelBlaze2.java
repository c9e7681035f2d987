// Stand-in for the game's blaze model: a model with no parts of its own here; drawing it draws nothing.
package app.core;

public class ModelBlaze2 extends EntityModel {
}
