// Stand-in for the uv-lock transformer that turns the face's coordinates a quarter turn.
package app.core;

public final class FaceUvMapper extends RectTransformer {
   TextureUvs create(float u1, float v1, float u2, float v2) {
      return new TextureUvs(new float[]{16.0F - v1, u2, 16.0F - v2, u1}, 90);
   }
}
