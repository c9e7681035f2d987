// Stand-in for the game's baked model interface: the quads of a block state by side (null for the
// unculled ones), whether it is lit with ambient occlusion (isRaining), whether it is drawn in 3D
// in the GUI (isThundering), whether it is drawn by code (isHardcore), its particle sprite
// (getWorldBorder), its display transforms (getScoreboard) and its overrides (getSpawnPoint).
package app.core;

import java.util.List;

public interface WorldAccess2 {
   List<BakedQuadData> getEntities(BlockState state, Direction side, long rand);

   boolean isRaining();

   boolean isThundering();

   boolean isHardcore();

   TextureAtlasSprite getWorldBorder();

   ItemTransforms getScoreboard();

   RuleChain getSpawnPoint();
}
