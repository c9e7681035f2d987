// Stand-in for the game's ray trace hit under its other name; a HitResult.
package app.core;

import net.minecraft.entity.Entity;

public class RayTraceResult extends HitResult {
   public RayTraceResult(HitResultType typeIn, Vec3 hitVecIn, Entity entityIn) {
      super(typeIn, hitVecIn, entityIn);
   }

   public RayTraceResult(Vec3 hitVecIn, Direction sideIn, BlockPos blockPosIn) {
      super(hitVecIn, sideIn, blockPosIn);
   }

   public RayTraceResult(Entity entityIn) {
      super(HitResultType.ENTITY, new Vec3(entityIn.posX, entityIn.posY, entityIn.posZ), entityIn);
   }
}
