// Stand-in for the game's zombie armour model: a two-legged model cut from a 64x32 or 64x64
// texture.
package app.core;

public class Texture extends ModelBase {
   public Texture(float size, boolean smallTexture) {
      super(size, 0.0F, 64, smallTexture ? 32 : 64);
   }
}
