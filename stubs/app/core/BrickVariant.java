// Stand-in for the game's stone brick variants.
package app.core;

public enum BrickVariant {
   COBBLESTONE, STONEBRICK, MOSSY_STONEBRICK, CRACKED_STONEBRICK, CHISELED_STONEBRICK
}
