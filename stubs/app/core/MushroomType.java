// Stand-in for the game's huge mushroom block variants.
package app.core;

public enum MushroomType {
   NORTH_WEST, NORTH, NORTH_EAST, WEST, EAST, SOUTH_WEST, SOUTH, SOUTH_EAST, STEM, ALL_INSIDE, ALL_STEM
}
