// Stand-in for the game's marker of flying animals (parrots), which do not fall.
package app.core;

public interface MarkerInterface {
}
