// Stand-in for the uv-lock transformer that keeps the face's coordinates as they are.
package app.core;

public final class RotationFaceBaker extends RectTransformer {
   TextureUvs create(float u1, float v1, float u2, float v2) {
      return new TextureUvs(new float[]{u1, v1, u2, v2}, 0);
   }
}
