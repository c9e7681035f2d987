// Stand-in for the game's two-legged model: head, headwear, body, arms and legs, posed from the
// walk cycle and head turn, and drawn part by part.
package app.core;

import net.minecraft.entity.Entity;

public class ModelBase extends EntityModel {
   public ModelRenderer head;
   public ModelRenderer headwear;
   public ModelRenderer body;
   public ModelRenderer rightArm;
   public ModelRenderer leftArm;
   public ModelRenderer rightLeg;
   public ModelRenderer leftLeg;

   public ModelBase() {
      this(0.0F);
   }

   public ModelBase(float size) {
      this(size, 0.0F, 64, 32);
   }

   public ModelBase(float size, float yOffset, int textureWidth, int textureHeight) {
      this.textureWidth = textureWidth;
      this.textureHeight = textureHeight;
      this.head = new ModelRenderer(this, 0, 0);
      this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size);
      this.head.setOffset(0.0F, yOffset, 0.0F);
      this.headwear = new ModelRenderer(this, 32, 0);
      this.headwear.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size + 0.5F);
      this.headwear.setOffset(0.0F, yOffset, 0.0F);
      this.body = new ModelRenderer(this, 16, 16);
      this.body.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, size);
      this.body.setOffset(0.0F, yOffset, 0.0F);
      this.rightArm = new ModelRenderer(this, 40, 16);
      this.rightArm.addInflatedBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, size);
      this.rightArm.setOffset(-5.0F, 2.0F + yOffset, 0.0F);
      this.leftArm = new ModelRenderer(this, 40, 16);
      this.leftArm.mirror = true;
      this.leftArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, size);
      this.leftArm.setOffset(5.0F, 2.0F + yOffset, 0.0F);
      this.rightLeg = new ModelRenderer(this, 0, 16);
      this.rightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
      this.rightLeg.setOffset(-1.9F, 12.0F + yOffset, 0.0F);
      this.leftLeg = new ModelRenderer(this, 0, 16);
      this.leftLeg.mirror = true;
      this.leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
      this.leftLeg.setOffset(1.9F, 12.0F + yOffset, 0.0F);
   }

   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      this.head.render(scale);
      this.body.render(scale);
      this.rightArm.render(scale);
      this.leftArm.render(scale);
      this.rightLeg.render(scale);
      this.leftLeg.render(scale);
      this.headwear.render(scale);
   }

   /**
    * Only the head turn and the walk swing are set here; the game's model also sways the arms with
    * ageInTicks and poses them for attacks, sneaking and riding.
    */
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      this.head.rotateAngleY = netHeadYaw * 0.017453292F;
      this.head.rotateAngleX = headPitch * 0.017453292F;
      this.headwear.rotateAngleY = this.head.rotateAngleY;
      this.headwear.rotateAngleX = this.head.rotateAngleX;
      float swing = (float)Math.cos((double)(limbSwing * 0.6662F));
      this.rightArm.rotateAngleX = (float)Math.cos((double)(limbSwing * 0.6662F + (float)Math.PI)) * limbSwingAmount;
      this.leftArm.rotateAngleX = swing * limbSwingAmount;
      this.rightLeg.rotateAngleX = swing * 1.4F * limbSwingAmount;
      this.leftLeg.rotateAngleX = (float)Math.cos((double)(limbSwing * 0.6662F + (float)Math.PI)) * 1.4F * limbSwingAmount;
   }

   /**
    * This stub draws the chosen arm; the game's matching method only moves the matrix onto the arm
    * for a held item.
    */
   public void setArmPosition(float scale, MainHand side) {
      (side == MainHand.LEFT ? this.leftArm : this.rightArm).render(scale);
   }
}
