// Stand-in for a quad's smooth-lighting corners: the packed light and colour factor of each of its
// four vertices. This stand-in lights all four corners with the light of the block the face looks
// into, with no corner shading.
package app.core;

import java.util.BitSet;

public class SmoothLighting {
   public final int[] packedLights = new int[4];
   public final float[] colorMultipliers = new float[4];

   public void computeVertexColors(BlockAccess world, BlockState state, BlockPos pos, Direction face, float[] bounds, BitSet flags) {
      BlockPos lightPos = flags.get(0) ? pos.offset(face) : pos;
      int light = state.getPackedLightmapCoords(world, lightPos);
      for (int i = 0; i < 4; ++i) {
         this.packedLights[i] = light;
         this.colorMultipliers[i] = 1.0F;
      }
   }
}
