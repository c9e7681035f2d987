// Stand-in for the renderer's overlay quad list: quads to draw again in another layer, each with
// the block state to light it as.
package optifine;

import app.core.BakedQuadData;
import app.core.BlockState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListQuadsOverlay {
   private final List<BakedQuadData> quads = new ArrayList<>();
   private final List<BlockState> states = new ArrayList<>();

   public void addQuad(BakedQuadData quad, BlockState state) {
      this.quads.add(quad);
      this.states.add(state);
   }

   public int size() {
      return this.quads.size();
   }

   public BakedQuadData getQuad(int index) {
      return this.quads.get(index);
   }

   public BlockState getBlockState(int index) {
      return this.states.get(index);
   }

   public List<BakedQuadData> getListQuadsSingle(BakedQuadData quad) {
      return Collections.singletonList(quad);
   }

   public void clear() {
      this.quads.clear();
      this.states.clear();
   }
}
