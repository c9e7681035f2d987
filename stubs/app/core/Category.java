// Stand-in for the game's biome temperature category.
package app.core;

public enum Category {
   OCEAN,
   COLD,
   MEDIUM,
   WARM;
}
