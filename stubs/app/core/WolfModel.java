// Stand-in for the game's chicken model: head with bill and wattle, body, two legs and two wings cut
// from the chicken's 64x32 sheet. The pose turns the head, swings the legs and spreads the wings by
// the renderer's flap value (its age argument); the draw draws each part.
package app.core;

import net.minecraft.entity.Entity;

public class WolfModel extends EntityModel {
   public ModelRenderer head;
   public ModelRenderer bill;
   public ModelRenderer chin;
   public ModelRenderer body;
   public ModelRenderer rightLeg;
   public ModelRenderer leftLeg;
   public ModelRenderer rightWing;
   public ModelRenderer leftWing;

   public WolfModel() {
      this.head = new ModelRenderer(this, 0, 0);
      this.head.addBox(-2.0F, -6.0F, -2.0F, 4, 6, 3);
      this.head.setOffset(0.0F, 15.0F, -4.0F);
      this.bill = new ModelRenderer(this, 14, 0);
      this.bill.addBox(-2.0F, -4.0F, -4.0F, 4, 2, 2);
      this.bill.setOffset(0.0F, 15.0F, -4.0F);
      this.chin = new ModelRenderer(this, 14, 4);
      this.chin.addBox(-1.0F, -2.0F, -3.0F, 2, 2, 2);
      this.chin.setOffset(0.0F, 15.0F, -4.0F);
      this.body = new ModelRenderer(this, 0, 9);
      this.body.addBox(-3.0F, -4.0F, -3.0F, 6, 8, 6);
      this.body.setOffset(0.0F, 16.0F, 0.0F);
      this.rightLeg = new ModelRenderer(this, 26, 0);
      this.rightLeg.addBox(-1.0F, 0.0F, -3.0F, 3, 5, 3);
      this.rightLeg.setOffset(-2.0F, 19.0F, 1.0F);
      this.leftLeg = new ModelRenderer(this, 26, 0);
      this.leftLeg.addBox(-1.0F, 0.0F, -3.0F, 3, 5, 3);
      this.leftLeg.setOffset(1.0F, 19.0F, 1.0F);
      this.rightWing = new ModelRenderer(this, 24, 13);
      this.rightWing.addBox(0.0F, 0.0F, -3.0F, 1, 4, 6);
      this.rightWing.setOffset(-4.0F, 13.0F, 0.0F);
      this.leftWing = new ModelRenderer(this, 24, 13);
      this.leftWing.addBox(-1.0F, 0.0F, -3.0F, 1, 4, 6);
      this.leftWing.setOffset(4.0F, 13.0F, 0.0F);
   }

   /**
    * Draws the parts as they stand and sets no pose, treating young and adult alike; the game's
    * chicken model instead calls setRotationAngles first in its render and draws a chick's head
    * and body scaled and shifted apart.
    */
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.head.render(scale);
      this.bill.render(scale);
      this.chin.render(scale);
      this.body.render(scale);
      this.rightLeg.render(scale);
      this.leftLeg.render(scale);
      this.rightWing.render(scale);
      this.leftWing.render(scale);
   }

   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      this.head.rotateAngleX = headPitch * 0.017453292F;
      this.head.rotateAngleY = netHeadYaw * 0.017453292F;
      this.bill.rotateAngleX = this.head.rotateAngleX;
      this.bill.rotateAngleY = this.head.rotateAngleY;
      this.chin.rotateAngleX = this.head.rotateAngleX;
      this.chin.rotateAngleY = this.head.rotateAngleY;
      this.body.rotateAngleX = (float)Math.PI / 2F;
      this.rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
      this.rightWing.rotateAngleZ = ageInTicks;
      this.leftWing.rotateAngleZ = -ageInTicks;
   }
}
