// Stand-in for a baked block model: its quads kept by side (null key for the unculled ones).
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BakedModel implements WorldAccess2 {
   private final Map<Direction, List<BakedQuadData>> quads = new HashMap<>();
   private final boolean ambientOcclusion;
   public boolean gui3d;
   public TextureAtlasSprite particleSprite;
   public ItemTransforms transforms = ItemTransforms.INSTANCE;

   public BakedModel(boolean ambientOcclusion) {
      this.ambientOcclusion = ambientOcclusion;
   }

   public BakedModel addQuad(Direction side, BakedQuadData quad) {
      this.quads.computeIfAbsent(side, k -> new ArrayList<>()).add(quad);
      return this;
   }

   public List<BakedQuadData> getEntities(BlockState state, Direction side, long rand) {
      List<BakedQuadData> list = this.quads.get(side);
      return list == null ? new ArrayList<BakedQuadData>() : list;
   }

   public boolean isRaining() {
      return this.ambientOcclusion;
   }

   public boolean isThundering() {
      return this.gui3d;
   }

   public ItemTransforms getScoreboard() {
      return this.transforms;
   }

   public boolean isHardcore() {
      return false;
   }

   public TextureAtlasSprite getWorldBorder() {
      return this.particleSprite;
   }

   public RuleChain getSpawnPoint() {
      return RuleChain.EMPTY;
   }
}
