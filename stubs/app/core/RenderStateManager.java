// Stand-in for a chunk section's compiled result: which layers were started and which hold
// something, the block entities to draw, the saved translucent buffer state and which sides see
// each other through the section. INSTANCE is the empty result of a section not yet built.
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RenderStateManager {
   public static final RenderStateManager INSTANCE = new RenderStateManager();
   private final boolean[] empty = new boolean[BlockRenderLayer.values().length];
   private final boolean[] started = new boolean[BlockRenderLayer.values().length];
   private boolean allEmpty = true;
   private final List<BlockEntity> listeners = new ArrayList<>();
   private VisibilityGraph.Visibility comparator;
   private BufferBuilder.State activeShader;

   public RenderStateManager() {
      Arrays.fill(this.empty, true);
   }

   public boolean isMutable() {
      return this.allEmpty;
   }

   public void disable(BlockRenderLayer layer) {
      this.allEmpty = false;
      this.empty[layer.ordinal()] = false;
   }

   public boolean isEnabled(BlockRenderLayer layer) {
      return this.empty[layer.ordinal()];
   }

   public void setFlagged(BlockRenderLayer layer) {
      this.started[layer.ordinal()] = true;
   }

   public boolean isFlagged(BlockRenderLayer layer) {
      return this.started[layer.ordinal()];
   }

   public List<BlockEntity> getListeners() {
      return this.listeners;
   }

   public void addListener(BlockEntity blockEntity) {
      this.listeners.add(blockEntity);
   }

   public boolean areEquivalent(Direction from, Direction to) {
      return this.comparator == null || this.comparator.isVisible(from, to);
   }

   public void setComparator(VisibilityGraph.Visibility visibility) {
      this.comparator = visibility;
   }

   public BufferBuilder.State getActiveShader() {
      return this.activeShader;
   }

   public void setActiveShader(BufferBuilder.State state) {
      this.activeShader = state;
   }
}
