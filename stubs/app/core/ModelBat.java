// Stand-in for the game's llama spit model: a model with no parts of its own here; drawing it draws nothing.
package app.core;

public class ModelBat extends EntityModel {
}
