/*
 * Render layer that draws one arrow for each arrow stuck in a living entity. Each arrow sits at a
 * random point inside a random box of the entity's model, and its direction comes from that same
 * point. Seeding Random with the entity id keeps each arrow in the same place and angle from frame
 * to frame.
 */
package app.core;

import java.util.Random;

import net.minecraft.entity.Entity;

public class StuckArrowsLayer implements RenderLayer<BaseLivingEntity> {
   private final LivingRenderer<?> parentRenderer;

   public StuckArrowsLayer(LivingRenderer<?> parentRenderer) {
      this.parentRenderer = parentRenderer;
   }

   @Override
   public void doRenderLayer(BaseLivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      int arrowCount = entity.getArrowCountInEntity();
      if(arrowCount > 0) {
         // One arrow entity is built per call and reused for every arrow; only its rotation
         // changes between draws.
         Entity arrow = new TippedArrowEntity(entity.world, entity.posX, entity.posY, entity.posZ);
         Random random = new Random(entity.getEntityId());
         // Standard item lighting stays off for the whole loop and is turned back on after it.
         LightingHelper.disableStandardItemLighting();

         for(int i = 0; i < arrowCount; ++i) {
            GlStateCache.pushMatrix();
            ModelRenderer part = this.parentRenderer.getMainModel().getRandomCube(random);
            ModelBox box = part.cubeList.get(random.nextInt(part.cubeList.size()));
            // postRender applies the part's transform at 1/16 scale, which is why the box
            // coordinates are divided by 16 below.
            part.postRender(0.0625F);
            float randX = random.nextFloat();
            float randY = random.nextFloat();
            float randZ = random.nextFloat();
            // Interpolates inside the box. For example, randX 0.25 on a box from -4 to 4 gives (-4
            // + 8 × 0.25) / 16 = -0.125.
            float boxX = (box.minX + (box.maxX - box.minX) * randX) / 16.0F;
            float boxY = (box.minY + (box.maxY - box.minY) * randY) / 16.0F;
            float boxZ = (box.minZ + (box.maxZ - box.minZ) * randZ) / 16.0F;
            GlStateCache.translate(boxX, boxY, boxZ);
            // Each random value is mapped from 0..1 to -1..1 and then negated, so the arrow's
            // direction is the point's offset from the box centre, flipped.
            randX = randX * 2.0F - 1.0F;
            randY = randY * 2.0F - 1.0F;
            randZ = randZ * 2.0F - 1.0F;
            randX *= -1.0F;
            randY *= -1.0F;
            randZ *= -1.0F;
            float horizontal = MathHelper.sqrtFloat(randX * randX + randZ * randZ);
            // atan2 returns radians, and 57.2958 converts them to degrees. The previous angles are
            // copied so interpolation by partialTicks does not blend with the angles of the arrow
            // drawn before.
            arrow.rotationYaw = (float)(Math.atan2(randX, randZ) * 57.29577951308232D);
            arrow.rotationPitch = (float)(Math.atan2(randY, horizontal) * 57.29577951308232D);
            arrow.prevRotationYaw = arrow.rotationYaw;
            arrow.prevRotationPitch = arrow.rotationPitch;
            double offsetX = 0.0D;
            double offsetY = 0.0D;
            double offsetZ = 0.0D;
            this.parentRenderer.getRenderManager().doRenderEntity(arrow, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, false);
            GlStateCache.popMatrix();
         }

         LightingHelper.enableStandardItemLighting();
      }

   }

   @Override
   public boolean shouldCombineTextures() {
      return false;
   }
}
