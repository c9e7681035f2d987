// Stand-in for the game's FacingState.
package app.core;

public class FacingState {
}
