// Stand-in for the game's witch model: a two-legged model that can be drawn crouching.
package app.core;

public class ModelCustom extends ModelBase {
   public boolean crouching;

   public ModelCustom(float size) {
      super(size, 0.0F, 64, 128);
   }
}
