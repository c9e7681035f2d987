// Stand-in for the game's uv-lock face transformer: rebuilds a face's texture coordinates from its
// top left and bottom right corners.
package app.core;

public abstract class RectTransformer {
   public TextureUvs transform(TextureUvs uvs) {
      return this.create(uvs.getU(0), uvs.getV(0), uvs.getU(2), uvs.getV(2));
   }

   abstract TextureUvs create(float u1, float v1, float u2, float v2);
}
