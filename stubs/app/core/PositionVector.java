// Stand-in for the game's PositionVector.
package app.core;

public class PositionVector {
}
