// Stand-in for the game's armour-layer humanoid model: a two-legged model cut from a 64x32 or
// 64x64 texture.
package app.core;

public class ModelHumanoid extends ModelBase {
   public ModelHumanoid(float size, float yOffset, boolean smallTexture) {
      super(size, yOffset, 64, smallTexture ? 32 : 64);
   }
}
