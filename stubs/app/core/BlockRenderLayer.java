// Stand-in for the game's block render layers, in drawing order.
package app.core;

public enum BlockRenderLayer {
   SOLID,
   CUTOUT_MIPPED,
   CUTOUT,
   TRANSLUCENT;
}
