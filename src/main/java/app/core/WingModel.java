/*
 * Adds two flat 20x12x1 wings to ModelBase's body. Both wings share one texture region, the back
 * one mirrored, and they are drawn after the base model. The head and left leg are hidden, and the
 * right leg is rebuilt from another texture area. setRotationAngles casts the entity to VexEntity,
 * so the model can only be posed for that type. It raises the main arm while charging and flaps
 * the wings with a cosine of age.
 */
package app.core;

import net.minecraft.entity.Entity;

public class WingModel extends ModelBase {

   protected ModelPart wingBack;
   protected ModelPart wingFront;

   public WingModel() {
      this(0.0F);
   }

   public WingModel(float size) {
      super(size, 0.0F, 64, 64);
      this.leftLeg.showModel = false;
      this.head.showModel = false;
      this.rightLeg = new ModelPart(this, 32, 0);
      this.rightLeg.addInflatedBox(-1.0F, -1.0F, -2.0F, 6, 10, 4, 0.0F);
      this.rightLeg.setOffset(-1.9F, 12.0F, 0.0F);
      this.wingFront = new ModelPart(this, 0, 32);
      this.wingFront.addBox(-20.0F, 0.0F, 0.0F, 20, 12, 1);
      this.wingBack = new ModelPart(this, 0, 32);
      this.wingBack.mirror = true;
      this.wingBack.addBox(0.0F, 0.0F, 0.0F, 20, 12, 1);
   }

   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
      this.wingFront.render(scale);
      this.wingBack.render(scale);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float partialTicks, Entity entity) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTicks, entity);
      VexEntity vex = (VexEntity) entity;
      if (vex.isCharging()) {

         if (vex.getPrimaryHand() == MainHand.RIGHT) {
            // 3.7699115 rad is 1.2π, rotating the main-hand arm up over the head.
            this.rightArm.rotateAngleX = 3.7699115F;
         } else {
            this.leftArm.rotateAngleX = 3.7699115F;
         }
      }

      // Added to the angle set by the inherited pose rather than replacing it; 0.628 is π/5.
      this.rightLeg.rotateAngleX += 0.62831855F;
      this.wingFront.offsetZ = 2.0F;
      this.wingBack.offsetZ = 2.0F;
      this.wingFront.offsetY = 1.0F;
      this.wingBack.offsetY = 1.0F;
      // Front wing yaw swings around 0.15π by ±0.05π at 0.8 radians per tick of age; the back wing
      // takes the negated value to mirror it.
      this.wingFront.rotateAngleY = 0.47123894F + MathHelper.cos(ageInTicks * 0.8F) * 3.1415927F * 0.05F;
      this.wingBack.rotateAngleY = -this.wingFront.rotateAngleY;
      this.wingBack.rotateAngleZ = -0.47123894F;
      this.wingBack.rotateAngleX = 0.47123894F;
      this.wingFront.rotateAngleX = 0.47123894F;
      this.wingFront.rotateAngleZ = 0.47123894F;
   }

   public int getTextureHeight() {
      return 23;
   }

}
