// Stand-in for the game's anaglyph (colour-blind 3D) switch that block colours are adjusted for.
package app.core;

public class FontRenderHelper {
   public static boolean colorblind = false;
}
