/*
 * Entity model made of eight stacked flat rods and a small head. Before rendering, the rods spread
 * apart vertically according to the entity's interpolated squish factor.
 */
package app.core;

import net.minecraft.entity.Entity;

public class RodsModel extends EntityModel {
   ModelRenderer[] rods = new ModelRenderer[8];
   ModelRenderer head;

   public RodsModel() {
      for(int i = 0; i < this.rods.length; ++i) {
         int x = 0;
         int y = i;
         // Rods 2 and 3 take their texture from separate offsets, and every other rod uses column
         // 0 at row i.
         if (i == 2) {
            x = 24;
            y = 10;
         } else if (i == 3) {
            x = 24;
            y = 19;
         }

         this.rods[i] = new ModelRenderer(this, x, y);
         this.rods[i].addBox(-4.0F, 16 + i, -4.0F, 8, 1, 8);
      }

      this.head = new ModelRenderer(this, 0, 16);
      this.head.addBox(-2.0F, 18.0F, -2.0F, 4, 4, 4);
   }

   @Override
   public void setLivingAnimations(BaseLivingEntity entityLiving, float limbSwing, float limbSwingAmount, float partialTicks) {
      // The entity must be a Blaze, since the cast fails for any other type.
      Blaze entityblaze = (Blaze)entityLiving;
      float f = entityblaze.prevSquishFactor + (entityblaze.squishFactor - entityblaze.prevSquishFactor) * partialTicks;
      if (f < 0.0F) {
         f = 0.0F;
      }

      for(int i = 0; i < this.rods.length; ++i) {
         // Rods below index 4 move up and rods above it move down, in proportion to their distance
         // from rod 4. With f of 1, rod 0 shifts by -6.8 and rod 7 by 5.1.
         this.rods[i].offsetY = -(4 - i) * f * 1.7F;
      }

   }

   @Override
   public void render(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
      this.head.render(scale);

      for(ModelRenderer rod : this.rods) {
         rod.render(scale);
      }

   }
}
