// Stand-in for the game's marker for entities that can be named with a name tag and show it.
package app.core;

public interface Tagged {
}
