// Stand-in for the game's lever orientations.
package app.core;

public enum LeverOrientation {
   DOWN_X, EAST, WEST, SOUTH, NORTH, UP_Z, UP_X, DOWN_Z
}
