// Stand-in for the game's bat model: head with two ears, body, and two wings with their tips cut from
// the bat's 64x64 sheet. The pose turns the head and, in flight, flaps the wings by the age; a
// roosting bat hangs upside down with its wings folded. The draw draws the head and the body (the
// ears and wings hang from them).
package app.core;

import net.minecraft.entity.Entity;

public class BatEntityModel extends EntityModel {
   public ModelRenderer head;
   public ModelRenderer body;
   public ModelRenderer rightWing;
   public ModelRenderer leftWing;
   public ModelRenderer rightWingTip;
   public ModelRenderer leftWingTip;

   public BatEntityModel() {
      this.textureWidth = 64;
      this.textureHeight = 64;
      this.head = new ModelRenderer(this, 0, 0);
      this.head.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);
      ModelRenderer rightEar = new ModelRenderer(this, 24, 0);
      rightEar.addBox(-4.0F, -6.0F, -2.0F, 3, 4, 1);
      this.head.addChild(rightEar);
      ModelRenderer leftEar = new ModelRenderer(this, 24, 0);
      leftEar.mirror = true;
      leftEar.addBox(1.0F, -6.0F, -2.0F, 3, 4, 1);
      this.head.addChild(leftEar);
      this.body = new ModelRenderer(this, 0, 16);
      this.body.addBox(-3.0F, 4.0F, -3.0F, 6, 12, 6);
      this.body.setTextureOffset(0, 34).addBox(-5.0F, 16.0F, 0.0F, 10, 6, 1);
      this.rightWing = new ModelRenderer(this, 42, 0);
      this.rightWing.addBox(-12.0F, 1.0F, 1.5F, 10, 16, 1);
      this.rightWingTip = new ModelRenderer(this, 24, 16);
      this.rightWingTip.setOffset(-12.0F, 1.0F, 1.5F);
      this.rightWingTip.addBox(-8.0F, 1.0F, 0.0F, 8, 12, 1);
      this.leftWing = new ModelRenderer(this, 42, 0);
      this.leftWing.mirror = true;
      this.leftWing.addBox(2.0F, 1.0F, 1.5F, 10, 16, 1);
      this.leftWingTip = new ModelRenderer(this, 24, 16);
      this.leftWingTip.mirror = true;
      this.leftWingTip.setOffset(12.0F, 1.0F, 1.5F);
      this.leftWingTip.addBox(0.0F, 1.0F, 0.0F, 8, 12, 1);
      this.body.addChild(this.rightWing);
      this.body.addChild(this.leftWing);
      this.rightWing.addChild(this.rightWingTip);
      this.leftWing.addChild(this.leftWingTip);
   }

   /**
    * Unlike the game's bat model, this draw does not set the pose first, so it uses the angles
    * from the last setRotationAngles call.
    */
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.head.render(scale);
      this.body.render(scale);
   }

   /**
    * Only angles change here; the game's bat model also moves the head and wing pivots between
    * roosting and flight.
    */
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      this.head.rotateAngleX = headPitch * 0.017453292F;
      if (entity instanceof Bat && ((Bat)entity).isRoosting()) {
         this.head.rotateAngleY = (float)Math.PI - netHeadYaw * 0.017453292F;
         this.head.rotateAngleZ = (float)Math.PI;
         this.body.rotateAngleX = (float)Math.PI;
         this.rightWing.rotateAngleY = -(float)Math.PI * 0.4F;
         this.rightWingTip.rotateAngleY = -(float)Math.PI * 0.5F;
      } else {
         this.head.rotateAngleY = netHeadYaw * 0.017453292F;
         this.head.rotateAngleZ = 0.0F;
         this.body.rotateAngleX = (float)Math.PI / 4F + MathHelper.cos(ageInTicks * 0.1F) * 0.15F;
         this.rightWing.rotateAngleY = MathHelper.cos(ageInTicks * 1.3F) * (float)Math.PI * 0.25F;
         this.rightWingTip.rotateAngleY = this.rightWing.rotateAngleY * 0.5F;
      }
      this.leftWing.rotateAngleY = -this.rightWing.rotateAngleY;
      this.leftWingTip.rotateAngleY = -this.rightWingTip.rotateAngleY;
   }
}
