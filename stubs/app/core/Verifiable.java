// Stand-in for the game's ticking sound interface: a sound that is updated each tick and says whether it still plays.
package app.core;

public interface Verifiable {
   boolean isActive();
}
