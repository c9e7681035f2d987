/*
 * Builds a four-legged model from a head, an overlay hat box, a body and four legs, and poses it
 * each frame. render first sets the rotation angles from the swing and look inputs, then draws the
 * head, body and four legs at the given scale. The head turns with the look angles, and diagonal
 * leg pairs swing in opposite phase to make a walk cycle.
 */
package app.core;

import net.minecraft.entity.Entity;

public class QuadrupedModel4 extends EntityModel {
   public ModelRenderer head;
   public ModelRenderer hat;
   public ModelRenderer body;
   public ModelRenderer frontRightLeg;
   public ModelRenderer frontLeftLeg;
   public ModelRenderer backRightLeg;
   public ModelRenderer backLeftLeg;

   public QuadrupedModel4() {
      this(0.0F);
   }

   public QuadrupedModel4(float scale) {
      // Every part is moved down by 6 units; the legs hang 12 below that, at 18.
      int yOffset = 6;
      this.head = new ModelRenderer(this, 0, 0);
      // An 8-unit cube from (-4, -8, -4), so the head rises above its pivot point.
      this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
      this.head.setOffset(0.0F, (float)yOffset, 0.0F);
      this.hat = new ModelRenderer(this, 32, 0);
      // The same cube as the head, with 0.5 added to scale so it encloses the head; its texture
      // starts at u 32.
      this.hat.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F);
      this.hat.setOffset(0.0F, (float)yOffset, 0.0F);
      this.body = new ModelRenderer(this, 16, 16);
      // Body is 8 wide, 12 tall and 4 deep, hanging down from the pivot.
      this.body.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
      this.body.setOffset(0.0F, (float)yOffset, 0.0F);
      this.frontRightLeg = new ModelRenderer(this, 0, 16);
      this.frontRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
      // Legs pivot at x -2 or 2 and z 4 for the front pair or -4 for the back pair; each is a
      // 4x6x4 box hanging down from its pivot.
      this.frontRightLeg.setOffset(-2.0F, (float)(12 + yOffset), 4.0F);
      this.frontLeftLeg = new ModelRenderer(this, 0, 16);
      this.frontLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
      this.frontLeftLeg.setOffset(2.0F, (float)(12 + yOffset), 4.0F);
      this.backRightLeg = new ModelRenderer(this, 0, 16);
      this.backRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
      this.backRightLeg.setOffset(-2.0F, (float)(12 + yOffset), -4.0F);
      this.backLeftLeg = new ModelRenderer(this, 0, 16);
      this.backLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
      this.backLeftLeg.setOffset(2.0F, (float)(12 + yOffset), -4.0F);
   }

   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      this.head.render(scale);
      this.body.render(scale);
      this.frontRightLeg.render(scale);
      this.frontLeftLeg.render(scale);
      this.backRightLeg.render(scale);
      this.backLeftLeg.render(scale);
   }

   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      // Multiplying by pi/180 turns the degree look angles into radians.
      this.head.rotateAngleY = netHeadYaw * 0.017453292F;
      this.head.rotateAngleX = headPitch * 0.017453292F;
      // Front right and back left use cos(limbSwing * 0.6662) and the other pair adds pi, so the
      // pairs swing opposite; the amplitude is 1.4 * limbSwingAmount radians. With limbSwing 0 and
      // amount 1 this gives 1.4 and -1.4, and an amount of 0 keeps every leg straight.
      this.frontRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.frontLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
      this.backRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
      this.backLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
   }
}
