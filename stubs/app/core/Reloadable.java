// Stand-in for the game's ticking interface: something that the world updates every tick.
package app.core;

public interface Reloadable {
   void reload();
}
