/*
 * Model of a floating crystal: two nested glass cubes around an inner cube, each drawn smaller and
 * tilted further, above an optional flat base. The rotation and bobOffset arguments spin and lift
 * the crystal while the base stays put.
 */
package app.core;

import net.minecraft.entity.Entity;

public class CrystalModel extends EntityModel {
   private final ModelPart cubePart;
   private final ModelPart glassPart = new ModelPart(this, "glass");
   private ModelPart basePart;

   public CrystalModel(float modelSize, boolean renderBase) {
      this.glassPart.setTextureOffset(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
      this.cubePart = new ModelPart(this, "cube");
      this.cubePart.setTextureOffset(32, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
      // basePart stays null when renderBase is false, and render then skips it.
      if(renderBase) {
         this.basePart = new ModelPart(this, "base");
         this.basePart.setTextureOffset(0, 16).addBox(-6.0F, 0.0F, -6.0F, 12, 4, 12);
      }

   }

   @Override
   public void render(Entity entity, float limbSwing, float rotation, float bobOffset, float netHeadYaw, float headPitch, float scale) {
      // All transforms sit inside one push/pop, so the doubled scale and the rotations do not
      // carry into later rendering.
      GlStateCache.pushMatrix();
      GlStateCache.scale(2.0F, 2.0F, 2.0F);
      GlStateCache.translate(0.0F, -0.5F, 0.0F);
      if(this.basePart != null) {
         this.basePart.render(scale);
      }

      // Transforms from here on accumulate, so each part is drawn in the frame of the one before.
      // The second glass ends up 0.875 and the cube 0.875 × 0.875 ≈ 0.766 of the outer glass, each
      // tilted another 60° about the diagonal and spun again by rotation.
      GlStateCache.rotate(rotation, 0.0F, 1.0F, 0.0F);
      GlStateCache.translate(0.0F, 0.8F + bobOffset, 0.0F);
      GlStateCache.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
      this.glassPart.render(scale);
      float shrink = 0.875F;
      GlStateCache.scale(0.875F, 0.875F, 0.875F);
      GlStateCache.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
      GlStateCache.rotate(rotation, 0.0F, 1.0F, 0.0F);
      this.glassPart.render(scale);
      GlStateCache.scale(0.875F, 0.875F, 0.875F);
      GlStateCache.rotate(60.0F, 0.7071F, 0.0F, 0.7071F);
      GlStateCache.rotate(rotation, 0.0F, 1.0F, 0.0F);
      this.cubePart.render(scale);
      GlStateCache.popMatrix();
   }
}
