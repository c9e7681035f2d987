// Stand-in for the game's packet listener that also runs each tick.
package app.core;

public interface Nameable {
   void reload();
}
