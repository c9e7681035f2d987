/*
 * Maps a face's UV rectangle to coordinates rotated 270 degrees, swapping the axes and mirroring u
 * against 16.
 */
package app.core;

public final class BlockFaceFactory extends RectTransformer {
      BlockFaceFactory() {
      }

      @Override
      TextureUvs create(float u1, float v1, float u2, float v2) {
            return new TextureUvs(new float[]{v2, 16.0F - u1, v1, 16.0F - u2}, 270);
      }
}
