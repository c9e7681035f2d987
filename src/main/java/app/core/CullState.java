/*
 * Face-culling state: a toggle for capability 2884 and mode 1029.
 */
package app.core;

public class CullState {
   public GlStateToggle cullFace = new GlStateToggle(2884);
   public int cullMode = 1029;

   CullState() { }
}
