// Stand-in for the game's ray trace hit: what was hit and where.
package app.core;

import net.minecraft.entity.Entity;

public class HitResult {
   public HitResultType typeOfHit;
   public Vec3 hitVec;
   public Entity entity;
   /** The same as typeOfHit, under the name the item code reads. */
   public HitResultType type;
   public Direction side;
   private BlockPos blockPos;

   public HitResult(Vec3 hitVecIn, Direction sideIn, BlockPos blockPosIn) {
      this(HitResultType.BLOCK, hitVecIn, null);
      this.side = sideIn;
      this.blockPos = blockPosIn;
   }

   public BlockPos getBlockPos() {
      return this.blockPos;
   }

   public HitResult(HitResultType typeIn, Vec3 hitVecIn, Entity entityIn) {
      this.type = typeIn;
      this.typeOfHit = typeIn;
      this.hitVec = hitVecIn;
      this.entity = entityIn;
   }
}
