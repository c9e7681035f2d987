// Stand-in for the block model table that a state-to-model mapper was made for.
package app.core;

public class ModelOwner {
}
