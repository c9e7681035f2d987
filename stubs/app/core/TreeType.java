// Stand-in for the game's biome tree variants (the hills' extra-trees and mutated kinds, the taiga's mega kinds).
package app.core;

public enum TreeType {
   NORMAL,
   EXTRA_TREES,
   MUTATED,
   MEGA,
   MEGA_SPRUCE;
}
