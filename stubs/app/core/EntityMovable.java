// Stand-in for the game's marker of living things that walk about (animals and monsters), spawned as mobs.
package app.core;

public interface EntityMovable {
}
