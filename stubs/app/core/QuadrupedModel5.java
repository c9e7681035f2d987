// Stand-in for the game's enchanting table book model: two covers and pages that open and flip.
package app.core;

import net.minecraft.entity.Entity;

public class QuadrupedModel5 extends EntityModel {
   public ModelRenderer coverLeft = new ModelRenderer(this).setTextureOffset(0, 0).addBox(-6.0F, -5.0F, 0.0F, 6, 10, 0);
   public ModelRenderer coverRight = new ModelRenderer(this).setTextureOffset(16, 0).addBox(0.0F, -5.0F, 0.0F, 6, 10, 0);
   public ModelRenderer flippingPageLeft = new ModelRenderer(this).setTextureOffset(24, 10).addBox(0.0F, -4.0F, -0.99F, 5, 8, 1);
   public ModelRenderer flippingPageRight = new ModelRenderer(this).setTextureOffset(24, 10).addBox(0.0F, -4.0F, -0.01F, 5, 8, 1);

   /**
    * Unlike the game's book, which also draws a spine and two page blocks, only the covers and
    * flipping pages exist here.
    */
   public void render(Entity entity, float ticks, float leftFlip, float rightFlip, float openness, float headPitch, float scale) {
      float angle = (MathHelper.sin(ticks * 0.02F) * 0.1F + 1.25F) * openness;
      this.coverLeft.rotateAngleY = (float)Math.PI + angle;
      this.coverRight.rotateAngleY = -angle;
      this.flippingPageLeft.rotateAngleY = angle - angle * 2.0F * leftFlip;
      this.flippingPageRight.rotateAngleY = angle - angle * 2.0F * rightFlip;
      this.coverLeft.render(scale);
      this.coverRight.render(scale);
      this.flippingPageLeft.render(scale);
      this.flippingPageRight.render(scale);
   }
}
