// Stand-in for the game's WorldEventListener interface.
package app.core;

public interface WorldEventListener {
}
