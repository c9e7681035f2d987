package app.core;

import net.minecraft.entity.Entity;

public class ParrotModel extends EntityModel {
   ModelPart head;
   ModelPart beak;
   ModelPart rightWing;
   ModelPart leftWing;
   ModelPart body;
   ModelPart crest;
   ModelPart crestMiddle;
   ModelPart crestTop;
   ModelPart tail;
   ModelPart rightLeg;
   ModelPart leftLeg;
   private PoseType state;

   public ParrotModel() {
      this.state = PoseType.STANDING;
      this.textureWidth = 32;
      this.textureHeight = 32;
      this.head = new ModelPart(this, 2, 8);
      this.head.addBox(-1.5F, 0.0F, -1.5F, 3, 6, 3);
      this.head.setOffset(0.0F, 16.5F, -3.0F);
      this.beak = new ModelPart(this, 22, 1);
      this.beak.addBox(-1.5F, -1.0F, -1.0F, 3, 4, 1);
      this.beak.setOffset(0.0F, 21.07F, 1.16F);
      this.rightWing = new ModelPart(this, 19, 8);
      this.rightWing.addBox(-0.5F, 0.0F, -1.5F, 1, 5, 3);
      this.rightWing.setOffset(1.5F, 16.94F, -2.76F);
      this.leftWing = new ModelPart(this, 19, 8);
      this.leftWing.addBox(-0.5F, 0.0F, -1.5F, 1, 5, 3);
      this.leftWing.setOffset(-1.5F, 16.94F, -2.76F);
      this.body = new ModelPart(this, 2, 2);
      this.body.addBox(-1.0F, -1.5F, -1.0F, 2, 3, 2);
      this.body.setOffset(0.0F, 15.69F, -2.76F);
      this.crest = new ModelPart(this, 10, 0);
      this.crest.addBox(-1.0F, -0.5F, -2.0F, 2, 1, 4);
      this.crest.setOffset(0.0F, -2.0F, -1.0F);
      this.body.addChild(this.crest);
      this.crestMiddle = new ModelPart(this, 11, 7);
      this.crestMiddle.addBox(-0.5F, -1.0F, -0.5F, 1, 2, 1);
      this.crestMiddle.setOffset(0.0F, -0.5F, -1.5F);
      this.body.addChild(this.crestMiddle);
      this.crestTop = new ModelPart(this, 16, 7);
      this.crestTop.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1);
      this.crestTop.setOffset(0.0F, -1.75F, -2.45F);
      this.body.addChild(this.crestTop);
      this.tail = new ModelPart(this, 2, 18);
      this.tail.addBox(0.0F, -4.0F, -2.0F, 0, 5, 4);
      this.tail.setOffset(0.0F, -2.15F, 0.15F);
      this.body.addChild(this.tail);
      this.rightLeg = new ModelPart(this, 14, 18);
      this.rightLeg.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1);
      this.rightLeg.setOffset(1.0F, 22.0F, -1.05F);
      this.leftLeg = new ModelPart(this, 14, 18);
      this.leftLeg.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1);
      this.leftLeg.setOffset(-1.0F, 22.0F, -1.05F);
   }

   @Override
   public void render(
      Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale
   ) {
      this.head.render(scale);
      this.rightWing.render(scale);
      this.leftWing.render(scale);
      this.beak.render(scale);
      this.body.render(scale);
      this.rightLeg.render(scale);
      this.leftLeg.render(scale);
   }

   @Override
   public void setRotationAngles(
      float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity
   ) {
      float bob = ageInTicks * 0.3F;
      this.body.rotateAngleX = headPitch * 0.017453292F;
      this.body.rotateAngleY = netHeadYaw * 0.017453292F;
      this.body.rotateAngleZ = 0.0F;
      this.body.offsetX = 0.0F;
      this.head.offsetX = 0.0F;
      this.beak.offsetX = 0.0F;
      this.leftWing.offsetX = -1.5F;
      this.rightWing.offsetX = 1.5F;
      if (this.state != PoseType.FLYING) {
         if (this.state == PoseType.SITTING) {
            return;
         }

         if (this.state == PoseType.PARTY) {
            float danceX = MathHelper.cos(entity.ticksExisted);
            float danceY = MathHelper.sin(entity.ticksExisted);
            this.body.offsetX = danceX;
            this.body.offsetY = 15.69F + danceY;
            this.body.rotateAngleX = 0.0F;
            this.body.rotateAngleY = 0.0F;
            this.body.rotateAngleZ = MathHelper.sin(entity.ticksExisted) * 0.4F;
            this.head.offsetX = danceX;
            this.head.offsetY = 16.5F + danceY;
            this.rightWing.rotateAngleZ = -0.0873F - ageInTicks;
            this.rightWing.offsetX = 1.5F + danceX;
            this.rightWing.offsetY = 16.94F + danceY;
            this.leftWing.rotateAngleZ = 0.0873F + ageInTicks;
            this.leftWing.offsetX = -1.5F + danceX;
            this.leftWing.offsetY = 16.94F + danceY;
            this.beak.offsetX = danceX;
            this.beak.offsetY = 21.07F + danceY;
            return;
         }

         this.rightLeg.rotateAngleX = this.rightLeg.rotateAngleX + MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
         this.leftLeg.rotateAngleX = this.leftLeg.rotateAngleX + MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
      }

      this.body.offsetY = 15.69F + bob;
      this.beak.rotateAngleX = 1.015F + MathHelper.cos(limbSwing * 0.6662F) * 0.3F * limbSwingAmount;
      this.beak.offsetY = 21.07F + bob;
      this.head.offsetY = 16.5F + bob;
      this.rightWing.rotateAngleZ = -0.0873F - ageInTicks;
      this.rightWing.offsetY = 16.94F + bob;
      this.leftWing.rotateAngleZ = 0.0873F + ageInTicks;
      this.leftWing.offsetY = 16.94F + bob;
      this.rightLeg.offsetY = 22.0F + bob;
      this.leftLeg.offsetY = 22.0F + bob;
   }

   @Override
   public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
      this.tail.rotateAngleX = -0.2214F;
      this.head.rotateAngleX = 0.4937F;
      this.rightWing.rotateAngleX = -0.69813174F;
      this.rightWing.rotateAngleY = -((float) Math.PI);
      this.leftWing.rotateAngleX = -0.69813174F;
      this.leftWing.rotateAngleY = -((float) Math.PI);
      this.rightLeg.rotateAngleX = -0.0299F;
      this.leftLeg.rotateAngleX = -0.0299F;
      this.rightLeg.offsetY = 22.0F;
      this.leftLeg.offsetY = 22.0F;
      if (entity instanceof VariantCreature) {
         VariantCreature parrotentity = (VariantCreature) entity;
         if (parrotentity.isNestFound()) {
            this.rightLeg.rotateAngleZ = (float) (-Math.PI / 9);
            this.leftLeg.rotateAngleZ = (float) (Math.PI / 9);
            this.state = PoseType.PARTY;
         } else {
            if (parrotentity.isSitting()) {
               float f = 1.9F;
               this.body.offsetY = 17.59F;
               this.beak.rotateAngleX = 1.5388988F;
               this.beak.offsetY = 22.97F;
               this.head.offsetY = 18.4F;
               this.rightWing.rotateAngleZ = -0.0873F;
               this.rightWing.offsetY = 18.84F;
               this.leftWing.rotateAngleZ = 0.0873F;
               this.leftWing.offsetY = 18.84F;
               this.rightLeg.offsetY += 1.0F;
               this.leftLeg.offsetY += 1.0F;
               this.rightLeg.rotateAngleX += 1.0F;
               this.leftLeg.rotateAngleX += 1.0F;
               this.state = PoseType.SITTING;
            } else if (!parrotentity.isGrounded()) {
               this.rightLeg.rotateAngleX = this.rightLeg.rotateAngleX + 0.69813174F;
               this.leftLeg.rotateAngleX = this.leftLeg.rotateAngleX + 0.69813174F;
               this.state = PoseType.FLYING;
            } else {
               this.state = PoseType.STANDING;
            }

            this.rightLeg.rotateAngleZ = 0.0F;
            this.leftLeg.rotateAngleZ = 0.0F;
         }
      }
   }
}
