// Stand-in for the game's block-breaking model builder: the model's quads again, each drawn with
// the crack sprite over the same positions.
package app.core;

import java.util.List;

public class DamagedBlockModel {
   private final BlockState state;
   private final WorldAccess2 model;
   private final TextureAtlasSprite sprite;
   private final BlockPos pos;

   public DamagedBlockModel(BlockState state, WorldAccess2 model, TextureAtlasSprite sprite, BlockPos pos) {
      this.state = state;
      this.model = model;
      this.sprite = sprite;
      this.pos = pos;
   }

   public WorldAccess2 build() {
      BakedModel damaged = new BakedModel(this.model.isRaining());
      Direction[] sides = {null, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
      for (Direction side : sides) {
         List<BakedQuadData> quads = this.model.getEntities(this.state, side, 0L);
         for (BakedQuadData quad : quads) {
            damaged.addQuad(side, new BakedQuadData(quad.getVertexData().clone(), quad.getTintIndex(), quad.getFace(), this.sprite));
         }
      }
      return damaged;
   }
}
